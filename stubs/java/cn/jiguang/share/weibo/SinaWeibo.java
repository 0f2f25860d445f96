// Stand-in for JShare's SinaWeibo platform (client not served): only its name, as WebviewActivity uses it.
package cn.jiguang.share.weibo;

public class SinaWeibo {

    public static final String Name = "SinaWeibo";
}
