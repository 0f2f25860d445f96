/*
 * Holds a list of numbers, each with mobile, phonearea and operator strings and one TaocanBean.
 */
package com.velrenia.duduxiaohao.entity;

import java.util.List;

public class TelNumberEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String mobile;
        private String phonearea;
        private String operator;
        /**
         * Each item holds its own TaocanBean reference, so setSelect on one item's taocan changes
         * another's only if both refer to the same object.
         */
        private TaocanBean taocan;

        public String getMobile() {
            return mobile;
        }

        public String getPhonearea() {
            return phonearea;
        }

        public String getOperator() {
            return operator;
        }

        public TaocanBean getTaocan() {
            return taocan;
        }
    }
}
