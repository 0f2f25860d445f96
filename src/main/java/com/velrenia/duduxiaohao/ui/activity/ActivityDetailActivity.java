/*
 * Declares a detail screen that only sets the activity_activitydetail layout and a dark status-bar
 * theme; its initData, initView and setEvent hooks are empty, so it reads no parameters and binds
 * no views.
 */
package com.velrenia.duduxiaohao.ui.activity;

import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.velrenia.duduxiaohao.R;
import com.velrenia.duduxiaohao.ui.BActivity;

/**
 * @Animation      : 活动详情
 */
@DarkStatusBarTheme(true)
@Layout(R.layout.activity_activitydetail)
public class ActivityDetailActivity extends BActivity {
    @Override
    public void initData(JumpParameter parameter) {

    }

    @Override
    public void initView() {

    }

    @Override
    public void setEvent() {

    }
}
