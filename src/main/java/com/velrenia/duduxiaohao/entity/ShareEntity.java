/*
 * Carries an image URL, a parent mobile number and a share URL as Strings, each null until set.
 * Because it implements Serializable, an instance can pass through Java serialization.
 */
package com.velrenia.duduxiaohao.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape, and adding or
 * removing a field changes it.
 */
public class ShareEntity implements Serializable {

    private String img_url;
    private String parentmobile;
    private String share_url;

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getParentmobile() {
        return parentmobile;
    }

    public void setParentmobile(String parentmobile) {
        this.parentmobile = parentmobile;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }
}
