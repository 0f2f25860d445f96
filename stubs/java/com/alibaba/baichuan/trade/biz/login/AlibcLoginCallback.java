// Stand-in for Alibaba Baichuan's AlibcLoginCallback (not served): written from LoginActivity.getTBLogin.
package com.alibaba.baichuan.trade.biz.login;

public interface AlibcLoginCallback {

    void onSuccess(int code, String openId, String nick);

    void onFailure(int code, String msg);
}
