/*
 * Holds four values: a boolean if_pay, a String order_no, and ints need_pay and payment_type, each
 * stored and returned unchanged.
 */
package com.velrenia.duduxiaohao.entity;

public class RePayEntity {

    /**
     * if_pay starts false and its getter is isIf_pay, so introspection names the property if_pay.
     */
    private boolean if_pay;
    private String order_no;
    /**
     * need_pay is an int starting at 0; nothing keeps it consistent with if_pay or payment_type.
     */
    private int need_pay;
    private int payment_type;

    public boolean isIf_pay() {
        return if_pay;
    }

    public void setIf_pay(boolean if_pay) {
        this.if_pay = if_pay;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public int getNeed_pay() {
        return need_pay;
    }

    public void setNeed_pay(int need_pay) {
        this.need_pay = need_pay;
    }

    public int getPayment_type() {
        return payment_type;
    }

    public void setPayment_type(int payment_type) {
        this.payment_type = payment_type;
    }
}
