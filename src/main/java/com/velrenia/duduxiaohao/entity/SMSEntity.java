/*
 * Repeats the message-page shape of SMSDetailEntity, a count plus a list of ListBean rows, for
 * Gson to fill from JSON. Each row also carries three extra fields, selcet, time_str and name,
 * which a caller can set after the row is built. Nothing in this class fills those extras. As in
 * the detail entity, count is independent of the list size, and the setters store whatever they
 * receive.
 */
package com.velrenia.duduxiaohao.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SMSEntity {

    /**
     * count is not checked against list.size() and is 0 until set.
     */
    private int count;
    /**
     * list is null until set, and getList hands back the stored reference, so edits through it
     * change this entity.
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
     * ListBean holds the same fields as SMSDetailEntity.ListBean plus three extras, but it is a
     * distinct type. A row of one kind cannot stand in for the other without copying each field.
     */
    public static class ListBean {

        private String id;
        private int user_id;
        private String pool_key;
        private String sub_id;
        private String send_no;
        private String secret_no;
        private String receive_no;
        private String sms_content;
        private String partner_key;
        private String start_time;
        /**
         * These Object-typed fields keep whatever value arrives in a general form, so callers must
         * test the runtime type before casting. They are null when absent.
         */
        private Object out_id;
        private Object status;
        private Object sms_sign;
        private int sms_type;
        /**
         * The hyphenated JSON key cannot be a Java identifier, so this annotation maps it onto
         * smsintercepttype. Editing the string breaks that link.
         */
        @SerializedName("sms-intercept-type")
        private Object smsintercepttype;
        private Object isdel;
        /**
         * ctime and is_read are ints and read 0 when never set, so a zero cannot be told apart
         * from a missing value.
         */
        private int ctime;
        private int is_read;
        /**
         * selcet is a plain boolean, false on every new row. Its accessors isSelcet and setSelcet
         * keep this spelling, so callers must use it as written.
         */
        private boolean selcet;

        /**
         * time_str is separate from start_time and ctime; no formatting in this class links them,
         * so whoever sets it decides its content.
         */
        private String time_str;

        /**
         * name stays null until setName is called and is independent of send_no and receive_no.
         */
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTime_str() {
            return time_str;
        }

        public void setTime_str(String time_str) {
            this.time_str = time_str;
        }

        /**
         * A boolean field gets an is-prefixed getter here, so a lookup by the name getSelcet would
         * find nothing.
         */
        public boolean isSelcet() {
            return selcet;
        }

        public void setSelcet(boolean selcet) {
            this.selcet = selcet;
        }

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
