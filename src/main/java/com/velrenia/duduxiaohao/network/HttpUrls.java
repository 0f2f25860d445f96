/*
 * Holds the server root address, the API base built from it, and a flat set of string constants
 * that name remote API methods. The method names are grouped by a dotted prefix: user account
 * calls, home-page data, orders and payment, number management, articles, coupons and
 * premium-number lists. Every value is a literal except BASEURL, which is a single concatenation.
 * Some names share a value: LOGINBYCODE and REGIGTER are both "user.smslogin", USERINFO and
 * BALANCE are both "user.info", and MYNUMBERLIST and MYNUMLIST are both "xiaohao.getMyXiaohao". A
 * request made through either name of a pair therefore reaches the same remote method.
 */
package com.velrenia.duduxiaohao.network;

/**
 * Has only static constants, so callers use it by name and never need an instance. The method-name
 * constants are bare dotted identifiers with no host or slash, so none of them is a full address
 * on its own.
 */
public class HttpUrls {
    /**
     * Root address that BASEURL is built from. Changing this value also changes every request that
     * goes through BASEURL.
     */
    public static final String URLS = "https://mobile.numbers.example";

    /**
     * Equal to URLS plus "/api". Both fields are static final Strings built from literals, so the
     * compiler treats them as constants and copies their values into every class that reads them.
     * After either one changes, the classes that use it must be recompiled as well.
     */
    public static final String BASEURL = URLS + "/api";

    //登录
    public static final String LOGIN = "user.logininfo";
    //登录短信
    public static final String SMS = "user.sms";
    //通过短信登录
    public static final String LOGINBYCODE = "user.smslogin";
    //注册
    public static final String REGIGTER = "user.smslogin";
    //忘记密码
    public static final String FORGET = "user.forgotpwd";
    //修改密码
    public static final String SETPWD = "user.editpwd";
    //用户详细信息
    public static final String USERINFO = "user.info";
    //余额
    public static final String BALANCE = "user.info";
    //绑定淘宝
    public static final String TBBIND = "user.veribind";
    //淘宝登录
    public static final String TBLOGIN = "user.taobaologin";
    //我的好友推荐
    public static final String MYRECOMMEND = "user.recommends";
    //好友推荐
    public static final String RECOMMEND = "user.recommend";
    //余额明细
    public static final String BALANCELIST = "user.balanceList";
    //上传图片
    public static final String UPLOADIMG = "images.upload";
    //修改实名信息
    public static final String SETNAME = "user.editinfo";
    //好友推荐
    public static final String FRIENDRECOMMEND = "user.friendrecommend";
    //修改头像
    public static final String CHANGEHEAD = "user.changeavatar";


    //首页
    public static final String BANNER = "shouye.getinfo";
    //运营商
    public static final String YUNYINGSHANG = "shouye.getoperatortype";
    //归属地
    public static final String GUISHUDI = "shouye.getarea";
    //规律
    public static final String GUILV = "shouye.getphonerule";
    //分享图片
    public static final String SHARE = "shouye.gettuijianimg";

    //订单列表
    public static final String ORDERLIST = "xiaohaoOrder.getlist";
    //支付方式
    public static final String PAYWAY = "payments.getlist";
    //创建订单
    public static final String CREATORDER = "xiaohaoOrder.createOrder";
    //订单支付参数
    public static final String PAYWAYPAREMS = "xiaohaoOrder.pay";
    //订单详情
    public static final String ORDERDETAIL = "xiaohaoOrder.getinfo";
    //删除订单
    public static final String DETELEORDER = "xiaohaoOrder.delorder";
    //重新下单
    public static final String CHONGXINORDER = "xiaohaoOrder.veriMobileByOrder";
    //重新下单支付
    public static final String CHONGXINORDERPAY = "xiaohaoOrder.repayorder";
    //取消订单
    public static final String CANCLEORDER = "xiaohaoOrder.cancelorder";
    //续费号码
    public static final String XUFEI = "xiaohaoOrder.xufei";
    //人脸识别
    public static final String FACE = "xiaohaoOrder.cert";
    //人脸识别结果
    public static final String FACERESULT = "xiaohaoOrder.getshiming";
    //加油包列表
    public static final String GASBAG = "xiaohaoOrder.jiayouList";
    //加油包支付
    public static final String GASBAGCREATORDER = "xiaohaoOrder.jiayou";


    //我的小号列表
    public static final String MYNUMBERLIST = "xiaohao.getMyXiaohao";
    //我的短信列表
    public static final String SMSLIST = "xiaohao.getmysms";
    //我的通话列表
    public static final String CALLLIST = "xiaohao.getmycalllog";
    //删除小号
    public static final String DELMYNUM = "xiaohao.delxiaohao";
    //小号详情
    public static final String XIAOHAOINFO = "xiaohao.getinfo";
    //绑定号码
    public static final String BINDNUMS = "xiaohao.bindnums";
    //绑定列表
    public static final String MYMUNLIST = "xiaohao.getbindlist";
    //更改绑定
    public static final String CHANGEBAND = "xiaohao.bindswitch";
    //开关状态
    public static final String OPENPHONE = "xiaohao.statusswitch";
    //拨号
    public static final String BOHAO = "xiaohao.updateb";
    //黑名单
    public static final String ADDBLACK = "xiaohao.blackmobile";
    //定时开关
    public static final String OPENPHONEDINGSHI = "xiaohao.autoswitch";
    //提醒设置
    public static final String SETTIXING = "xiaohao.settixing";
    //短信未读
    public static final String SMSWEIDU = "xiaohao.weidunum";
    //删除短信记录
    public static final String DELSMSLIST = "xiaohao.delsms";
    //短信详情记录
    public static final String SMSDETAIL = "xiaohao.smslist";
    //通话详情
    public static final String CALLDETAIL = "xiaohao.calllog";
    //删除通话记录
    public static final String DELCALLLIST = "xiaohao.delcalllog";
    //编辑备注
    public static final String EDITXIAOHAO = "xiaohao.editbeizhu";


    //我的小号列表
    public static final String MYNUMLIST = "xiaohao.getMyXiaohao";
    //活动列表
    public static final String ACTIVITY = "articles.getArticleList";
    //优惠券列表
    public static final String COUPONLIST = "juanma.getList";
    //领取优惠券
    public static final String GETCOUPON = "juanma.receive";
    //兑换优惠券
    public static final String SEECOUPONLIST = "juanma.exchange";
    //消息列表
    public static final String MESSAGELIST = "user.messageList";
    //消息详情
    public static final String MESSAGEDETAIL = "user.messageInfo";
    //更换本机号
    public static final String GENGHUANBENJI = "user.verybenji";



    //靓号列表
    public static final String HAOMALIST = "haochi.getlist";
    //靓号详情
    public static final String HAOMALISTDETAIL = "haochi.getinfo";


}
