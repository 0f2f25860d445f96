/*
 * Hosts three MyTelFragment pages, built with indexes 0, 1 and 2 and labelled by mTitles in that
 * order. A NoScrollViewPager pages them under a SlidingTabLayout. The "type" jump parameter
 * controls leaving: with 10, both the title bar's back button and the back key call killActivity
 * for CallMainActivity, jump to CallMainActivity, then finish. The bottom button opens
 * SuperNumActivity and finishes this screen.
 */
package com.velrenia.duduxiaohao.ui.activity;

import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.AppManager;
import com.kongzue.baseframework.util.JumpParameter;
import com.velrenia.duduxiaohao.R;
import com.velrenia.duduxiaohao.ui.BActivity;
import com.velrenia.duduxiaohao.ui.fragment.MyTelFragment;
import com.velrenia.duduxiaohao.ui.view.NoScrollViewPager;

import java.util.ArrayList;

@Layout(R.layout.activity_my_tel)
@DarkStatusBarTheme(true)
public class MyTelActivity extends BActivity {


    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.viewpage)
    NoScrollViewPager viewpage;
    @BindView(R.id.btn)
    TextView btn;

    /**
     * Read from the "type" jump parameter; only the value 10 changes behaviour, in the two back
     * paths.
     */
    private int type;

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Tab labels ("all", "in use", "expired"). Their order must match the fragment indexes added
     * in initView, because titles and fragments are paired by position.
     */
    private final String[] mTitles = {
            "全部", "使用中", "已失效"
    };



    @Override
    public void initView() {
        // Lets the window draw behind a translucent system navigation bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        titlebar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // Same exit rule as onKeyDown. With type 10, CallMainActivity is killed and then
                // jumped to again before this screen finishes.
                if(type==10){
                    AppManager.getInstance().killActivity(CallMainActivity.class);
                    jump(CallMainActivity.class);
                }
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
        mFragments.add(new MyTelFragment(0));
        mFragments.add(new MyTelFragment(1));
        mFragments.add(new MyTelFragment(2));
        // Passing this activity lets the tab layout build the pager's fragment adapter. The titles
        // array and fragment list must have the same count, three here.
        tablayout.setViewPager(viewpage,mTitles,this,mFragments);
    }

    @Override
    public void setEvent() {

    }

    @Override
    public void initData(JumpParameter jumpParameter) {
        type = jumpParameter.getInt("type");

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys other than back get the default handling unchanged.
        if (keyCode != KeyEvent.KEYCODE_BACK) return super.onKeyDown(keyCode, event);
        if(type==10){
            AppManager.getInstance().killActivity(CallMainActivity.class);
            jump(CallMainActivity.class);
        }
        finish();
        // The back event still reaches the default handling after finish() has been requested.
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.btn)
    public void onViewClicked() {
        // SuperNumActivity replaces this screen rather than opening on top of it.
        jump(SuperNumActivity.class);
        finish();
    }

}
