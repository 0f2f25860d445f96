/*
 * Fragment that inflates fragment_list and leaves every lifecycle hook empty, so it shows only
 * that layout's static content.
 */
package com.velrenia.duduxiaohao.ui.fragment;

import com.kongzue.baseframework.interfaces.Layout;
import com.velrenia.duduxiaohao.R;
import com.velrenia.duduxiaohao.ui.BFragment;

@Layout(R.layout.fragment_list)
public class CallFragment4 extends BFragment {
    @Override
    public void initView() {
    }

    @Override
    public void initData() {

    }

    @Override
    public void setEvent() {

    }
}
