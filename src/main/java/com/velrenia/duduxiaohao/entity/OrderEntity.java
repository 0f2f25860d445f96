/*
 * Holds an int count and a list of ListBean records, each a flat set of mutable fields with plain
 * accessors and no logic. Amount fields such as total_amount, price, pay_amount, all_pay_amount,
 * balance, refund_amount and juanma_price are Strings, so summing or comparing them needs parsing
 * first. Most time fields are ints, but cancel_time and utime are Objects and need a type check.
 * count and list are set independently, and unset references read as null.
 */
package com.velrenia.duduxiaohao.entity;

import java.util.List;

public class OrderEntity {

    /**
     * count starts at 0 and is not derived from the list; setting a list of five items leaves
     * count unchanged until setCount is called.
     */
    private int count;
    /**
     * getList returns the reference that was set, so edits through it change this object's data;
     * the list is null before setList.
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
     * One record of the list; every field defaults to 0 or null, and no setter checks its argument
     * or relates it to another field.
     */
    public static class ListBean {

        /**
         * out_trade_no is a String stored as given; nothing here checks uniqueness across the
         * list.
         */
        private String out_trade_no;
        private int user_id;
        /**
         * mobile and user_mobile are two separate Strings, and setting one leaves the other
         * unchanged.
         */
        private String mobile;
        /**
         * total_amount, price, pay_amount and all_pay_amount are Strings, so for example adding
         * "1.50" and "2.00" needs a conversion to a numeric type first, and null or non-numeric
         * text makes that conversion fail.
         */
        private String total_amount;
        private String price;
        private String pay_amount;
        private String all_pay_amount;
        /**
         * balance is a String while balance_status is an int; nothing keeps the two consistent.
         */
        private String balance;
        private int balance_status;
        /**
         * cancel_time is typed Object while pay_time is an int, so cancel_time can be null or any
         * type and must be checked before casting.
         */
        private Object cancel_time;
        private int pay_time;
        /**
         * extend, mark, utime and isdel are Objects that accept any value, including null.
         */
        private Object extend;
        /**
         * status, pay_status, refund_status, fenrun_status and order_unified_status are separate
         * ints; changing one does not update the others.
         */
        private int status;
        private int pay_status;
        private int ctime;
        private Object utime;
        /**
         * froms is a String stored unchanged; no set of allowed values is enforced here.
         */
        private String froms;
        /**
         * stime, etime and rtime are ints; nothing checks that stime is not after etime, and any
         * value above 2147483647 cannot be held.
         */
        private int stime;
        private int etime;
        private int rtime;
        /**
         * rate_time and all_rate_time are independent ints, so all_rate_time is not recomputed
         * when rate_time changes.
         */
        private int rate_time;
        private int all_rate_time;
        private Object isdel;
        /**
         * is_new is an int, not a boolean, so any number is kept unchanged; it starts at 0.
         */
        private int is_new;
        private Object mark;
        private int refund_status;
        /**
         * refund_amount is a String, so comparing it with pay_amount needs both to be parsed
         * first.
         */
        private String refund_amount;
        private int fenrun_status;
        private int taocan_id;
        /**
         * juanma and juanma_price are set independently, so a record can carry a price with an
         * empty or null juanma.
         */
        private String juanma;
        /**
         * phone_long and sms_num are ints that default to 0, making an unset value
         * indistinguishable from an explicit zero.
         */
        private int phone_long;
        private int sms_num;
        /**
         * operator_type is an int and operator is a String, as with phonearea_id and phonearea;
         * neither pair is kept in step here.
         */
        private int operator_type;
        private int phonearea_id;
        private String user_mobile;
        private String phonearea;
        private String operator;
        private int order_unified_status;
        /**
         * taocan_name and taocan_id are set separately, so a name can be present while the id
         * still reads 0.
         */
        private String taocan_name;
        private String juanma_price;

        public String getOut_trade_no() {
            return out_trade_no;
        }

