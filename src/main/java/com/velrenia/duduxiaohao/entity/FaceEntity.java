/*
 * Holds RequestId, Message and Code as Strings plus a nested DataBean that carries only CertifyId,
 * all with plain accessors. getData returns null until setData is called, so callers must check it
 * before reading CertifyId.
 */
package com.velrenia.duduxiaohao.entity;

public class FaceEntity {

    /**
     * The fields are capitalized while the accessors follow bean casing, so binding by field name
     * sees RequestId but binding through the accessors sees the property requestId.
     */
    private String RequestId;
    private String Message;
    private DataBean Data;
    private String Code;

    public String getRequestId() {
        return RequestId;
    }

    public void setRequestId(String requestId) {
        RequestId = requestId;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean data) {
        Data = data;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public static class DataBean {

        private String CertifyId;

        public String getCertifyId() {
            return CertifyId;
        }

        public void setCertifyId(String certifyId) {
            CertifyId = certifyId;
        }
    }
}
