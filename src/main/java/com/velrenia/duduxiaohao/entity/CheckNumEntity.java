/*
 * Wraps a single int, phone_available, which starts at 0 and is stored without any check.
 */
package com.velrenia.duduxiaohao.entity;

public class CheckNumEntity {
    private int phone_available;

    public int getPhone_available() {
        return phone_available;
    }

    public void setPhone_available(int phone_available) {
        this.phone_available = phone_available;
    }
}
