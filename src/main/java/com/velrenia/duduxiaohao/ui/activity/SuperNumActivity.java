/*
 * Lists phone numbers fetched a page at a time from a remote API, filtered by operator type, a
 * rule id and a province/city chosen in three dialogs. Every filter change and every
 * pull-to-refresh sets page back to 1, clears the shared list and calls getData. getData appends
 * the returned rows to the list the adapter shows, and it advances page only when a full page of
 * 10 came back. Load-more calls getData again with the current page. The refresh listener set in
 * initView uses the adapter created in setEvent, so no refresh may fire before setEvent has run.
 */
package com.velrenia.duduxiaohao.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.velrenia.duduxiaohao.R;
import com.velrenia.duduxiaohao.entity.AddressEntity;
import com.velrenia.duduxiaohao.entity.LawEntity;
import com.velrenia.duduxiaohao.entity.OperatorsEntity;
import com.velrenia.duduxiaohao.entity.TelNumberEntity;
import com.velrenia.duduxiaohao.network.JddResponse;
import com.velrenia.duduxiaohao.network.JsonCallback;
import com.velrenia.duduxiaohao.ui.BActivity;
import com.velrenia.duduxiaohao.ui.adapter.TelNumAdapter;
import com.velrenia.duduxiaohao.ui.dialog.AddressDialog;
import com.velrenia.duduxiaohao.ui.dialog.LawDialog;
import com.velrenia.duduxiaohao.ui.dialog.OperatorsDialog;

import java.util.ArrayList;
import java.util.List;

