/*
 * Holds the image_id string of an upload, which is null until filled.
 */
package com.velrenia.duduxiaohao.entity;

public class UploadEntity {

    private String image_id;

    public String getImage_id() {
        return image_id;
    }
}
