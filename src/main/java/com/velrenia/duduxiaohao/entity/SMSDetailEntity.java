/*
 * Models a counted page of message records: a count sits beside a list of ListBean rows. Each row
 * carries sender, secret and receiver numbers, text, a start time and several loosely typed
 * fields. A Gson annotation ties one row field to a hyphenated JSON key, which fits the class to
 * Gson reading JSON into it and callers reading it back through the getters. Nothing links count
 * to the list's size, and no setter checks its input.
 */
package com.velrenia.duduxiaohao.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SMSDetailEntity {

    /**
     * count is stored as given and never compared with list.size(). It stays 0 when unset, so
     * readers must not assume the two agree.
     */
    private int count;
    /**
     * list is null until setList runs or a parser fills it. getList returns this same reference,
     * so changes made through it alter this entity.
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
     * Being a static nested class, a ListBean can be created without an enclosing SMSDetailEntity
     * instance.
     */
    public static class ListBean {

        /**
         * id and the number fields are Strings, so leading zeros or a plus sign are kept as text.
         * Only user_id, sms_type, ctime and is_read are ints, and they read 0 when never set.
         */
        private String id;
        private int user_id;
        private String pool_key;
        private String sub_id;
        private String send_no;
        private String secret_no;
        private String receive_no;
        private String sms_content;
        private String partner_key;
        /**
         * start_time is kept as text while ctime is numeric, and no conversion between them
         * happens in this class.
         */
        private String start_time;
        /**
         * out_id, status, sms_sign, the intercept field and isdel are typed Object, so callers
         * must check the runtime type before casting. They are null when never set.
         */
        private Object out_id;
        private Object status;
        private Object sms_sign;
        private int sms_type;
        /**
         * A Java field name cannot hold hyphens, so this annotation binds the hyphenated JSON key
         * to smsintercepttype. The field can be renamed freely, but changing the annotation string
         * breaks the mapping.
         */
        @SerializedName("sms-intercept-type")
        private Object smsintercepttype;
        private Object isdel;
        /**
         * ctime is an int, so any value stored here must fit in 32 bits, at most
         * Integer.MAX_VALUE.
         */
        private int ctime;
        private int is_read;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getPool_key() {
            return pool_key;
        }

        public void setPool_key(String pool_key) {
            this.pool_key = pool_key;
        }

        public String getSub_id() {
            return sub_id;
        }

        public void setSub_id(String sub_id) {
            this.sub_id = sub_id;
        }

        public String getSend_no() {
            return send_no;
        }

        public void setSend_no(String send_no) {
            this.send_no = send_no;
        }

        public String getSecret_no() {
            return secret_no;
        }

        public void setSecret_no(String secret_no) {
            this.secret_no = secret_no;
        }

        public String getReceive_no() {
            return receive_no;
        }

        public void setReceive_no(String receive_no) {
            this.receive_no = receive_no;
        }

        public String getSms_content() {
            return sms_content;
        }

        public void setSms_content(String sms_content) {
            this.sms_content = sms_content;
        }

        public String getPartner_key() {
            return partner_key;
        }

        public void setPartner_key(String partner_key) {
            this.partner_key = partner_key;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public Object getOut_id() {
            return out_id;
        }

        public void setOut_id(Object out_id) {
            this.out_id = out_id;
        }

        public Object getStatus() {
            return status;
        }

        public void setStatus(Object status) {
            this.status = status;
        }

        public Object getSms_sign() {
            return sms_sign;
        }

        public void setSms_sign(Object sms_sign) {
            this.sms_sign = sms_sign;
        }

        public int getSms_type() {
            return sms_type;
        }

        public void setSms_type(int sms_type) {
            this.sms_type = sms_type;
        }

        public Object getSmsintercepttype() {
            return smsintercepttype;
        }

        public void setSmsintercepttype(Object smsintercepttype) {
            this.smsintercepttype = smsintercepttype;
        }

        public Object getIsdel() {
            return isdel;
        }

        public void setIsdel(Object isdel) {
            this.isdel = isdel;
        }

        public int getCtime() {
            return ctime;
        }

        public void setCtime(int ctime) {
            this.ctime = ctime;
        }

        public int getIs_read() {
            return is_read;
        }

        public void setIs_read(int is_read) {
            this.is_read = is_read;
        }

    }
}
