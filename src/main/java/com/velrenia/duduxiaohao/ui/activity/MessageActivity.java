/*
 * Lists the user's notifications in pages of 10, with pull-to-refresh and load-more. list is the
 * adapter's own backing list, and page is the next page to request. onResume and onRefresh reset
 * page to 1, empty list and call getData. On a true status, getData appends the results and
 * advances page; on a false one it marks the end of the data. onResume and onRefresh both use
 * adapter, which setEvent creates, so setEvent must run before them.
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
import com.velrenia.duduxiaohao.entity.MessageEntity;
import com.velrenia.duduxiaohao.network.JddResponse;
import com.velrenia.duduxiaohao.network.JsonCallback;
import com.velrenia.duduxiaohao.ui.BActivity;
import com.velrenia.duduxiaohao.ui.adapter.MessageAdapter;

import java.util.ArrayList;
import java.util.List;

@DarkStatusBarTheme(true)
@Layout(R.layout.activity_message)
public class MessageActivity extends BActivity {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * The 1-based number of the next page to fetch; it advances only after a successful load.
     */
    private int page = 1;
    private MessageAdapter adapter;
    /**
     * The same instance is given to the adapter, so clearing it and notifying empties the list on
     * screen.
     */
    private List<MessageEntity.ListBean> list = new ArrayList<>();
    @Override
    public void initView() {
        titlebar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                //点击左边控件的回调
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                //点击右边控件的回调

            }
        });
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Fetches the current value of page, which the last success has already advanced.
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resets to the first page and shows an empty list before the request, so old
                // items do not mix with new ones.
                page = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                getData();
            }
        });
    }

    @Override
    public void initData(JumpParameter parameter) {

    }

    @Override
    public void setEvent() {
        adapter = new MessageAdapter(R.layout.item_message,list);
        recycle.setLayoutManager(new LinearLayoutManager(me));
        recycle.setAdapter(adapter);
        // Shown while list is empty, for example after a reset or when the first page has no
        // items.
        adapter.setEmptyView(getEmptyView(R.mipmap.icon_emptymsg, "暂无通知"));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes list directly, because the adapter displays this same list.
                jump(MsgDetailActivity.class,new JumpParameter().put("id",list.get(position).getId()));
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from a message detail reloads from page 1.
        page = 1;
        list.clear();
        adapter.notifyDataSetChanged();
        getData();
    }
    private void getData() {
        OkGo.<JddResponse<MessageEntity>>post("https://api.example/api").
                params("method", "user.messageList").
                params("token", getToken()).
                params("status", 0).
                params("page", page).
                params("limit", 10).
                execute(new JsonCallback<JddResponse<MessageEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<MessageEntity>> response) {
                        // Ends the refresh indicator for both outcomes.
                        refresh.finishRefresh();
                        if (response.body().status) {
                            refresh.finishLoadMore();
                            // Appends to the shared list. For example, after pages 1 and 2 it
                            // holds up to 20 items, and page becomes 3.
                            list.addAll(response.body().data.getList());
                            adapter.setNewData(list);
                            page++;
                        } else {
                            // A false status is treated as the end of the data, and further
                            // load-more is shown as having no more items.
                            refresh.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void onError(Response<JddResponse<MessageEntity>> response) {
                        // Stops both indicators without changing page, so the next load-more
                        // retries the same page.
                        super.onError(response);
                        refresh.finishRefresh();
                        refresh.finishLoadMore();
                    }
                });
    }
}
