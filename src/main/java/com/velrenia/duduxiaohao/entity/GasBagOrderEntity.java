/*
 * Holds the same order_no, out_trade_no and if_pay fields as CreatOrderEntity plus an int
 * payment_type, all with getters only.
 */
package com.velrenia.duduxiaohao.entity;

public class GasBagOrderEntity {

    private String order_no;
    private String out_trade_no;
    private boolean if_pay;
    private int payment_type;

    public String getOrder_no() {
        return order_no;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public boolean isIf_pay() {
        return if_pay;
    }

    public int getPayment_type() {
        return payment_type;
    }
}
