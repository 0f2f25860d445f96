/*
 * Pairs a name and a phone number fixed at construction with public isLetter and letter fields
 * that callers may set freely.
 */
package com.velrenia.duduxiaohao.entity;

public class SortBean {

    public boolean isLetter;
    public String letter;
    private String name;
    private String phoneNumber;

    public SortBean(String name, String phoneNumber) {
        this.name = name;
        this.phoneNumber = phoneNumber;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
