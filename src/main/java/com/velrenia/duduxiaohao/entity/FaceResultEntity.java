/*
 * Holds RequestId, Message and Code as Strings plus a nested DataBean that carries only
 * VerifyResult, all with plain accessors and no logic.
 */
package com.velrenia.duduxiaohao.entity;

public class FaceResultEntity {

    /**
     * The fields start with a capital letter while the getters and setters use bean casing, so
     * field-based binding uses RequestId and accessor-based binding uses requestId.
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

        /**
         * VerifyResult is a String compared as text; both Data and VerifyResult read as null when
         * unset, so callers check both before use.
         */
        private String VerifyResult;

        public String getVerifyResult() {
            return VerifyResult;
        }

        public void setVerifyResult(String verifyResult) {
            VerifyResult = verifyResult;
        }
    }
}
