/*
 * Holds a contact's fixed name, number and t9Key, plus the two match infos that
 * T9SearchSupport.filter sets on the copies it returns.
 */
package com.velrenia.duduxiaohao.peopleutil;

public class Contact {

    public final String name;
    public final String phoneNumber;
    public final String t9Key;
    public T9SearchSupport.MatchInfo nameMatchInfo;
    public T9SearchSupport.MatchInfo phoneNumberMatchInfo;

    public Contact(String name, String phoneNumber, String t9Key) {
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.t9Key = t9Key;
    }
}
