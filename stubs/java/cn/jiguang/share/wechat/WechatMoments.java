// Stand-in for JShare's WechatMoments platform (client not served): only its name, as WebviewActivity uses it.
package cn.jiguang.share.wechat;

public class WechatMoments {

    public static final String Name = "WechatMoments";
}
