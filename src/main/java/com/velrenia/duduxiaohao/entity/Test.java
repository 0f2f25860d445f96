/*
 * Stores a counted list of ListBean records and performs no computation of its own. Each record
 * carries a mobile string, area and operator data, timing and status integers, notice switches,
 * remaining-day counts, and a nested list of KacaoListBean items, each with an id, a name and a
 * bind_status. Callers walk from the outer list to each ListBean and then into its kacao_list.
 * Getters return stored references and setters overwrite them without checks, so a missing list
 * surfaces as null when read.
 */
package com.velrenia.duduxiaohao.entity;

import java.util.List;

public class Test {

    /**
     * count is stored independently of list and is never compared with list.size().
     */
    private int count;
    /**
     * list is null until set; iterating it without a null check throws a NullPointerException on a
     * record that was never filled.
     */
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Each ListBean is a static nested class, so it can be built on its own, and its field set
     * drives what a reader of this class can see.
     */
    public static class ListBean {

        /**
         * id is an int here, unlike the String ids of the message entities, so a value with a
         * leading zero or a non-digit cannot be held.
         */
        private int id;
        private int user_id;
        /**
         * mobile is kept as a String, so leading zeros or a plus sign survive intact.
         */
        private String mobile;
        private int phonearea_id;
        private int operator_type;
        private String order_no;
        /**
         * etime and jtime are ints, so any value stored in them must fit in 32 bits.
         */
        private int etime;
        private int jtime;
        /**
         * bind_status appears both on the record and on each KacaoListBean. The two are separate
         * values and neither is derived from the other.
         */
        private int bind_status;
        /**
         * kacao_id is a single int, while kacao_list holds several items. Nothing here checks that
         * kacao_id matches any item's id.
         */
        private int kacao_id;
        private int auto_switch;
        /**
         * off_time and on_time are Strings, so no time parsing or range check happens on them.
         */
        private String off_time;
        private String on_time;
        private int status;
        private int use_status;
        /**
         * The field name keeps its capital S. A mapper that matches keys by field name needs the
         * key spelled SubsId, while the accessors are getSubsId and setSubsId.
         */
        private String SubsId;
        private int ctime;
        /**
         * utime and isdel are typed Object and null when never set, so their runtime type must be
         * checked before casting.
         */
        private Object utime;
        private Object isdel;
        private int is_tixing;
        private int daoqi_notice;
        private int jiedong_notice;
        private int open_status;
        /**
         * phone_long is an int, and phone_long_str is a separate String. Neither is computed from
         * the other in this class.
         */
        private int phone_long;
        private int sms_num;
        /**
         * rest_days and rest_save_days are ints here, but Strings in XiaohaoDetailEntity, so
         * copying between the two needs a conversion.
         */
        private int rest_days;
        private String phonearea;
        private String operator;
        private String end_time;
        /**
         * zong_status has no counterpart in XiaohaoDetailEntity, so it is lost when a record is
         * copied into that class.
         */
        private int zong_status;
        private int rest_save_days;
        private String phone_long_str;
        /**
         * kacao_list is null until set, and getKacao_list returns the stored reference without
         * copying it.
         */
        private List<KacaoListBean> kacao_list;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public int getPhonearea_id() {
            return phonearea_id;
        }

        public void setPhonearea_id(int phonearea_id) {
            this.phonearea_id = phonearea_id;
        }

        public int getOperator_type() {
            return operator_type;
        }

