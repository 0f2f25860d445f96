/*
 * Shows the account balance above two tabs of BalanceFragment, built with 1 and 2, under the
 * titles 收入明细 and 支出明细. A tab can be chosen from three places: the tab strip, a swipe of the
 * ViewPager, or a tap on iv1 or iv2. Each path sets the same pair of icons, so the highlighted
 * image matches the current page. The balance text is reloaded from user.info on every onResume,
 * so it updates after returning from another screen.
 */
package com.velrenia.duduxiaohao.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.velrenia.duduxiaohao.R;
import com.velrenia.duduxiaohao.entity.RecommendEntity;
import com.velrenia.duduxiaohao.entity.UserInfoEntity;
import com.velrenia.duduxiaohao.network.JddResponse;
import com.velrenia.duduxiaohao.network.JsonCallback;
import com.velrenia.duduxiaohao.ui.BActivity;
import com.velrenia.duduxiaohao.ui.fragment.BalanceFragment;

import java.util.ArrayList;

/**
 * @Animation      : 收入明细和支出明细
 */
@Layout(R.layout.activity_balance)
public class BalanceActivity extends BActivity {

    @BindView(R.id.totlenum)
    TextView totlenum;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.viewpage)
    ViewPager viewpage;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;

    /**
     * Fragment 1 backs tab 0 and fragment 2 backs tab 1; the order in which they are added to
     * mFragments below sets this.
     */
    BalanceFragment balanceFragment = new BalanceFragment(1);
    BalanceFragment BalanceFragment2 = new BalanceFragment(2);
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Titles are matched to mFragments by index, so the two must keep the same length and order.
     */
    private final String[] mTitles = {
            "收入明细", "支出明细"
    };


    @Override
    public void initView() {

        mFragments.add(balanceFragment);
        mFragments.add(BalanceFragment2);
        // This activity is passed so the strip can create the pager's adapter for mFragments and
        // link each title to its page.
        tablayout.setViewPager(viewpage, mTitles, this, mFragments);

        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Position 0 shows icon_sr with icon_zc1, and any other position shows icon_sr1
                // with icon_zc; the page listener and onViewClicked repeat this same mapping.
                if (position == 0){
                    iv1.setImageResource(R.mipmap.icon_sr);
                    iv2.setImageResource(R.mipmap.icon_zc1);
                }else{
                    iv1.setImageResource(R.mipmap.icon_sr1);
                    iv2.setImageResource(R.mipmap.icon_zc);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // A swipe changes the page without calling onTabSelect, so this listener repeats the icon
        // choice for swipes.
        viewpage.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                iv1.setImageResource(position == 0 ? R.mipmap.icon_sr : R.mipmap.icon_sr1);
                iv2.setImageResource(position == 0 ? R.mipmap.icon_zc1 : R.mipmap.icon_zc);
            }
        });


    }

    @Override
    public void initData(JumpParameter parameter) {

    }

    @Override
    public void setEvent() {

    }

    /**
     * back finishes the screen and withdraw only shows a toast. iv1 and iv2 set the icons first
     * and then switch the tab, which also moves the pager to page 0 or 1.
     */
    @OnClick({R.id.back, R.id.withdraw, R.id.iv1, R.id.iv2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.withdraw:
                toast("暂未开放");
                break;
            case R.id.iv1:
                iv1.setImageResource(R.mipmap.icon_sr);
                iv2.setImageResource(R.mipmap.icon_zc1);
                tablayout.setCurrentTab(0);
                break;
            case R.id.iv2:
                iv1.setImageResource(R.mipmap.icon_sr1);
                iv2.setImageResource(R.mipmap.icon_zc);
                tablayout.setCurrentTab(1);
                break;
        }
    }

    /**
     * 获取推荐数据
     */
    private void getData() {
        // Sends the token from getToken; the callback reads only the reply's status flag and keeps
        // nothing from it.
        OkGo.<JddResponse<RecommendEntity>>post("https://mobile.shop.example/api")
                .params("method", "user.recommends")
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse<RecommendEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<RecommendEntity>> response) {
                        boolean status = response.body().status;
                    }
                });
    }

    /**
     * 网络获取用户信息
     */
    private void getUserInfo() {
        OkGo.<JddResponse<UserInfoEntity>>post("https://mobile.shop.example/api")
                .params("method", "user.info")
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse<UserInfoEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<UserInfoEntity>> response) {
                        // The balance label changes only when status is true, so a rejected reply
                        // leaves the previous value on screen.
                        if (response.body().status) {
                            totlenum.setText("" + response.body().data.getBalance());
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, not just the first, so the balance is current after
        // a visit elsewhere.
        getUserInfo();
    }
}
