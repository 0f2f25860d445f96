/*
 * Holds four values: is_tixing and kacao_id as ints, mobile and kacao_name as Strings, each with a
 * plain getter and setter.
 */
package com.velrenia.duduxiaohao.entity;

public class MyNumEntity {
    /**
     * is_tixing is an int, not a boolean, so any number is stored unchanged; it starts at 0, and
     * kacao_id and kacao_name are not kept in step.
     */
    private int is_tixing;
    private String mobile;
    private int kacao_id;
    private String kacao_name;


    public int getIs_tixing() {
        return is_tixing;
    }

    public void setIs_tixing(int is_tixing) {
        this.is_tixing = is_tixing;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getKacao_id() {
        return kacao_id;
    }

    public void setKacao_id(int kacao_id) {
        this.kacao_id = kacao_id;
    }

    public String getKacao_name() {
        return kacao_name;
    }

    public void setKacao_name(String kacao_name) {
        this.kacao_name = kacao_name;
    }
}