        public void setOperator_type(int operator_type) {
            this.operator_type = operator_type;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public int getEtime() {
            return etime;
        }

        public void setEtime(int etime) {
            this.etime = etime;
        }

        public int getJtime() {
            return jtime;
        }

        public void setJtime(int jtime) {
            this.jtime = jtime;
        }

        public int getBind_status() {
            return bind_status;
        }

        public void setBind_status(int bind_status) {
            this.bind_status = bind_status;
        }

        public int getKacao_id() {
            return kacao_id;
        }

        public void setKacao_id(int kacao_id) {
            this.kacao_id = kacao_id;
        }

        public int getAuto_switch() {
            return auto_switch;
        }

        public void setAuto_switch(int auto_switch) {
            this.auto_switch = auto_switch;
        }

        public String getOff_time() {
            return off_time;
        }

        public void setOff_time(String off_time) {
            this.off_time = off_time;
        }

        public String getOn_time() {
            return on_time;
        }

        public void setOn_time(String on_time) {
            this.on_time = on_time;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getUse_status() {
            return use_status;
        }

        public void setUse_status(int use_status) {
            this.use_status = use_status;
        }

        public String getSubsId() {
            return SubsId;
        }

        public void setSubsId(String SubsId) {
            this.SubsId = SubsId;
        }

        public int getCtime() {
            return ctime;
        }

        public void setCtime(int ctime) {
            this.ctime = ctime;
        }

        public Object getUtime() {
            return utime;
        }

        public void setUtime(Object utime) {
            this.utime = utime;
        }

        public Object getIsdel() {
            return isdel;
        }

        public void setIsdel(Object isdel) {
            this.isdel = isdel;
        }

        public int getIs_tixing() {
            return is_tixing;
        }

        public void setIs_tixing(int is_tixing) {
            this.is_tixing = is_tixing;
        }

        public int getDaoqi_notice() {
            return daoqi_notice;
        }

        public void setDaoqi_notice(int daoqi_notice) {
            this.daoqi_notice = daoqi_notice;
        }

        public int getJiedong_notice() {
            return jiedong_notice;
        }

        public void setJiedong_notice(int jiedong_notice) {
            this.jiedong_notice = jiedong_notice;
        }

        public int getOpen_status() {
            return open_status;
        }

        public void setOpen_status(int open_status) {
            this.open_status = open_status;
        }

        public int getPhone_long() {
            return phone_long;
        }

        public void setPhone_long(int phone_long) {
            this.phone_long = phone_long;
        }

        public int getSms_num() {
            return sms_num;
        }

        public void setSms_num(int sms_num) {
            this.sms_num = sms_num;
        }

        public String getPhonearea() {
            return phonearea;
        }

        public void setPhonearea(String phonearea) {
            this.phonearea = phonearea;
        }

        public String getOperator() {
            return operator;
        }

        public void setOperator(String operator) {
            this.operator = operator;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public int getZong_status() {
            return zong_status;
        }

        public void setZong_status(int zong_status) {
            this.zong_status = zong_status;
        }

        public int getRest_days() {
            return rest_days;
        }

        public void setRest_days(int rest_days) {
            this.rest_days = rest_days;
        }

        public int getRest_save_days() {
            return rest_save_days;
        }

        public void setRest_save_days(int rest_save_days) {
            this.rest_save_days = rest_save_days;
        }

        public String getPhone_long_str() {
            return phone_long_str;
        }

        public void setPhone_long_str(String phone_long_str) {
            this.phone_long_str = phone_long_str;
        }

        public List<KacaoListBean> getKacao_list() {
            return kacao_list;
        }

        public void setKacao_list(List<KacaoListBean> kacao_list) {
            this.kacao_list = kacao_list;
        }

        /**
         * KacaoListBean is nested inside ListBean and holds only an id, a name and a bind flag,
         * each read and written directly.
         */
        public static class KacaoListBean {

            private int id;
            private String kacao_name;
            /**
             * The item's bind_status is an int that reads 0 when unset, the same as an explicit
             * zero.
             */
            private int bind_status;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getKacao_name() {
                return kacao_name;
            }

            public void setKacao_name(String kacao_name) {
                this.kacao_name = kacao_name;
            }

            public int getBind_status() {
                return bind_status;
            }

            public void setBind_status(int bind_status) {
                this.bind_status = bind_status;
            }
        }
    }
}
