/*
 * Shows the user's two slots and lets the user switch a reminder on or off for each. setEvent
 * sends a user-info request and a bound-list request. The user-info reply fills entity, hides rows
 * whose slot has no number, and sets each name and checkbox. Tapping a row flips its checkbox at
 * once and posts the new state, and a rejected post flips the checkbox back. Taps that arrive
 * before entity is loaded are ignored.
 */
package com.velrenia.duduxiaohao.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.velrenia.duduxiaohao.R;
import com.velrenia.duduxiaohao.entity.MyNumEntity;
import com.velrenia.duduxiaohao.entity.RecommendEntity;
import com.velrenia.duduxiaohao.entity.UserInfoEntity;
import com.velrenia.duduxiaohao.network.JddResponse;
import com.velrenia.duduxiaohao.network.JsonCallback;
import com.velrenia.duduxiaohao.ui.BActivity;

import java.util.List;

@Layout(R.layout.activity_remind)
public class RemindActivity extends BActivity {

    /**
     * Filled by RemindActivity_ViewBinding; the left title-bar button closes the screen.
     */
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.name1)
    TextView name1;
    @BindView(R.id.check1)
    CheckBox check1;
    @BindView(R.id.name2)
    TextView name2;
    @BindView(R.id.check2)
    CheckBox check2;
    @BindView(R.id.xiaohao1)
    RelativeLayout xiaohao1;
    @BindView(R.id.xiaohao2)
    RelativeLayout xiaohao2;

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
    }

    @Override
    public void initData(JumpParameter parameter) {

    }

    /**
     * Null until user.info succeeds. onViewClicked and setData both read slots 0 and 1 from it.
     */
    UserInfoEntity entity;

    @Override
    public void setEvent() {
        // Both requests are sent without waiting for each other. Only getUserInfo changes the
        // screen; getMynum just warns when it fails.
        getUserInfo();
        getMynum();
    }

    @OnClick({R.id.xiaohao1, R.id.xiaohao2})
    public void onViewClicked(View view) {
        // Ignores taps that arrive before the user info has loaded.
        if (entity == null) return;
        switch (view.getId()) {
            case R.id.xiaohao1:
                // A slot with no mobile number cannot be toggled; it asks the user to bind one
                // first.
                if (isNull(entity.getKacao_list().get(0).getMobile())) {
                    toast("请先绑定小号");
                    return;
                }
                // The checkbox is flipped before the request is sent, then setData posts 0 when it
                // becomes unchecked and 1 when it becomes checked.
                if (check1.isChecked()) {
                    check1.setChecked(false);
                    setData(entity.getKacao_list().get(0).getId(), 0);
                } else {
                    check1.setChecked(true);
                    setData(entity.getKacao_list().get(0).getId(), 1);
                }
                break;
            case R.id.xiaohao2:
                if (isNull(entity.getKacao_list().get(1).getMobile())) {
                    toast("请先绑定小号");
                    return;
                }
                if (check2.isChecked()) {
                    check2.setChecked(false);
                    setData(entity.getKacao_list().get(1).getId(), 0);
                } else {
                    check2.setChecked(true);
                    setData(entity.getKacao_list().get(1).getId(), 1);
                }
                break;
        }
    }

    public void getMynum() {
        OkGo.<JddResponse<List<MyNumEntity>>>post("https://api.service.example/api")
                .params("method", "xiaohao.getbindlist")
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse<List<MyNumEntity>>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<List<MyNumEntity>>> response) {
                        // The returned list is not read; only a false status produces a toast.
                        if (!response.body().status) {
                            toast("您还没有绑定小号");
                        }
                    }
                });
    }

    private void getUserInfo() {
        OkGo.<JddResponse<UserInfoEntity>>post("https://api.service.example/api")
                .params("method", "user.info")
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse<UserInfoEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<UserInfoEntity>> response) {
                        if (response.body().status) {
                            entity = response.body().data;
                            // Row i shows slot i, and only while that slot holds a number.
                            xiaohao1.setVisibility(isNull(entity.getKacao_list().get(0).getMobile()) ? View.GONE : View.VISIBLE);
                            xiaohao2.setVisibility(isNull(entity.getKacao_list().get(1).getMobile()) ? View.GONE : View.VISIBLE);
                            name1.setText(response.body().data.getKacao_list().get(0).getKacao_name());
                            // is_tixing 0 leaves the box unchecked, and any other value checks it.
                            if (response.body().data.getKacao_list().get(0).getIs_tixing() == 0) {
                                check1.setChecked(false);
                            } else {
                                check1.setChecked(true);
                            }
                            name2.setText(response.body().data.getKacao_list().get(1).getKacao_name());
                            if (response.body().data.getKacao_list().get(1).getIs_tixing() == 0) {
                                check2.setChecked(false);
                            } else {
                                check2.setChecked(true);
                            }
                        }
                    }
                });
    }

    // is_tixing: 1 开启提醒, 0 取消提醒
    private void setData(int kacao_id, int is_tixing) {
        OkGo.<JddResponse<RecommendEntity>>post("https://api.service.example/api")
                .params("method", "xiaohao.settixing")
                .params("token", getToken())
                .params("kacao_id", kacao_id)
                .params("is_tixing", is_tixing)
                .execute(new JsonCallback<JddResponse<RecommendEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<RecommendEntity>> response) {
                        boolean status = response.body().status;
                        // On failure the box is restored to its earlier state: turning off (0)
                        // sets it checked again, and turning on (1) unchecks it. The box is check1
                        // when kacao_id equals slot 0's id and check2 otherwise, so a failed
                        // switch-off of slot 0 re-checks check1.
                        if (!status) (kacao_id == entity.getKacao_list().get(0).getId() ? check1 : check2).setChecked(is_tixing == 0);
                    }
                });
    }
}
