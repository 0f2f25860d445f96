/*
 * Holds one record's id, name, price, counts and status as mutable fields, plus a boolean
 * selection flag, each with a plain accessor and no logic. The price is a String and isdel is an
 * Object, so callers convert or check them before use. Unset ints read as 0 and references read as
 * null.
 */
package com.velrenia.duduxiaohao.entity;

public class GasBagEntity {

    private int id;
    /**
     * rule_ids is a single String stored as given; any splitting into separate ids is left to
     * callers.
     */
    private String rule_ids;
    private String jiayou_name;
    /**
     * phone_long and sms_num are ints defaulting to 0, so an unset value cannot be told apart from
     * an explicit zero.
     */
    private int phone_long;
    private int sms_num;
    /**
     * jiayou_price is text, so adding prices or comparing them needs a parse that fails on null or
     * non-numeric input.
     */
    private String jiayou_price;
    private String remark;
    private int status;
    private int ctime;
    /**
     * isdel is typed Object, so any value including null fits, and callers must check its runtime
     * type before casting.
     */
    private Object isdel;

    /**
     * 用于判断是否选中
     */
    private boolean isSelcet;

    /**
     * Bean introspection derives the property name selcet from isSelcet() and setSelcet, not
     * isSelcet; the flag starts false and changes only through setSelcet.
     */
    public boolean isSelcet() {
        return isSelcet;
    }

    public void setSelcet(boolean selcet) {
        isSelcet = selcet;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRule_ids() {
        return rule_ids;
    }

    public void setRule_ids(String rule_ids) {
        this.rule_ids = rule_ids;
    }

    public String getJiayou_name() {
        return jiayou_name;
    }

    public void setJiayou_name(String jiayou_name) {
        this.jiayou_name = jiayou_name;
    }

    public int getPhone_long() {
        return phone_long;
    }

    public void setPhone_long(int phone_long) {
        this.phone_long = phone_long;
    }

    public int getSms_num() {
        return sms_num;
    }

    public void setSms_num(int sms_num) {
        this.sms_num = sms_num;
    }

    public String getJiayou_price() {
        return jiayou_price;
    }

    public void setJiayou_price(String jiayou_price) {
        this.jiayou_price = jiayou_price;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCtime() {
        return ctime;
    }

    public void setCtime(int ctime) {
        this.ctime = ctime;
    }

    public Object getIsdel() {
        return isdel;
    }

    public void setIsdel(Object isdel) {
        this.isdel = isdel;
    }
}
