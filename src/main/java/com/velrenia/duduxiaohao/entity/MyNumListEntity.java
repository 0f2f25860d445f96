/*
 * Holds an int count and a list of ListBean records, where each ListBean nests its own list of
 * KacaoListBean entries. count and the list are set separately, so count need not equal the list's
 * size, and the list stays null until setList runs. Each ListBean carries an ischeck flag and each
 * KacaoListBean carries a check flag, so selection state lives on both levels. Fields are declared
 * in between accessors, which has no effect on behavior.
 */
package com.velrenia.duduxiaohao.entity;

import java.util.List;

public class MyNumListEntity {

    /**
     * count defaults to 0 and is never recomputed from the list; for example, after setList with
     * three items, getCount still reads 0 unless setCount is also called.
     */
    private int count;
    /**
     * getList returns the same reference that was passed to setList, so changes made through it
     * affect this object; it is null if never set.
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
     * One entry of the list; all its fields are independent and default to 0, false or null, and
     * no setter validates its input.
     */
    public static class ListBean {

        private int id;
        private int user_id;
        private String mobile;
        private int phone_long;
        /**
         * phone_long_str is a separate String next to the int phone_long; setting one does not
         * update the other, so the two can disagree.
         */
        private String phone_long_str;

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

        /**
         * sms_num is declared after its accessors; the order of declarations in the class body
         * does not change how it behaves.
         */
        private int sms_num;
        public String getPhone_long_str() {
            return phone_long_str;
        }

        public void setPhone_long_str(String phone_long_str) {
            this.phone_long_str = phone_long_str;
        }

        /**
         * 是否被选中
         */
        private boolean ischeck;

        /**
         * isIscheck is the bean getter for ischeck, so introspection names the property ischeck;
         * the flag starts false and changes only through setIscheck.
         */
        public boolean isIscheck() {
            return ischeck;
        }

        public void setIscheck(boolean ischeck) {
            this.ischeck = ischeck;
        }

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

        private int phonearea_id;
        /**
         * operator_type is an int and operator is a String, and phonearea_id and phonearea form a
         * similar pair; nothing here keeps either pair in step.
         */
        private int operator_type;
        private String order_no;
        /**
         * etime and jtime are ints, while end_time, off_time and on_time are Strings, so comparing
         * them with each other needs a conversion first.
         */
        private int etime;
        private int jtime;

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

        /**
         * ListBean has its own bind_status, separate from the bind_status in each KacaoListBean
         * entry; updating one leaves the others unchanged.
         */
        private int bind_status;
        private int kacao_id;
        /**
         * auto_switch is an int, while off_time and on_time are Strings; any parsing of the times
         * happens outside this class.
         */
        private int auto_switch;
        private String off_time;
        private String on_time;
        private int status;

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

        private int use_status;

        public String getSubsId() {
            return SubsId;
        }

        public void setSubsId(String subsId) {
            SubsId = subsId;
        }

        /**
         * SubsId is the only capitalized field in ListBean; with accessors getSubsId and
         * setSubsId, introspection names the property subsId, while field-based binding uses
         * SubsId.
         */
        private String SubsId;

        public int getUse_status() {
            return use_status;
        }

        public void setUse_status(int use_status) {
            this.use_status = use_status;
        }

        private int ctime;
        /**
         * utime and isdel are typed Object and may hold any value, including null, so callers
         * check the runtime type before casting.
         */
        private Object utime;
        private Object isdel;
        /**
         * is_tixing, daoqi_notice and jiedong_notice are ints rather than booleans, so every value
         * is stored unchanged and each starts at 0.
         */
        private int is_tixing;
        private int daoqi_notice;
        private int jiedong_notice;
        /**
         * open_status, zong_status, status, use_status and bind_status are all independent ints;
         * changing one does not alter the others.
         */
        private int open_status;
        private String phonearea;
        private String operator;
        private String end_time;
        private int zong_status;
        /**
         * rest_days and rest_save_days are Strings, so arithmetic on them needs a parse that fails
         * on null or non-numeric text.
         */
        private String rest_days;
        private String rest_save_days;
        /**
         * kacao_list is null until it is set and is returned by reference, so toggling check on an
         * entry obtained from getKacao_list changes this ListBean's data.
         */
        private List<KacaoListBean> kacao_list;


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

        public String getRest_days() {
            return rest_days;
        }

        public void setRest_days(String rest_days) {
            this.rest_days = rest_days;
        }

        public String getRest_save_days() {
            return rest_save_days;
        }

        public void setRest_save_days(String rest_save_days) {
            this.rest_save_days = rest_save_days;
        }

        public List<KacaoListBean> getKacao_list() {
            return kacao_list;
        }

        public void setKacao_list(List<KacaoListBean> kacao_list) {
            this.kacao_list = kacao_list;
        }
        /**
         * Each entry holds an id, a kacao_name and a bind_status, plus a check flag that starts
         * false and is independent of bind_status.
         */
        public static class KacaoListBean {

            private String kacao_name;
            private int id;
            private int bind_status;
            private boolean check;

            /**
             * isCheck and setCheck map to the bean property check; nothing here limits how many
             * entries in one kacao_list can have check set to true.
             */
            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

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
