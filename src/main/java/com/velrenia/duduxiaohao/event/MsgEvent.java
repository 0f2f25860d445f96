/*
 * Event object that carries one integer payment result, which is read and written through its
 * getter and setter.
 */
package com.velrenia.duduxiaohao.event;

public class MsgEvent {

    private int payResult;

    public int getPayResult() {
        return payResult;
    }

    public void setPayResult(int payResult) {
        this.payResult = payResult;
    }

}
