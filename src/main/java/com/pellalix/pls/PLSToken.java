/*
 * Mutable holder for the data a token request yields: a type string, a metaInfo value and a
 * certifyId for real-person verification, and an ext map. PLSManagerCallback reads the certifyId
 * and copies it into the response it reports.
 */
package com.pellalix.pls;

import androidx.annotation.Keep;

import java.util.HashMap;

@Keep
public class PLSToken {
    /**
     * The class defines the bind and verify constants below, but setType accepts any string.
     */
    @Keep
    private String type;            //token 类型（"bind"，"verify"）
    @Keep
    private String metaInfo;        //实人认证中需要的参数 metaInfo
    @Keep
    private String certifyId;       //实人接口中需要的参数 certifyId
    /**
     * No keys are defined here. The getter and setter pass the map by reference.
     */
    @Keep
    private HashMap<String, String> ext;

    /**
     * Protected, so these constants are visible within this package and to subclasses.
     */
    @Keep
    protected static final String TYPE_BIND_TOKEN = "bind";
    @Keep
    protected static final String TYPE_VERIFY_TOKEN = "verify";

    public String getCertifyId() {
        return certifyId;
    }

    public HashMap<String, String> getExt() {
        return ext;
    }

    public String getMetaInfo() {
        return metaInfo;
    }

    public String getType() {
        return type;
    }

    public void setCertifyId(String certifyId) {
        this.certifyId = certifyId;
    }

    public void setExt(HashMap<String, String> ext) {
        this.ext = ext;
    }

    public void setMetaInfo(String metaInfo) {
        this.metaInfo = metaInfo;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "PLSToken{" +
                "type='" + type + '\'' +
                ", metaInfo='" + metaInfo + '\'' +
                ", certifyId='" + certifyId + '\'' +
                ", ext=" + ext +
                '}';
    }
}
