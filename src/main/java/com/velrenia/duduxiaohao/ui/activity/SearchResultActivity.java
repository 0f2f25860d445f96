/*
 * Shows a paged list of phone numbers from the server's haochi.getlist method, filtered by a digit
 * pattern, a keyword, an operator, a number rule and a province and city. The search button, the
 * three filter dialogs and the pull gestures of the refresh layout all lead into getData. getData
 * reads the shared fields operators, jingzhun, haoduan, lianghaoguize, pro and cit, plus the page
 * counter. A new search or filter change first resets page to 1 and empties list, because getData
 * only appends; a load-more call leaves both alone so the next page lands below. Tapping a row
 * opens NumDetailActivity for that number.
 */
package com.velrenia.duduxiaohao.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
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
@Layout(R.layout.activity_searchresult)
public class SearchResultActivity extends BActivity {
    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.edit2)
    EditText edit2;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.law)
    TextView law;
    @BindView(R.id.company)
    TextView company;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    private OperatorsDialog operatorsDialog;
    private LawDialog lawDialog;
    private AddressDialog addressDialog;
    private String showNum;
    private String num;
    /**
     * Digit pattern sent as jingzhun: first the num launch parameter, then the typed digits padded
     * to 11 characters in modes 1 and 2, or empty in mode 3.
     */
    private String jingzhun;
    /**
     * Text typed in mode 3, passed to getData as its keyword argument.
     */
    private String haoduan;
    /**
     * Rule id picked in LawDialog, sent as rule_id.
     */
    private String lianghaoguize;
    private String pro;
    private String cit;
    /**
     * Operator id picked in OperatorsDialog; the very first request sends 0 whatever this holds.
     */
    private int operators;
    /**
     * Search mode from the launch parameters: mode 2 reads edit2, modes 1 and 3 read edit, and the
     * mode decides how the search button builds the request.
     */
    private int type = 1;
    private TelNumAdapter adapter;
    /**
     * Rows handed to the adapter; getData appends each successful page and can swap in a new list
     * object after a failed first page, so the click listener reads this field at click time.
     */
    private List<TelNumberEntity.ListBean> list = new ArrayList<>();
    /**
     * Next page to request; getData advances it only after a full page of 10 rows.
     */
    private int page = 1;

    @Override
    public void initView() {
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more keeps page and list, so the page fetched is appended to the rows
                // already shown.
                getData(operators, jingzhun, haoduan, lianghaoguize, pro, cit);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-to-refresh restarts from page 1. Clearing list is needed because getData
                // appends, and page 1 also makes getData turn loading-more back on. adapter is
                // assigned only in setEvent.
                page = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                getData(operators, jingzhun, haoduan, lianghaoguize, pro, cit);
            }
        });
    }

    @Override
    public void initData(JumpParameter parameter) {
        // num becomes the initial jingzhun pattern used by the first request in setEvent.
        showNum = parameter.getString("shownum");
        jingzhun = parameter.getString("num");

        type = parameter.getInt("type");
        // Type 2 shows edit2 and hides edit; any other value shows edit, which modes 1 and 3 both
        // read.
        if (type == 2) {
            edit2.setVisibility(View.VISIBLE);
            edit.setVisibility(View.GONE);
        } else {
            edit.setVisibility(View.VISIBLE);
            edit2.setVisibility(View.GONE);
        }
    }

    @Override
    public void setEvent() {
        adapter = new TelNumAdapter(R.layout.item_telnum, list);
        LinearLayoutManager manager = new LinearLayoutManager(me);
        recycle.setLayoutManager(manager);
        recycle.setAdapter(adapter);
        // The empty view appears whenever the adapter has no rows, for example after a first page
        // with a failed status.
        adapter.setEmptyView(getEmptyView(R.mipmap.icon_emptysearch, "暂无搜索结果，换个号码试试吧"));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes list, the same rows last passed to setNewData.
                jump(NumDetailActivity.class, new JumpParameter().put("mobile", list.get(position).getMobile()));
            }
        });

        // The first load uses only the passed pattern, with operator 0 and an empty keyword, rule
        // and area, regardless of the fields.
        getData(0, jingzhun, "", "", "", "");

        // Each filter dialog stores its choice in a field and restarts the search from page 1,
        // keeping the other filters as they are.
        operatorsDialog = new OperatorsDialog(me, "选择运营商");
        operatorsDialog.setListener(new OperatorsDialog.OnbtnClickListener() {
            @Override
            public void buttons(int id) {
                operators = id;
                page = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                getData(operators, jingzhun, haoduan, lianghaoguize, pro, cit);
            }
        });
        lawDialog = new LawDialog(me, "选择靓号规则");
        lawDialog.setListener(new LawDialog.OnbtnClickListener() {
            @Override
            public void buttons(String id, String name) {
                lianghaoguize = id;
                page = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                getData(operators, jingzhun, haoduan, lianghaoguize, pro, cit);
            }
        });
        addressDialog = new AddressDialog(me, 0);
        // Picking an address takes two steps. Choosing a province calls getCity, which records it,
        // clears any city and reloads the area list at level 1. Choosing a city then calls
        // getProvince with both values and restarts the search.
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
                // The number list is not reloaded here; only the second step triggers a search.
                pro = prov;
                cit = "";
                getAddress(prov, 1);
            }
        });
    }

    @OnClick({R.id.search, R.id.back, R.id.law, R.id.company, R.id.address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search:
                // Mode 1 pads the typed digits on the right with underscores to 11 characters: 138
                // becomes 138 followed by 8 underscores. Input of 11 or more characters is sent
                // unchanged.
                if (type == 1) {
                    if (isNull(edit.getText().toString())) {
                        toast("请输入号码");
                        return;
                    }
                    page = 1;
                    list.clear();
                    adapter.notifyDataSetChanged();
                    jingzhun = edit.getText().toString();

                    while (jingzhun.length() < 11) {
                        jingzhun = jingzhun + "_";
                    }

                    // Hides the keyboard before the request goes out.
                    showIME(false, edit);
                    getData(operators, jingzhun, haoduan, lianghaoguize, pro, cit);
                } else if (type == 2) {
                    if (isNull(edit2.getText().toString())) {
                        toast("请输入号码");
                        return;
                    }
                    page = 1;
                    list.clear();
                    adapter.notifyDataSetChanged();
                    jingzhun = edit2.getText().toString();

                    while (jingzhun.length() < 11) {
                        jingzhun = "_" + jingzhun;
                    }

                    showIME(false, edit2);
                    getData(operators, jingzhun, haoduan, lianghaoguize, pro, cit);
                } else if (type == 3) {
                    if (isNull(edit.getText().toString())) {
                        toast("请输入号码");
                        return;
                    }
                    page = 1;
                    list.clear();
                    adapter.notifyDataSetChanged();
                    jingzhun = "";
                    haoduan = edit.getText().toString();

                    showIME(false, edit);
                    getData(operators, jingzhun, haoduan, lianghaoguize, pro, cit);
                }
                break;
            case R.id.back:
                finish();
                break;
            case R.id.law:
                getLaw();
                break;
            case R.id.company:
                getOperators();
                break;
            case R.id.address:
                // An empty prov with level 0 opens the dialog at its first level; the province
                // picked there leads on to getCity.
                getAddress("", 0);
                break;
        }
    }

    /**
     * Posts one page request for the page field with limit 10. Callers fill keyword from haoduan
     * and rule_id from lianghaoguize. On page 1 it first clears the layout's no-more-data state,
     * so a fresh search can page again.
     */
    private void getData(int operator_type, String jingzhun, String keyword, String rule_id, String prov, String city) {
        if (page == 1) refresh.setNoMoreData(false);
        OkGo.<JddResponse<TelNumberEntity>>post("https://mobile.example/api")
                .params("method", "haochi.getlist")
                .params("operator_type", operator_type)
                .params("jingzhun", jingzhun)
                .params("keyword", keyword)
                .params("rule_id", rule_id)
                .params("page", page)
                .params("prov", prov)
                .params("city", city)
                .params("limit", 10)
                .execute(new JsonCallback<JddResponse<TelNumberEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<TelNumberEntity>> response) {
                        // Both finish calls run because one callback serves pull-to-refresh,
                        // load-more and direct searches alike.
                        refresh.finishRefresh();
                        refresh.finishLoadMore();
                        if (response.body().status) {
                            list.addAll(response.body().data.getList());
                            adapter.setNewData(list);

                            // Fewer than 10 rows marks the last page: loading more is switched off
                            // and page stays put. For example, page 1 returns 10 rows and page
                            // becomes 2; page 2 returns 4, so no further loads run.
                            if (response.body().data.getList().size() < 10) {
                                refresh.finishLoadMoreWithNoMoreData();
                                return;
                            }

                            page++;
                        } else if (page == 1) {
                            list = response.body().data.getList();
                            adapter.setNewData(list);
                        }
                    }

                    @Override
                    public void onError(Response<JddResponse<TelNumberEntity>> response) {
                        super.onError(response);
                        refresh.finishRefresh();
                        refresh.finishLoadMore();
                    }
                });
    }

    /**
     * Fetches operator types each time the company button is pressed and opens the dialog with the
     * current operators id. A failed status opens nothing.
     */
    private void getOperators() {
        OkGo.<JddResponse<List<OperatorsEntity>>>post("https://mobile.example/api")
                .params("method", "shouye.getoperatortype")
                .execute(new JsonCallback<JddResponse<List<OperatorsEntity>>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<List<OperatorsEntity>>> response) {
                        if (response.body().status) {
                            operatorsDialog.setData(response.body().data, operators);
                            operatorsDialog.show();
                        }
                    }
                });
    }

    /**
     * Fetches number rules the same way, passing the current lianghaoguize with the list.
     */
    private void getLaw() {
        OkGo.<JddResponse<List<LawEntity>>>get("https://mobile.example/api")
                .params("method", "shouye.getphonerule")
                .execute(new JsonCallback<JddResponse<List<LawEntity>>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<List<LawEntity>>> response) {
                        if (response.body().status) {
                            lawDialog.setData(response.body().data, lianghaoguize);
                            lawDialog.show();
                        }
                    }
                });
    }

    /**
     * Loads areas for prov and opens addressDialog at the given level. The address button calls it
     * with an empty prov and level 0; getCity calls it with the chosen province and level 1.
     */
    private void getAddress(String prov, int level) {
        OkGo.<JddResponse<List<AddressEntity>>>post("https://mobile.example/api")
                .params("method", "shouye.getarea")
                .params("prov", prov)
                .execute(new JsonCallback<JddResponse<List<AddressEntity>>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<List<AddressEntity>>> response) {
                        if (response.body().status) {
                            // level is 0 for provinces and 1 for cities. The current pro and cit are
                            // passed so the dialog can show the existing selection.
                            addressDialog.setData(response.body().data, level, pro, cit);
                            addressDialog.show();
                        }
                    }
                });
    }
}
