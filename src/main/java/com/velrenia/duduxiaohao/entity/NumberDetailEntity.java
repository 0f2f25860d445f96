/*
 * Holds one number's mobile, operator and phonearea strings, an other_price as a double and a list
 * of TaocanBean entries.
 */
package com.velrenia.duduxiaohao.entity;

import java.util.List;

public class NumberDetailEntity {

    private String mobile;
    private String operator;
    private String phonearea;
    /**
     * other_price is a double while TaocanBean keeps its price as a String, so comparing the two
     * needs a parse.
     */
    private double other_price;
    private List<TaocanBean> taocan;

    public String getMobile() {
        return mobile;
    }

    public String getOperator() {
        return operator;
    }

    public String getPhonearea() {
        return phonearea;
    }

    public double getOther_price() {
        return other_price;
    }

    public List<TaocanBean> getTaocan() {
        return taocan;
    }
}
