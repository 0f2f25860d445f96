/*
 * Holds a list of entries, each with nickname, mobile, ctime and avatar strings.
 */
package com.velrenia.duduxiaohao.entity;

import java.util.List;

public class RecommendListEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * All four fields are strings with getters only, so ctime stays text and is never parsed here.
     */
    public static class ListBean {

        private String nickname;
        private String mobile;
        private String ctime;
        private String avatar;

        public String getNickname() {
            return nickname;
        }

        public String getMobile() {
            return mobile;
        }

        public String getCtime() {
            return ctime;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
