/*
 * Shows a paged list of articles fetched from the shop API (articles.getArticleList, type_id 4) in
 * a RecyclerView inside a SmartRefreshLayout, and opens a tapped entry in WebviewActivity. list is
 * the one backing store shared by the adapter, the request callback and the click handler, and
 * page holds the next page to request. setEvent builds the adapter and starts the first request.
 * Pull-to-refresh resets page and list before requesting again, while load-more simply requests
 * the current page. The refresh listener uses adapter, so it must not fire before setEvent has
 * created it.
 */
package com.velrenia.duduxiaohao.ui.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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
import com.velrenia.duduxiaohao.entity.ActivityListEntity;
import com.velrenia.duduxiaohao.network.JddResponse;
import com.velrenia.duduxiaohao.network.JsonCallback;
import com.velrenia.duduxiaohao.ui.BActivity;
import com.velrenia.duduxiaohao.ui.adapter.ActivityListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @Animation      : 活动列表
 */
@DarkStatusBarTheme(true)
@Layout(R.layout.activity_activitylist)
public class ActivityListActivity extends BActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    private ActivityListAdapter adapter;
    /**
     * Passed to the adapter and indexed by click positions, so it must always match what the
     * adapter shows.
     */
    private List<ActivityListEntity.ListBean> list = new ArrayList<>();
    /**
     * One-based number of the next page to request; it advances only after a successful response.
     */
    private int page = 1;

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
                // Load-more requests whatever page currently holds, for example 2 after the first
                // page has arrived.
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing before the request stops old rows from being duplicated when page 1 is
                // appended again, and notifyDataSetChanged empties the view at once.
                page = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                getData();
            }
        });
    }

    @Override
    public void setEvent() {

        adapter = new ActivityListAdapter(R.layout.item_activity, list);
        LinearLayoutManager manager = new LinearLayoutManager(me);
        recycle.setLayoutManager(manager);
        recycle.setAdapter(adapter);
        // The adapter shows this view while list is empty.
        adapter.setEmptyView(getEmptyView(R.mipmap.icon_emptymsg,"暂无通知"));

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes list directly, which relies on the adapter showing list in the
                // same order.
                int id = list.get(position).getId();
                // type is 1, and the item's jianjie, cover (under img) and title are sent along
                // with a page url built from the item id.
                jump(WebviewActivity.class, new JumpParameter()
                        .put("url", "http://h5.shop.example/h5/act_dts?activity_id=" + id)
                        .put("type", 1)
                .put("jianjie",list.get(position).getJianjie())
                        .put("img",list.get(position).getCover())
                        .put("title",list.get(position).getTitle()));
            }
        });
        // Loads page 1 when the screen first appears, without waiting for a pull.
        getData();
    }

    @Override
    public void initData(JumpParameter parameter) {

    }

    /**
     * 网络获取通知
     */
    private void getData() {
        // Each request asks for limit 10 items, and a page shorter than 10 is treated as the last
        // one.
        OkGo.<JddResponse<ActivityListEntity>>post("https://mobile.shop.example/api")
                .params("method", "articles.getArticleList")
                .params("type_id", 4)
                .params("page", page)
                .params("limit", 10)
                .execute(new JsonCallback<JddResponse<ActivityListEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<ActivityListEntity>> response) {
                        // finishRefresh runs on every successful reply, so the pull indicator
                        // stops whichever gesture started the request.
                        refresh.finishRefresh();
                        if (response.body().status){
                            // Example: if page 3 returns 7 items, loading ends for good, while a
                            // full page of 10 leaves load-more open; an empty page also counts as
                            // short.
                            if (response.body().data.getList().size() < 10) refresh.finishLoadMoreWithNoMoreData(); else refresh.finishLoadMore();
                            list.addAll(response.body().data.getList());
                            // setNewData receives the same list that addAll just extended, so the
                            // adapter redraws from it.
                            adapter.setNewData(list);
                            // page grows only here, so a failed or rejected request retries the
                            // same page next time.
                            page++;
                        }else {
                            // A reply with status false stops further loading and leaves list and
                            // page untouched.
                            refresh.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void onError(Response<JddResponse<ActivityListEntity>> response) {
                        // Both loaders are finished after the base error handling without marking
                        // no-more-data, so load-more stays possible and page is unchanged.
                        super.onError(response);
                        refresh.finishRefresh();
                        refresh.finishLoadMore();
                    }
                });
    }
}
