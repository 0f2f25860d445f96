/*
 * Holds a token and a user_info whose only field is an int id; this nested type is not
 * LoginSmsEntity.UserInfoBean.
 */
package com.velrenia.duduxiaohao.entity;

public class LoginEntity {

    private String token;
    private UserInfoBean user_info;

    public String getToken() {
        return token;
    }

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public static class UserInfoBean {

        private int id;

        public int getId() {
            return id;
        }
    }
}
