/*
 * Shows the SMS messages exchanged between one number and a peer. initData takes both numbers from
 * the launch parameters and titles the screen with the peer. setEvent builds the list with an
 * empty placeholder and then fetches xiaohao.smslist for that pair, filling the adapter when the
 * reply succeeds. The title bar's left button closes the screen.
 */
package com.velrenia.duduxiaohao.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.velrenia.duduxiaohao.R;
import com.velrenia.duduxiaohao.entity.SMSDetailEntity;
import com.velrenia.duduxiaohao.network.JddResponse;
import com.velrenia.duduxiaohao.network.JsonCallback;
import com.velrenia.duduxiaohao.ui.BActivity;
import com.velrenia.duduxiaohao.ui.adapter.SMSDetailAdapter;

import java.util.ArrayList;
import java.util.List;

@Layout(R.layout.activity_s_m_s_detail)
@DarkStatusBarTheme(true)
public class SMSDetailActivity extends BActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    /**
     * getData reads both values, so initData must have filled them before setEvent triggers the
     * request.
     */
    private String mobile,peer_no;
    SMSDetailAdapter adapter;
    /**
     * The adapter is built on this list, and replies are appended to it rather than replacing it.
     */
    private List<SMSDetailEntity.ListBean> list=new ArrayList<>();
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
         mobile=parameter.getString("mobile");
         peer_no=parameter.getString("peer_no");
        parameter.getString("othernumer");
        titlebar.setTitle(peer_no);
    }

    @Override
    public void setEvent() {
        adapter=new SMSDetailAdapter(R.layout.item_smsdetail,list);
        LinearLayoutManager manager=new LinearLayoutManager(me);
        recycle.setLayoutManager(manager);
        // The placeholder stays visible until a reply brings rows, and remains if the status is
        // false or the list is null.
        adapter.setEmptyView(getEmptyView(R.mipmap.icon_emptysms,"暂无短信"));
        recycle.setAdapter(adapter);
        // The fetch comes last, after the adapter is attached, so the callback always has an
        // adapter to update.
        getData();
    }

    private void getData() {
        OkGo.<JddResponse<SMSDetailEntity>>post("https://api.example/api")
                .params("method", "xiaohao.smslist")
                .params("token", getToken())
                .params("mobile", mobile)
                .params("peer_no", peer_no)
                .execute(new JsonCallback<JddResponse<SMSDetailEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<SMSDetailEntity>> response) {
                        // Both the status flag and a non-null list are required; any other reply
                        // leaves the current rows untouched.
                        if (response.body().status && response.body().data.getList() != null) {
                            // With the one fetch this screen makes, the shown rows equal exactly
                            // the reply's list, handed back to the adapter through setNewData.
                            list.addAll(response.body().data.getList());
                            adapter.setNewData(list);
                        }
                    }
                });
    }

}
