/*
 * Holds a need_reg int, a user_wx_id, a token and a user_info of the same nested type
 * LoginSmsEntity uses, so its id is read the same way.
 */
package com.velrenia.duduxiaohao.entity;

public class TBLogin {

    private int need_reg;
    private String user_wx_id;
    private String token;
    private LoginSmsEntity.UserInfoBean user_info;

    public int getNeed_reg() {
        return need_reg;
    }

    public String getUser_wx_id() {
        return user_wx_id;
    }

    public String getToken() {
        return token;
    }

    public LoginSmsEntity.UserInfoBean getUser_info() {
        return user_info;
    }
}
