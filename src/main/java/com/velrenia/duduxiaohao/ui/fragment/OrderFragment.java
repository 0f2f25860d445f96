/*
 * Shows a paged list of orders filtered by a status code, loading ten rows per request from the
 * xiaohaoOrder.getlist method and appending each page to one list that the adapter also holds. The
 * status comes in through the constructor and is saved in the arguments Bundle, and initData reads
 * it back from there. setEvent builds the adapter and starts the first load. Pull-to-refresh goes
 * back to page 1, empties the list, and reloads both the orders and the swap-count figures from
 * xiaohao.bindnums. Tapping a row opens the order detail screen with that row's trade number and
 * status.
 */
package com.velrenia.duduxiaohao.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.velrenia.duduxiaohao.R;
import com.velrenia.duduxiaohao.entity.ChangeNumTimeEntity;
import com.velrenia.duduxiaohao.entity.OrderEntity;
import com.velrenia.duduxiaohao.network.JddResponse;
import com.velrenia.duduxiaohao.network.JsonCallback;
import com.velrenia.duduxiaohao.ui.BFragment;
import com.velrenia.duduxiaohao.ui.activity.OrderDetailActivity;
import com.velrenia.duduxiaohao.ui.adapter.OrderAdapter;

import java.util.ArrayList;
import java.util.List;

@Layout(R.layout.fragment_order)
public class OrderFragment extends BFragment {
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * page is the next page to request; it starts at 1 and moves forward only after a successful
     * response. The list is the same instance the adapter was built with, so anything appended
     * here is what the RecyclerView shows.
     */
    private OrderAdapter adapter;
    private int page = 1;
    private List<OrderEntity.ListBean> list = new ArrayList<>();
    private int type;
    /**
     * Holds the swap-count figures from the latest successful getNums. It stays null until that
     * request succeeds.
     */
    ChangeNumTimeEntity entity;

    /**
     * The framework recreates fragments through this public no-arg constructor; type is then
     * restored from the arguments in initData.
     */
    public OrderFragment() {
    }

    public OrderFragment(int type) {
        this.type = type;
        // Writing type into the arguments under "type" lets it survive recreation, which the plain
        // field alone would not.
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }

    @Override
    public void initView() {
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The reset and clear run before the fetch so the response replaces the old rows
                // instead of being appended after them. notifyDataSetChanged empties the screen
                // right away.
                page = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                getData();
                getNums();
            }
        });
    }

    @Override
    public void initData() {
        // This overwrites the field from the arguments. With the one-argument constructor both
        // hold the same value, and with the no-arg constructor this read is the only source.
        type = getArguments().getInt("type");
        getNums();
    }

    @Override
    public void setEvent() {
        // The adapter and the fragment share the list, so setNewData(list) after addAll shows
        // every page loaded so far.
        adapter = new OrderAdapter(R.layout.item_order, list);
        LinearLayoutManager manager = new LinearLayoutManager(me);
        recycle.setLayoutManager(manager);
        adapter.setEmptyView(getEmptyView(R.mipmap.icon_emptyorder, "暂无数据"));
        recycle.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the fragment's list directly. This works because it is the
                // adapter's own data.
                jump(OrderDetailActivity.class, new JumpParameter()
                        .put("orderID",list.get(position).getOut_trade_no())
                        .put("status",list.get(position).getOrder_unified_status()));
            }
        });
        getData();
    }

    /**
     * Builds a footer whose text shows four counts from entity: swaps allowed per day and left
     * today, and swaps allowed per month and left this month. It expects entity to be set by a
     * successful getNums.
     */
    private View getFootView() {
        View view = View.inflate(me, R.layout.view_orderbottom, null);
        TextView text = view.findViewById(R.id.text);
        text.setText("温馨提示：\n1.每天可换号"+entity.getDay_canchange_num()+"次，今天还可换号"+entity.getDay_rest_num()+"次 \n2.每月可换号"+entity.getMonth_canchange_num()+"次，本月还可换号"+entity.getMonth_rest_num()+"次");
        return view;
    }

    private void getData(){
        // Sends the status, page and a limit of 10. For example, after two successful loads page
        // is 3 and the list holds up to 20 rows.
        PostRequest<JddResponse<OrderEntity>>request=OkGo.post("https://api.service.example/api");
        request.params("method","xiaohaoOrder.getlist");
        request.params("token",getToken());
        request.params("order_unified_status",type);
        request.params("page",page);
        request.params("limit",10);
        request.execute(new JsonCallback<JddResponse<OrderEntity>>(me,1) {
            @Override
            public void onSuccess(Response<JddResponse<OrderEntity>> response) {
                // The refresh spinner is stopped before the status is checked, so it stops whether
                // or not the call succeeded.
                refresh.finishRefresh();
                if(response.body().status){
                    refresh.finishLoadMore();
                    list.addAll(response.body().data.getList());
                    adapter.setNewData(list);
                    page++;
                }else{
                    // If status is false, load-more is marked as having no more data and page is
                    // not advanced.
                    refresh.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onError(Response<JddResponse<OrderEntity>> response) {
                super.onError(response);
                // On error both indicators stop and page stays the same, so the next load-more
                // asks for the same page again.
                refresh.finishRefresh();
                refresh.finishLoadMore();
            }
        });
    }

    /**
     * Only a response with status true replaces entity. A failed call keeps the earlier figures.
     */
    private void getNums(){
        PostRequest<JddResponse<ChangeNumTimeEntity>>request=OkGo.post("https://api.service.example/api");
        request.params("method","xiaohao.bindnums");
        request.params("token",getToken());
        request.execute(new JsonCallback<JddResponse<ChangeNumTimeEntity>>(me,1) {
            @Override
            public void onSuccess(Response<JddResponse<ChangeNumTimeEntity>> response) {
                if(response.body().status){
                    entity=response.body().data;
                }
            }
        });
    }
}
