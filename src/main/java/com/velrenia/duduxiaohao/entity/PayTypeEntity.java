/*
 * Holds a data string plus partnerid, prepayid, packageX, noncestr, timestamp and sign strings, in
 * the same order as the parameters TeaWXPayment.toWxPay takes after its app id.
 */
package com.velrenia.duduxiaohao.entity;

public class PayTypeEntity {

    /**
     * data has no counterpart among the toWxPay parameters.
     */
    private String data;
    private String partnerid;
    private String prepayid;
    private String packageX;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getData() {
        return data;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
