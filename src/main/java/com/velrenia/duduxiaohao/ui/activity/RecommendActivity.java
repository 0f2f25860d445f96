/*
 * Shows the current user's recommendation counts and two tabbed lists. initView wires the back
 * button and pairs each title in mTitles with the fragment at the same index in mFragments through
 * SlidingTabLayout. setEvent then posts one request, and its reply fills the three counters. The
 * activity only supplies the pager and the counts; each tab's content comes from its fragment.
 */
package com.velrenia.duduxiaohao.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.velrenia.duduxiaohao.R;
import com.velrenia.duduxiaohao.entity.RecommendEntity;
import com.velrenia.duduxiaohao.network.HttpUrls;
import com.velrenia.duduxiaohao.network.JddResponse;
import com.velrenia.duduxiaohao.network.JsonCallback;
import com.velrenia.duduxiaohao.ui.BActivity;
import com.velrenia.duduxiaohao.ui.fragment.FriendRecommendFragment;
import com.velrenia.duduxiaohao.ui.fragment.RecommendFragment;

import java.util.ArrayList;

/**
 * Friend recommendations: the counts of user.recommends on top, then two tabs, the friends I
 * recommended (RecommendFragment) and the ones my friends recommended (FriendRecommendFragment).
 */
@DarkStatusBarTheme(true)
@Layout(R.layout.activity_recommend)
public class RecommendActivity extends BActivity {
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Tab labels by position: entry i names mFragments entry i. Adding a tab means adding to both
     * in the same order, since the tab layout expects titles and pages to match in count.
     */
    private final String[] mTitles = {
            "我的推荐", "好友推荐"
    };

    @Override
    public void initView() {
        ((TitleBar) findViewById(R.id.titlebar)).setOnTitleBarListener(new OnTitleBarListener() {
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
        mFragments.add(new RecommendFragment());
        mFragments.add(new FriendRecommendFragment());
        SlidingTabLayout tablayout = findViewById(R.id.tablayout);
        // Passing the activity lets the tab layout build the pager adapter on that activity's
        // fragment manager.
        tablayout.setViewPager((ViewPager) findViewById(R.id.viewpage), mTitles, this, mFragments);
    }

    @Override
    public void initData(JumpParameter parameter) {

    }

    @Override
    public void setEvent() {
        getData();
    }

    private void getData() {
        OkGo.<JddResponse<RecommendEntity>>post(HttpUrls.BASEURL)
                .params("method", HttpUrls.MYRECOMMEND)
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse<RecommendEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<RecommendEntity>> response) {
                        // When status is false nothing is shown or toasted, so the counters keep
                        // their layout text.
                        if (response.body().status) {
                            // The "" + concatenation in each setText below passes text, so a
                            // numeric count is shown as digits rather than being taken as a string
                            // resource id.
                            RecommendEntity data = response.body().data;
                            ((TextView) findViewById(R.id.sum_num)).setText("" + data.getSum_num());
                            ((TextView) findViewById(R.id.friend_num)).setText("" + data.getFriend_num());
                            ((TextView) findViewById(R.id.sun_num)).setText("" + data.getSun_num());
                        }
                    }
                });
    }
}
