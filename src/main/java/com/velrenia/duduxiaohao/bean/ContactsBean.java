/*
 * Holds one contact's name and phone numbers, plus a chosen number index, a match type and a
 * highlighted start and end that callers set after matching.
 */
package com.velrenia.duduxiaohao.bean;

import java.util.ArrayList;

public class ContactsBean {

    private String name;
    private ArrayList<String> numberList;
    private int showNumberIndex;
    private int matchType;
    private int highlightedStart;
    private int highlightedEnd;

    /**
     * Keeps the caller's list object itself, not a copy, so changes the caller makes to it later
     * show through getNumberList.
     */
    public ContactsBean(String name, ArrayList<String> numberList) {
        this.name = name;
        this.numberList = numberList;
    }

    public String getName() {
        return name;
    }

    public ArrayList<String> getNumberList() {
        return numberList;
    }

    public void setShowNumberIndex(int showNumberIndex) {
        this.showNumberIndex = showNumberIndex;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }

    public int getHighlightedStart() {
        return highlightedStart;
    }

    public void setHighlightedStart(int highlightedStart) {
        this.highlightedStart = highlightedStart;
    }

    public void setHighlightedEnd(int highlightedEnd) {
        this.highlightedEnd = highlightedEnd;
    }
}
