/*
 * Holds one order's detail: out_trade_no, mobile, phonearea, operator, juanma, a single
 * TaocanBean, the prices, the create, pay and cancel times, and an int rest_pay_time.
 */
package com.velrenia.duduxiaohao.entity;

public class OrderDetailEntity {

    private String out_trade_no;
    private String mobile;
    private String phonearea;
    private String operator;
    private String juanma;
    private TaocanBean taocan;
    /**
     * other_price is a double while total_amount and all_pay_amount are strings, so sums or
     * comparisons across them need a parse by the caller.
     */
    private double other_price;
    private String total_amount;
    private String all_pay_amount;
    private String create_time;
    private String pay_time;
    private String cancel_time;
    /**
     * rest_pay_time is an int returned as given; nothing here counts it down or compares it to a
     * clock.
     */
    private int rest_pay_time;

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPhonearea() {
        return phonearea;
    }

    public String getOperator() {
        return operator;
    }

    public String getJuanma() {
        return juanma;
    }

    public TaocanBean getTaocan() {
        return taocan;
    }

    public double getOther_price() {
        return other_price;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public String getAll_pay_amount() {
        return all_pay_amount;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getPay_time() {
        return pay_time;
    }

    public String getCancel_time() {
        return cancel_time;
    }

    public int getRest_pay_time() {
        return rest_pay_time;
    }
}
