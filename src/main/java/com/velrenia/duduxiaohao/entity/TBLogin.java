package com.velrenia.duduxiaohao.entity;

public class TBLogin {

    private int need_reg;
    private String user_wx_id;
    private String token;

    public int getNeed_reg() {
        return need_reg;
    }

    public String getUser_wx_id() {
        return user_wx_id;
    }

    public String getToken() {
        return token;
    }
}
