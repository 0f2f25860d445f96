/*
 * Searches a paged list of phone numbers by one filter at a time: an operator, a number rule, a
 * province and city, or a typed full or tail number. Each filter path stores its own value, blanks
 * the other remembered filters, resets page to 1, clears the shared list and calls getData.
 * Pull-to-refresh and load-more replay the remembered values. getData appends each successful page
 * into the list the adapter already wraps and then advances page. The operator, rule and area
 * dialogs are each filled by a separate request that also passes the current selection along.
 */
package com.velrenia.duduxiaohao.ui.activity;

import android.view.View;
import android.widget.EditText;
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
@Layout(R.layout.activity_search)
public class SearchActivity extends BActivity {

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
    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.edit2)
    EditText edit2;
    @BindView(R.id.search)
    TextView search;
    /**
     * 1 shows the full-number field `edit` and any other value shows the tail-number field
     * `edit2`; it also decides how the search button builds its pattern.
     */
    private int type;
    private TelNumAdapter adapter;
    /**
     * Single list shared with the adapter: getData appends into it, every filter change clears it,
     * and item clicks index into it by position.
     */
    private List<TelNumberEntity.ListBean> list = new ArrayList<>();
    /**
     * Next page to request; getData increments it only after a successful page, so after an error
     * load-more asks for the same page again.
     */
    private int page=1;
    private OperatorsDialog operatorsDialog;
    /**
     * Remembered filter values replayed by refresh and load-more; 0 here and "" in the string
     * fields are what each filter path sends for a filter that is not in use.
     */
    private int operators;
    private LawDialog lawDialog;
    private String lianghaoguize;
    /**
     * Holds the 11-character pattern built by the search button; `haoduan` is only ever set to ""
     * in this class and is sent as the keyword parameter.
     */
    private String jingzhun;
    private AddressDialog addressDialog;
    /**
     * Province and city chosen in AddressDialog; getCity stores the province and blanks the city
     * before the city list is fetched.
     */
    private String pro,cit;
    private String showNum;
    private String haoduan;
    private String num;

    @Override
    public void initView() {
        // Load more repeats the remembered operator, `jingzhun`, `haoduan`, rule, province and city
        // values with the current `page`.
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getData(operators, jingzhun, haoduan, lianghaoguize, pro, cit);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Starts over from page 1 with an emptied list, notifying at once so stale rows
                // disappear before the reply arrives.
                page=1;
                list.clear();
                adapter.notifyDataSetChanged();
                getData(operators, jingzhun,haoduan, lianghaoguize, pro, cit);
            }
        });
    }

    @Override
    public void initData(JumpParameter bundle) {
        type = bundle.getInt("type");
        if (type == 1) {//全号码
            edit.setVisibility(View.VISIBLE);
            edit2.setVisibility(View.GONE);
        } else {
            edit2.setVisibility(View.VISIBLE);
            edit.setVisibility(View.GONE);
        }
    }

    @Override
    public void setEvent() {
        // The adapter wraps `list` itself, so later appends and clears need only a notify; the
        // refresh callbacks set in initView dereference `adapter` and so depend on this having
        // run.
        adapter = new TelNumAdapter(R.layout.item_telnum, list);
        LinearLayoutManager manager = new LinearLayoutManager(me);
        recycle.setLayoutManager(manager);
        recycle.setAdapter(adapter);
        // Shown whenever the list is empty, for example after a filter whose first page returns no
        // rows.
        adapter.setEmptyView(getEmptyView(R.mipmap.icon_emptynum, "暂无搜索结果"));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the row from `list` by position, which relies on the adapter and the list
                // holding the same rows.
                jump(NumDetailActivity.class, new JumpParameter().put("mobile", list.get(position).getMobile()));
            }
        });

        operatorsDialog = new OperatorsDialog(me, "选择运营商");
        operatorsDialog.setListener(new OperatorsDialog.OnbtnClickListener() {
            @Override
            public void buttons(int operators) {
                // An operator choice keeps only the operator; every other remembered filter is
                // blanked so load-more does not mix them.
                SearchActivity.this.operators = operators;
                jingzhun="";
                haoduan="";
                lianghaoguize="";
                pro="";
                cit="";
                page=1;
                list.clear();
                adapter.notifyDataSetChanged();
                getData(operators, "", "", "", "", "");
            }
        });

        lawDialog = new LawDialog(me, "选择靓号规则");
        lawDialog.setListener(new LawDialog.OnbtnClickListener() {
            @Override
            public void buttons(String lianghaoguize, String name) {
                // Choosing a rule resets the operator to 0 and clears `jingzhun`, `haoduan` and the
                // area. `lianghaoguize` is kept so the dialog can preselect it next time.
                operators=0;
                jingzhun="";
                haoduan="";
                pro="";
                cit="";
                SearchActivity.this.lianghaoguize = lianghaoguize;
                page=1;
                list.clear();
                adapter.notifyDataSetChanged();
                getData(0, "", "", lianghaoguize,  "", "");
            }
        });

        addressDialog=new AddressDialog(me,0);
        addressDialog.setListener(new AddressDialog.OnbtnClickListener() {
            @Override
            public void getProvince(String prov, String city) {
                // Last step of the area dialog: the chosen province and city become the only
                // active filter.
                pro=prov;
                cit=city;
                operators=0;
                jingzhun="";
                haoduan="";
                lianghaoguize="";
                page=1;
                list.clear();
                adapter.notifyDataSetChanged();
                getData(0, "", "", "", prov, city);
            }

            @Override
            public void getCity(String data) {
                // Choosing a province fetches its cities with type 1 instead of searching; the
                // list and page stay untouched until a city is picked.
                pro=data;
                cit="";
                getAddress(data, 1);
            }
        });
    }


    @OnClick({R.id.law, R.id.company, R.id.address, R.id.search, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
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
                getAddress("",0);
                break;
            case R.id.search:
                if (type == 1) {//全号码
                    String s = edit.getText().toString();
                    if (isNull(s)) {
                        toast("请输入搜索内容");
                        return;
                    }
                    // pad to 11 characters with "_" wildcards
                    while (s.length() < 11) {
                        // Each pass adds one character: input "138" runs eight passes and gives
                        // "138________"; input already 11 or more characters long skips the loop
                        // and is sent as typed.
                        s = s + "_";
                    }
                    operators=0;
                    lianghaoguize="";
                    pro="";
                    cit="";
                    jingzhun=s;
                    page=1;
                    list.clear();
                    adapter.notifyDataSetChanged();
                    getData(0, s, "", "","", "");
                } else {//手机尾号
                    String s = edit2.getText().toString();
                    if (isNull(s)) {
                        toast("请输入搜索内容");
                        return;
                    }
                    operators=0;
                    lianghaoguize="";
                    pro="";
                    cit="";
                    // Seven leading underscores put the typed tail at the end of the pattern:
                    // "8888" becomes "_______8888", 11 characters; tails of other lengths are not
                    // adjusted.
                    jingzhun="_______"+s;
                    page=1;
                    list.clear();
                    adapter.notifyDataSetChanged();
                    getData(0,  "_______" + s, "", "",  "", "");
                }
                break;
        }
    }


    /**
     * Requests one page of 10 numbers for the given filters at the current `page`; callers must
     * already have reset page and list when the filters changed. The parameters shadow the fields
     * of the same names, so the values sent are the arguments, not the fields.
     */
    private void getData(int operator_type, String jingzhun, String keyword, String rule_id, String prov, String city) {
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
                        refresh.finishRefresh();
                        refresh.finishLoadMore();
                        // On success the page's rows are appended to the shared list and page
                        // advances; setNewData is handed that same list instance.
                        if (response.body().status) {
                            list.addAll(response.body().data.getList());
                            adapter.setNewData(list);
                            page++;
                        }else {
                            // A false status is treated as the end of the results: on page 1 the
                            // still-empty list is set so the empty view shows, and load-more is
                            // closed for further pages.
                            if (page==1){
                                adapter.setNewData(list);
                            }
                            refresh.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void onError(Response<JddResponse<TelNumberEntity>> response) {
                        // Only the refresh and load-more indicators are stopped; page and list
                        // stay as they were.
                        super.onError(response);
                        refresh.finishRefresh();
                        refresh.finishLoadMore();
                    }
                });
    }


    /**
     * Fetches the operator types and opens the dialog with the current `operators` value; nothing
     * is shown when the status is false.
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
     * Same pattern as getOperators but sent as a GET: the rule list goes to the dialog together
     * with the remembered rule.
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
     * Loads provinces when called with "" and type 0 from the address button, or a province's
     * cities when called from getCity with type 1. The `type` parameter shadows the search-mode
     * field, and the dialog also receives the current pro and cit.
     */
    private void getAddress(String prov,int type) {
        OkGo.<JddResponse<List<AddressEntity>>>post("https://mobile.example/api")
                .params("method", "shouye.getarea")
                .params("prov", prov)
                .execute(new JsonCallback<JddResponse<List<AddressEntity>>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<List<AddressEntity>>> response) {
                        if (response.body().status) {
                            addressDialog.setData(response.body().data,type, pro, cit);
                            addressDialog.show();
                        }
                    }
                });
    }
}