        public void setOut_trade_no(String out_trade_no) {
            this.out_trade_no = out_trade_no;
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

        public String getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(String total_amount) {
            this.total_amount = total_amount;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPay_amount() {
            return pay_amount;
        }

        public void setPay_amount(String pay_amount) {
            this.pay_amount = pay_amount;
        }

        public String getAll_pay_amount() {
            return all_pay_amount;
        }

        public void setAll_pay_amount(String all_pay_amount) {
            this.all_pay_amount = all_pay_amount;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public int getBalance_status() {
            return balance_status;
        }

        public void setBalance_status(int balance_status) {
            this.balance_status = balance_status;
        }

        /**
         * Returns the stored Object as it is, which may be null; callers cast only after checking
         * its type.
         */
        public Object getCancel_time() {
            return cancel_time;
        }

        public void setCancel_time(Object cancel_time) {
            this.cancel_time = cancel_time;
        }

        public int getPay_time() {
            return pay_time;
        }

        public void setPay_time(int pay_time) {
            this.pay_time = pay_time;
        }

        /**
         * extend comes back as a plain Object, so any structure inside it must be type-checked by
         * the caller.
         */
        public Object getExtend() {
            return extend;
        }

        public void setExtend(Object extend) {
            this.extend = extend;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getPay_status() {
            return pay_status;
        }

        public void setPay_status(int pay_status) {
            this.pay_status = pay_status;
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

        public String getFroms() {
            return froms;
        }

        public void setFroms(String froms) {
            this.froms = froms;
        }

        public int getStime() {
            return stime;
        }

        public void setStime(int stime) {
            this.stime = stime;
        }

        public int getEtime() {
            return etime;
        }

        public void setEtime(int etime) {
            this.etime = etime;
        }

        public int getRtime() {
            return rtime;
        }

        public void setRtime(int rtime) {
            this.rtime = rtime;
        }

        public int getRate_time() {
            return rate_time;
        }

        public void setRate_time(int rate_time) {
            this.rate_time = rate_time;
        }

        public int getAll_rate_time() {
            return all_rate_time;
        }

        public void setAll_rate_time(int all_rate_time) {
            this.all_rate_time = all_rate_time;
        }

        public Object getIsdel() {
            return isdel;
        }

        public void setIsdel(Object isdel) {
            this.isdel = isdel;
        }

        public int getIs_new() {
            return is_new;
        }

        public void setIs_new(int is_new) {
            this.is_new = is_new;
        }

        /**
         * mark is returned as an Object of unknown runtime type, and null when unset.
         */
        public Object getMark() {
            return mark;
        }

        public void setMark(Object mark) {
            this.mark = mark;
        }

        public int getRefund_status() {
            return refund_status;
        }

        public void setRefund_status(int refund_status) {
            this.refund_status = refund_status;
        }

        public String getRefund_amount() {
            return refund_amount;
        }

        public void setRefund_amount(String refund_amount) {
            this.refund_amount = refund_amount;
        }

        public int getFenrun_status() {
            return fenrun_status;
        }

        public void setFenrun_status(int fenrun_status) {
            this.fenrun_status = fenrun_status;
        }

        public int getTaocan_id() {
            return taocan_id;
        }

        public void setTaocan_id(int taocan_id) {
            this.taocan_id = taocan_id;
        }

        public String getJuanma() {
            return juanma;
        }

        public void setJuanma(String juanma) {
            this.juanma = juanma;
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

        public int getOperator_type() {
            return operator_type;
        }

        public void setOperator_type(int operator_type) {
            this.operator_type = operator_type;
        }

        public int getPhonearea_id() {
            return phonearea_id;
        }

        public void setPhonearea_id(int phonearea_id) {
            this.phonearea_id = phonearea_id;
        }

        public String getUser_mobile() {
            return user_mobile;
        }

        public void setUser_mobile(String user_mobile) {
            this.user_mobile = user_mobile;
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

        /**
         * Returns the int as stored; it is independent of status and pay_status.
         */
        public int getOrder_unified_status() {
            return order_unified_status;
        }

        public void setOrder_unified_status(int order_unified_status) {
            this.order_unified_status = order_unified_status;
        }

        public String getTaocan_name() {
            return taocan_name;
        }

        public void setTaocan_name(String taocan_name) {
            this.taocan_name = taocan_name;
        }

        /**
         * Returns the price text unchanged; parse it before using it in any calculation.
         */
        public String getJuanma_price() {
            return juanma_price;
        }

        public void setJuanma_price(String juanma_price) {
            this.juanma_price = juanma_price;
        }
    }
}
