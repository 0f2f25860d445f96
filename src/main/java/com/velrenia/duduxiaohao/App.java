package com.velrenia.duduxiaohao;

import android.app.Application;

import com.tencent.bugly.Bugly;

import cn.jpush.android.api.JPushInterface;

public class App extends Application {

    /** Bugly's app id for the upgrade service (a placeholder). */
    private static final String BUGLY_APP_ID = "BUGLY_APP_ID_PLACEHOLDER";

    @Override
    public void onCreate() {
        super.onCreate();
        JPushInterface.init(this);
        Bugly.init(this, BUGLY_APP_ID, false);
    }
}
