/*
 * Pages through recommended friends from the user.recommend method, ten per request, appending
 * each page to a list that the adapter shares. setEvent builds the adapter with an empty view and
 * starts the first load. Load-more asks for the current page; pull-to-refresh goes back to page 1
 * and clears the list first. The screen reuses the order layout resource, so it finds the same
 * recycle and refresh views.
 */
package com.velrenia.duduxiaohao.ui.fragment;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kongzue.baseframework.interfaces.Layout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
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
public class RecommendFragment extends BFragment {
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    RecommendAdapter adapter;
    /**
     * page is the next page to request. It increases only after a response with status true.
     */
    private int page=1;
    private int type;
    /**
     * The adapter is built on this same list instance, so appending to it and then calling
     * setNewData shows all loaded pages.
     */
    private List<RecommendListEntity.ListBean>list=new ArrayList<>();

    @Override
    public void initView() {
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting page and clearing the list before fetching makes the reply become the
                // first page instead of extra rows added after the old ones.
                page=1;
                list.clear();
                adapter.notifyDataSetChanged();
                getData();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void setEvent() {
        adapter=new RecommendAdapter(R.layout.item_recommend,list);
        LinearLayoutManager manager=new LinearLayoutManager(me);
        recycle.setLayoutManager(manager);
        recycle.setAdapter(adapter);
        // The empty view appears whenever the shared list has no rows, including right after a
        // refresh clears it.
        adapter.setEmptyView(getEmptyView(R.mipmap.icon_emptyfriend, "暂无推荐的朋友"));
        getData();
    }

    /**
     * Posts token, page and a limit of 10. On success, page 1 becomes 2, and the list then holds
     * up to ten rows.
     */
    private void getData() {
        PostRequest<JddResponse<RecommendListEntity>> request= OkGo.post("https://api.service.example/api");
        request.params("method","user.recommend");
        request.params("token",getToken());
        request.params("page",page);
        request.params("limit",10);
        request.execute(new JsonCallback<JddResponse<RecommendListEntity>>(me,1) {
            @Override
            public void onSuccess(Response<JddResponse<RecommendListEntity>> response) {
                refresh.finishRefresh();
                if(response.body().status){
                    refresh.finishLoadMore();
                    list.addAll(response.body().data.getList());
                    adapter.setNewData(list);
                    page++;
                }else{
                    // A response with status false marks load-more as having no more data and
                    // leaves page unchanged.
                    refresh.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onError(Response<JddResponse<RecommendListEntity>> response) {
                super.onError(response);
                // Both indicators are closed on error, and page is unchanged, so the next
                // load-more asks for the same page again.
                refresh.finishRefresh();
                refresh.finishLoadMore();
            }
        });
    }
}
