package com.velrenia.duduxiaohao.entity;

public class TBLoginDataEntity {

    private String token;

    public String getToken() {
        return token;
    }
}