@DarkStatusBarTheme(true)
@Layout(R.layout.activity_super_num)
public class SuperNumActivity extends BActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.tx_law)
    TextView txLaw;
    @BindView(R.id.rela_law)
    RelativeLayout relaLaw;
    @BindView(R.id.company)
    TextView company;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * Not reassigned in this class, so each list request sends it as the empty string.
     */
    private String jingzhun = "";
    /**
     * Sent as the keyword parameter of each list request, except the first one in setEvent, which
     * passes an empty string literal.
     */
    private String haoduan;
    /**
     * Rule id picked in LawDialog; sent as rule_id and handed back to the dialog each time it is
     * reopened.
     */
    private String lianghaoguize = "";
    /**
     * Province and city from the address dialog, sent as prov and city. getCity sets cit back to
     * empty when a new province is picked.
     */
    private String pro = "";
    private String cit = "";
    /**
     * Next page to request, starting at 1. getData increments it only after a full page; filter
     * changes and refresh reset it to 1.
     */
    private int page = 1;
    private LawDialog lawDialog;
    /**
     * Operator type chosen in OperatorsDialog. It defaults to 0, the same value the first request
     * in setEvent sends.
     */
    private int operators;
    private OperatorsDialog operatorsDialog;
    private AddressDialog addressDialog;
    /**
     * Backing list shared with the adapter; getData appends to it and filter callbacks clear it.
     */
    private List<TelNumberEntity.ListBean> list = new ArrayList<>();
    private TelNumAdapter adapter;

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
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests the current page, which the last full-page response already advanced,
                // so rows are appended after the existing ones.
                getData(operators, jingzhun, haoduan, lianghaoguize, pro, cit);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting and clearing before the request makes the response replace the list
                // rather than append to it. notifyDataSetChanged empties the screen at once
                // instead of leaving stale rows during the fetch.
                page = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                getData(operators, jingzhun, haoduan, lianghaoguize, pro, cit);
            }
        });
    }

    @Override
    public void initData(JumpParameter parameter) {

    }

    @Override
    public void setEvent() {
        // The adapter is built over the same list instance that getData appends to and the
        // callbacks clear.
        adapter = new TelNumAdapter(R.layout.item_telnum, list);
        LinearLayoutManager manager = new LinearLayoutManager(me);
        recycle.setLayoutManager(manager);
        recycle.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the shared list, which matches the adapter's rows because both
                // use the same instance.
                jump(NumDetailActivity.class, new JumpParameter().put("mobile", list.get(position).getMobile()));
            }
        });
        operatorsDialog = new OperatorsDialog(me,"选择运营商");
        operatorsDialog.setListener(new OperatorsDialog.OnbtnClickListener() {
            @Override
            public void buttons(int operatorType) {
                // Each filter callback follows the same order: store the filter, reset the page,
                // clear and notify, then refetch with all current filters.
                operators = operatorType;
                page = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                getData(operators, jingzhun, haoduan, lianghaoguize, pro, cit);
            }
        });
        lawDialog = new LawDialog(me,"选择靓号规则");
        lawDialog.setListener(new LawDialog.OnbtnClickListener() {
            @Override
            public void buttons(String id, String name) {
                txLaw.setText(name);
                lianghaoguize = id;
                page = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                getData(operators, jingzhun, haoduan, lianghaoguize, pro, cit);
            }
        });
        addressDialog = new AddressDialog(me, 0);
        addressDialog.setListener(new AddressDialog.OnbtnClickListener() {
            @Override
            public void getProvince(String prov, String city) {
                pro = prov;
                cit = city;
                page = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                getData(operators, jingzhun, haoduan, lianghaoguize, pro, cit);
            }

            @Override
            public void getCity(String prov) {
                pro = prov;
                cit = "";
                getAddress(prov, 1);
            }
        });
        // First load with operator 0 and every text filter empty; page is still 1 here.
        getData(0, "", "", "", "", "");
    }

    @OnClick({R.id.rela_law, R.id.company, R.id.address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rela_law:
                getLaw();
                break;
            case R.id.company:
                getOperators();
                break;
            case R.id.address:
                // Empty province and type 0 ask for the top-level area list.
                getAddress("",0);
                break;
        }
    }

    /**
     * 获取列表
     */
    private void getData(int operator_type, String jingzhun, String keyword, String rule_id, String prov, String city) {
        // A new first page turns load-more back on, since an earlier short page may have called
        // finishLoadMoreWithNoMoreData.
        if (page == 1) refresh.setNoMoreData(false);
        // Rows are requested 10 at a time, and the limit of 10 here must match the size check in
        // onSuccess.
        OkGo.<JddResponse<TelNumberEntity>>post("https://api.example/api")
                .params("method","haochi.getlist")
                .params("operator_type", operator_type)
                .params("jingzhun", jingzhun)
                .params("keyword", keyword)
                .params("prov", prov)
                .params("city", city)
                .params("rule_id", rule_id)
                .params("page", page)
                .params("limit", 10)
                .execute(new JsonCallback<JddResponse<TelNumberEntity>>(me,1) {
                    @Override
                    public void onSuccess(Response<JddResponse<TelNumberEntity>> response) {
                        // The same callback serves refresh and load-more, so both finish calls are
                        // made to stop whichever indicator is running.
                        refresh.finishRefresh();
                        refresh.finishLoadMore();
                        if (response.body().status) {
                            // Example: page 1 returns 10 rows, so page becomes 2. Page 2 then
                            // returns 4 rows, so the list holds 14, load-more is marked finished
                            // and page stays at 2.
                            list.addAll(response.body().data.getList());
                            adapter.setNewData(list);
                            if (response.body().data.getList().size() < 10) {
                                refresh.finishLoadMoreWithNoMoreData();
                            } else {
                                page = page + 1;
                            }
                        } else {
                            if (page == 1) {
                                list = response.body().data.getList();
                                adapter.setNewData(list);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<JddResponse<TelNumberEntity>> response) {
                        // Without these finish calls the refresh header or load-more footer would
                        // keep spinning after a failed request.
                        super.onError(response);
                        refresh.finishRefresh();
                        refresh.finishLoadMore();
                    }
                });
    }

    //获取运营商
    private void getOperators() {
        // Operator types are fetched on every tap. The current operators value is passed so the
        // dialog gets the existing choice, and the dialog is shown only when status is true.
        OkGo.<JddResponse<List<OperatorsEntity>>>post("https://api.example/api")
                .params("method","shouye.getoperatortype")
                .execute(new JsonCallback<JddResponse<List<OperatorsEntity>>>(me,1) {
                    @Override
                    public void onSuccess(Response<JddResponse<List<OperatorsEntity>>> response) {
                        if (response.body().status) {
                            operatorsDialog.setData(response.body().data, operators);
                            operatorsDialog.show();
                        }
                    }
                });
    }

    //获取靓号规则
    private void getLaw() {
        // Unlike the other requests here, this one is a GET. The current rule id goes to the
        // dialog with the data.
        OkGo.<JddResponse<List<LawEntity>>>get("https://api.example/api")
                .params("method","shouye.getphonerule")
                .execute(new JsonCallback<JddResponse<List<LawEntity>>>(me,1) {
                    @Override
                    public void onSuccess(Response<JddResponse<List<LawEntity>>> response) {
                        if (response.body().status) {
                            lawDialog.setData(response.body().data, lianghaoguize);
                            lawDialog.show();
                        }
                    }
                });
    }

    //获取地址
    private void getAddress(String prov, int type) {
        // The dialog receives type plus the current pro and cit. When called from getCity, pro
        // already holds the new province and cit is empty.
        OkGo.<JddResponse<List<AddressEntity>>>post("https://api.example/api")
                .params("method","shouye.getarea")
                .params("prov", prov)
                .execute(new JsonCallback<JddResponse<List<AddressEntity>>>(me,1) {
                    @Override
                    public void onSuccess(Response<JddResponse<List<AddressEntity>>> response) {
                        if (response.body().status) {
                            addressDialog.setData(response.body().data, type,pro,cit);
                            addressDialog.show();
                        }
                    }
                });
    }

}
