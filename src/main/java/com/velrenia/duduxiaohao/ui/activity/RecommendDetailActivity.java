/*
 * Lists the call records between one of the user's numbers and one peer, and offers call-back, SMS
 * and delete actions. initData reads mobile, peer_no and name from the launch parameters. setEvent
 * needs those values, since it builds both lists and issues the first fetch with them. The records
 * live in list: getData replaces it from each reply, and delData reads it for the ids to remove,
 * so a delete targets what was last loaded. The delete callback ends by fetching again.
 */
package com.velrenia.duduxiaohao.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.v3.BottomMenu;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.velrenia.duduxiaohao.R;
import com.velrenia.duduxiaohao.entity.RecommendDetailEntity;
import com.velrenia.duduxiaohao.network.HttpUrls;
import com.velrenia.duduxiaohao.network.JddResponse;
import com.velrenia.duduxiaohao.network.JsonCallback;
import com.velrenia.duduxiaohao.ui.BActivity;
import com.velrenia.duduxiaohao.ui.adapter.CommunicationAdapter;
import com.velrenia.duduxiaohao.ui.adapter.RecommendDetailAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The call records between my number (mobile) and one peer (peer_no, shown as name), opened from
 * the call log. The peer's number row calls it back through my number or opens the SMS thread;
 * the title bar's right button deletes these records.
 */
@DarkStatusBarTheme(true)
@Layout(R.layout.activity_communicationdetail)
public class RecommendDetailActivity extends BActivity {
    private TitleBar titlebar;
    private String mobile, peer_no, name;
    private RecommendDetailAdapter adapter;
    /**
     * Replaced by each successful fetch and shared with the adapter through setNewData. It starts
     * empty, so a delete before any load sends an empty id array.
     */
    private List<RecommendDetailEntity.ListBean> list = new ArrayList<>();
    /**
     * Holds only peer_no, which gives the number list a single row.
     */
    private List<String> nums = new ArrayList<>();

    @Override
    public void initView() {
        titlebar = findViewById(R.id.titlebar);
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
                // The menu has one entry, so the index is not checked and any pick deletes.
                BottomMenu.show(me, new String[]{"删除通话记录"}, new OnMenuItemClickListener() {
                    @Override
                    public void onClick(String text, int index) {
                        delData();
                    }
                });
            }
        });
    }

    @Override
    public void initData(JumpParameter parameter) {
        mobile = parameter.getString("mobile");
        peer_no = parameter.getString("peer_no");
        name = parameter.getString("name");
        ((TextView) findViewById(R.id.name)).setText(isNull(name) ? peer_no : name);
        nums.add(peer_no);
    }

    @Override
    public void setEvent() {
        RecyclerView recycle = findViewById(R.id.recycle);
        RecyclerView recyclenums = findViewById(R.id.recyclenums);
        adapter = new RecommendDetailAdapter(R.layout.item_calldetail, list);
        recycle.setLayoutManager(new LinearLayoutManager(me));
        recycle.setAdapter(adapter);
        CommunicationAdapter numAdapter = new CommunicationAdapter(R.layout.item_communication, nums);
        recyclenums.setLayoutManager(new LinearLayoutManager(me));
        recyclenums.setAdapter(numAdapter);
        numAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Position is ignored because the number list has one row. The call button passes
                // the peer first and my number second to callNum.
                switch (view.getId()) {
                    case R.id.call:
                        callNum(peer_no, mobile);
                        break;
                    case R.id.sms:
                        // The SMS screen gets the same pair of numbers, so it opens on this peer.
                        jump(SMSDetailActivity.class, new JumpParameter()
                                .put("mobile", mobile)
                                .put("peer_no", peer_no));
                        break;
                }
            }
        });
        getData();
    }

    private void getData() {
        // The server takes peer_no as a JSON array string; a single number "123" is sent as
        // ["123"].
        JsonArray array = new JsonArray();
        array.add(peer_no);
        OkGo.<JddResponse<RecommendDetailEntity>>post(HttpUrls.BASEURL)
                .params("method", HttpUrls.CALLDETAIL)
                .params("token", getToken())
                .params("mobile", mobile)
                .params("peer_no", array.toString())
                .execute(new JsonCallback<JddResponse<RecommendDetailEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<RecommendDetailEntity>> response) {
                        // On a false status the previous records stay in list and on screen.
                        if (response.body().status) {
                            list = response.body().data.getList();
                            adapter.setNewData(list);
                        }
                    }
                });
    }

    /**
     * Sends the ids of the records shown, with my number as peer_no like the call log's delete,
     * then reloads.
     */
    private void delData() {
        JsonArray array = new JsonArray();
        // Ids are collected in display order; records 5 and 9 give a two-element JSON array.
        for (RecommendDetailEntity.ListBean bean : list) {
            array.add(bean.getId());
        }
        OkGo.<JddResponse>post(HttpUrls.BASEURL)
                .params("method", HttpUrls.DELCALLLIST)
                .params("token", getToken())
                .params("ids", array.toString())
                .params("peer_no", mobile)
                .execute(new JsonCallback<JddResponse>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse> response) {
                        // The message is toasted and the list refetched whatever the status, so
                        // the screen shows what the server kept.
                        toast(response.body().msg);
                        getData();
                    }
                });
    }
}
