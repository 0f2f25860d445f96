// Stand-in for Alibaba Baichuan's login session (not served): the fields LoginActivity.tbLogin sends.
package com.alibaba.baichuan.trade.biz.login;

public class Session {

    public String openId, nick, avatarUrl, openSid, topAccessToken, topAuthCode;

    @Override
    public String toString() {
        return "Session{openId='" + openId + "', nick='" + nick + "', avatarUrl='" + avatarUrl + "'}";
    }
}
