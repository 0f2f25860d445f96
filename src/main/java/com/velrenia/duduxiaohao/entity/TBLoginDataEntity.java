/*
 * Holds only a token and a LoginSmsEntity.UserInfoBean, the same pair TBLogin carries, without
 * need_reg and user_wx_id.
 */
package com.velrenia.duduxiaohao.entity;

public class TBLoginDataEntity {

    private String token;
    private LoginSmsEntity.UserInfoBean user_info;

    public String getToken() {
        return token;
    }

    public LoginSmsEntity.UserInfoBean getUser_info() {
        return user_info;
    }
}
