/*
 * Holds a code and a name string, both read-only.
 */
package com.velrenia.duduxiaohao.entity;

public class PayWayEntity {

    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
