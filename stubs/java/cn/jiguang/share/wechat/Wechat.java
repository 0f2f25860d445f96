// Stand-in for JShare's Wechat platform (client not served): only its name, as WebviewActivity uses it.
package cn.jiguang.share.wechat;

public class Wechat {

    public static final String Name = "Wechat";
}
