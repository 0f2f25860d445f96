/*
 * Loads the wallet ledger from the server page by page and appends each page to list, which the
 * adapter shows. page is the next page to request. It starts at 1, grows by one after each
 * successful page, and returns to 1 on pull to refresh, which also empties the list. type is
 * stored in the fragment arguments, so it survives the fragment being recreated through the empty
 * constructor.
 */
package com.velrenia.duduxiaohao.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kongzue.baseframework.interfaces.Layout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.velrenia.duduxiaohao.R;
import com.velrenia.duduxiaohao.entity.BalanceListEntity;
import com.velrenia.duduxiaohao.network.HttpUrls;
import com.velrenia.duduxiaohao.network.JddResponse;
import com.velrenia.duduxiaohao.network.JsonCallback;
import com.velrenia.duduxiaohao.ui.BFragment;
import com.velrenia.duduxiaohao.ui.adapter.BalanceAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The wallet ledger of one kind, ten rows per page with pull to refresh and load more. type 1 is
 * income, 2 expense; it is sent as type.
 */
@Layout(R.layout.fragment_order)
public class BalanceFragment extends BFragment {
    private RecyclerView recycle;
    private SmartRefreshLayout refresh;
    private BalanceAdapter adapter;
    private int page = 1;
    private int type;
    private List<BalanceListEntity.DataBean> list = new ArrayList<>();

    /**
     * Used when the fragment is recreated; type then comes from the arguments in initData.
     */
    public BalanceFragment() {
    }

    public BalanceFragment(int type) {
        this.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }

    @Override
    public void initView() {
        recycle = rootView.findViewById(R.id.recycle);
        refresh = rootView.findViewById(R.id.refresh);
        // The listener reads adapter, which setEvent creates, so refresh and load more work only
        // after setEvent has run.
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reset before the request so the first page is fetched into an empty list;
                // without the clear, page 1 would be appended after the old rows.
                page = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                getData();
            }
        });
    }

    @Override
    public void initData() {
        type = getArguments().getInt("type");
    }

    @Override
    public void setEvent() {
        adapter = new BalanceAdapter(R.layout.item_balance, list);
        recycle.setLayoutManager(new LinearLayoutManager(me));
        adapter.setEmptyView(getEmptyView(R.mipmap.icon_emptyorder, "暂无明细"));
        recycle.setAdapter(adapter);
        getData();
    }

    private void getData() {
        OkGo.<JddResponse<BalanceListEntity>>post(HttpUrls.BASEURL)
                .params("method", HttpUrls.BALANCELIST)
                .params("token", getToken())
                .params("type", type)
                .params("page", page)
                .params("limit", 10)
                .execute(new JsonCallback<JddResponse<BalanceListEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<BalanceListEntity>> response) {
                        // The refresh header is closed on either status. Load more is closed
                        // normally only when data came back; otherwise it is marked as having no
                        // more data.
                        refresh.finishRefresh();
                        if (response.body().status) {
                            refresh.finishLoadMore();
                            // Example: the first load asks for page 1 with limit 10 and then sets
                            // page to 2, so the next load more asks for page 2.
                            list.addAll(response.body().data.getData());
                            adapter.setNewData(list);
                            page++;
                        } else {
                            refresh.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void onError(Response<JddResponse<BalanceListEntity>> response) {
                        super.onError(response);
                        // On a network error both indicators stop and page stays unchanged, so the
                        // same page is requested again.
                        refresh.finishRefresh();
                        refresh.finishLoadMore();
                    }
                });
    }
}
