/*
 * Holds one taocan's id, name, price, phone_long, validate_long, ctime and remark, plus a select
 * flag that callers set.
 */
package com.velrenia.duduxiaohao.entity;

import java.io.Serializable;

/**
 * Implements Serializable so a whole instance can be put into an Intent or a Bundle; every field
 * is a String or a primitive, so none of them stops serialization.
 */
public class TaocanBean implements Serializable {

    private int id;
    private String taocan_name;
    private String taocan_price;
    private int phone_long;
    private int validate_long;
    private int ctime;
    private String remark;
    private boolean select;

    public int getId() {
        return id;
    }

    public String getTaocan_name() {
        return taocan_name;
    }

    public String getTaocan_price() {
        return taocan_price;
    }

    public int getPhone_long() {
        return phone_long;
    }

    public int getValidate_long() {
        return validate_long;
    }

    public int getCtime() {
        return ctime;
    }

    public String getRemark() {
        return remark;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
