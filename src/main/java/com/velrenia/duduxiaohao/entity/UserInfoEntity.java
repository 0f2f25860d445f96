/*
 * Holds a user's profile: id, mobile, nickname, avatar, taobao_account, benji_mobile, balance,
 * grade and grade_image, a hasNewMsg flag and a kacao_list, all read through getters only.
 */
package com.velrenia.duduxiaohao.entity;

import java.util.List;

public class UserInfoEntity {

    private int id;
    private String mobile;
    private String nickname;
    private String avatar;
    private String taobao_account;
    private String benji_mobile;
    /**
     * balance is a String, not a number, so arithmetic on it needs a parse by the caller.
     */
    private String balance;
    private int grade;
    private String grade_image;
    private boolean hasNewMsg;
    /**
     * The list is null, not empty, until filled, so callers should check it before iterating.
     */
    private List<KacaoListBean> kacao_list;

    public int getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getTaobao_account() {
        return taobao_account;
    }

    public String getBenji_mobile() {
        return benji_mobile;
    }

    public String getBalance() {
        return balance;
    }

    public int getGrade() {
        return grade;
    }

    public String getGrade_image() {
        return grade_image;
    }

    public boolean isHasNewMsg() {
        return hasNewMsg;
    }

    public List<KacaoListBean> getKacao_list() {
        return kacao_list;
    }

    /**
     * Each kacao entry has an int id, kacao_name and mobile strings and an is_tixing that is an
     * int, not a boolean, so callers compare its value as a number.
     */
    public static class KacaoListBean {

        private int id;
        private String kacao_name;
        private String mobile;
        private int is_tixing;

        public int getId() {
            return id;
        }

        public String getKacao_name() {
            return kacao_name;
        }

        public String getMobile() {
            return mobile;
        }

        public int getIs_tixing() {
            return is_tixing;
        }
    }
}
