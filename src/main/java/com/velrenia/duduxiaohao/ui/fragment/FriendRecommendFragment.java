/*
 * Shows a paged list of recommended friends fetched from the user.friendrecommend method, with
 * pull-to-refresh and load-more. setEvent builds the adapter over the shared list and makes the
 * first request. initView only registers the refresh listener, which calls getData again. Each
 * response with a true status appends to the list and advances page. A refresh first resets page
 * to 1 and empties the list, so the list is rebuilt from the start.
 */
package com.velrenia.duduxiaohao.ui.fragment;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kongzue.baseframework.interfaces.Layout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.velrenia.duduxiaohao.R;
import com.velrenia.duduxiaohao.entity.RecommendListEntity;
import com.velrenia.duduxiaohao.network.JddResponse;
import com.velrenia.duduxiaohao.network.JsonCallback;
import com.velrenia.duduxiaohao.ui.BFragment;
import com.velrenia.duduxiaohao.ui.adapter.RecommendAdapter;

import java.util.ArrayList;
import java.util.List;

@Layout(R.layout.fragment_order)
public class FriendRecommendFragment extends BFragment {
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.recycle)
    RecyclerView recycle;

    private RecommendAdapter adapter;
    private int type;
    /**
     * Next page to request; it advances only after a successful page and is reset to 1 by refresh.
     */
    private int page = 1;

    /**
     * Backing list shared with the adapter; pages are appended to it in place.
     */
    private List<RecommendListEntity.ListBean> list = new ArrayList<>();

    @Override
    public void initView() {

        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                getData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getData();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void setEvent() {
        // The adapter is created here rather than in initView, so the refresh listener relies on
        // setEvent having run before the first gesture.
        adapter = new RecommendAdapter(R.layout.item_recommend, list);
        LinearLayoutManager manage = new LinearLayoutManager(me);
        recycle.setLayoutManager(manage);
        adapter.setEmptyView(getEmptyView(R.mipmap.icon_emptyfriend, "暂无推荐的朋友"));

        recycle.setAdapter(adapter);

        // Loads page 1 once the list is wired up.
        getData();
    }

    private void getData() {
        // Requests a page of at most 10 recommendations, sending page and type as zong_status.
        OkGo.<JddResponse<RecommendListEntity>>post("https://mobile.sample-service.example/api")
                .params("method", "user.friendrecommend")
                .params("token", getToken())
                .params("page", page)
                .params("zong_status", type)
                .params("limit", 10)
                .execute(new JsonCallback<JddResponse<RecommendListEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<RecommendListEntity>> response) {
                        refresh.finishRefresh();
                        // A false status is taken as the end of data: load more finishes with no
                        // more data and page is not advanced.
                        if (response.body().status) {
                            refresh.finishLoadMore();
                            list.addAll(response.body().data.getList());
                            adapter.setNewData(list);
                            page++;
                        } else {
                            refresh.finishLoadMoreWithNoMoreData();
                        }

                    }

                    @Override
                    public void onError(Response<JddResponse<RecommendListEntity>> response) {
                        super.onError(response);
                        refresh.finishRefresh();
                        refresh.finishLoadMore();
                    }
                });
    }
}
