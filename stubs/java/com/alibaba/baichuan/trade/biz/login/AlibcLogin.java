// Stand-in for Alibaba Baichuan's AlibcLogin (not served): written from LoginActivity's calls.
package com.alibaba.baichuan.trade.biz.login;

public class AlibcLogin {

    /** Reported to onFailure when no stand-in account is set. */
    public static final int ERROR_NO_ACCOUNT = 10004;

    private static final AlibcLogin INSTANCE = new AlibcLogin();

    private Session session;

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    /**
     * Signs in as the stand-in account given by the system properties alibc.openId, alibc.nick,
     * alibc.avatarUrl, alibc.openSid, alibc.topAccessToken and alibc.topAuthCode; without
     * alibc.openId it answers onFailure and keeps no session.
     */
    public void showLogin(AlibcLoginCallback callback) {
        String openId = System.getProperty("alibc.openId");
        if (openId == null || openId.isEmpty()) {
            session = null;
            callback.onFailure(ERROR_NO_ACCOUNT, "no account");
            return;
        }
        Session s = new Session();
        s.openId = openId;
        s.nick = System.getProperty("alibc.nick");
        s.avatarUrl = System.getProperty("alibc.avatarUrl");
        s.openSid = System.getProperty("alibc.openSid");
        s.topAccessToken = System.getProperty("alibc.topAccessToken");
        s.topAuthCode = System.getProperty("alibc.topAuthCode");
        session = s;
        callback.onSuccess(0, s.openId, s.nick);
    }

    public Session getSession() {
        return session;
    }
}
