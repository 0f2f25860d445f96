/*
 * Shows the user's orders as four swipeable tabs, each backed by an OrderFragment, under a title
 * bar whose left button closes the screen. initView wires the title bar and pairs the tab titles
 * with the fragments. initData only makes the navigation bar translucent. A button in the layout
 * opens SuperNumActivity and closes this screen.
 */
package com.velrenia.duduxiaohao.ui.activity;

import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.velrenia.duduxiaohao.R;
import com.velrenia.duduxiaohao.ui.BActivity;
import com.velrenia.duduxiaohao.ui.fragment.OrderFragment;

import java.util.ArrayList;

@DarkStatusBarTheme(true)
@Layout(R.layout.activity_order)
public class OrderActivity extends BActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.viewpage)
    ViewPager viewpage;
    /**
     * Fragments are matched to mTitles by index, so both must keep the same length and order.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<Fragment>();
    /**
     * Tab labels: All, Paid, Awaiting payment, Cancelled.
     */
    private final String[] mTitles = {
            "全部", "已付款", "待付款", "已取消"
    };
    @Override
    public void initView() {
        titlebar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
        // The constructor argument does not follow tab position: the second tab (Paid) gets 2 and
        // the third (Awaiting payment) gets 1, so reordering tabs means moving these values with
        // them.
        mFragments.add(new OrderFragment(0));
        mFragments.add(new OrderFragment(2));
        mFragments.add(new OrderFragment(1));
        mFragments.add(new OrderFragment(3));
        // Passing the activity lets the tab layout build the pager adapter from mFragments itself.
        tablayout.setViewPager(viewpage, mTitles, OrderActivity.this, mFragments);
    }

    @Override
    public void setEvent() {

    }

    @Override
    public void initData(JumpParameter parameter) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }

    @OnClick(R.id.btn)
    public void onViewClicked() {
        // Finishing right after the jump removes the order list from the back stack, so pressing
        // back in SuperNumActivity does not return here.
        jump(SuperNumActivity.class);
        finish();
    }
}
