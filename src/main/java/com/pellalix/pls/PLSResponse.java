/*
 * Mutable result object handed to PLSResultListener. It carries a string code and message taken
 * from ResultCode, a token, a certifyId and, after a failed verification, a map with the raw ZIM
 * code, msg and reason. No field has an initial value, so each getter returns null until its
 * setter has run. Producers fill the object through setters and listeners read it through getters.
 */
package com.pellalix.pls;

import androidx.annotation.Keep;

import java.util.HashMap;

@Keep
public class PLSResponse {

    public String getCertifyId() {
        return certifyId;
    }

    public String getCode() {
        return code;
    }

    /**
     * Returns the stored map itself, so changes made by the caller also change this response.
     */
    public HashMap<String, String> getInnerFailedResultData() {
        return innerFailedResultData;
    }

    public String getMsg() {
        return msg;
    }

    public String getToken() {
        return token;
    }

    @Keep
    private String code;            //返回码
    @Keep
    private String msg;             //返回信息
    @Keep
    private String token;           //token
    @Keep
    private String certifyId;       //实人接口中需要的参数 certifyId
    /**
     * PLSManagerCallback fills this only on the failure branch. The setter keeps the caller's map
     * reference instead of making a copy.
     */
    @Keep
    private HashMap<String, String> innerFailedResultData;
    //- <code, String>
    //- <msg, String>
    //- <reason, String>

    public void setCertifyId(String certifyId) {
        this.certifyId = certifyId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setInnerFailedResultData(HashMap<String, String> innerFailedResultData) {
        this.innerFailedResultData = innerFailedResultData;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "PLSResponse{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", token='" + token + '\'' +
                ", certifyId='" + certifyId + '\'' +
                ", innerFailedResultData=" + innerFailedResultData +
                '}';
    }
}
