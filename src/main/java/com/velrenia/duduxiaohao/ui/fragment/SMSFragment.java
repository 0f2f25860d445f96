/*
 * Loads SMS records from the xiaohao.getmysms method with an empty mobile parameter, ten per
 * request. The rows are shown through the call-list adapter and its item layout. initView attaches
 * the adapter to the same list that getData appends to, and setEvent starts the first load.
 */
package com.velrenia.duduxiaohao.ui.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kongzue.baseframework.interfaces.Layout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrenia.duduxiaohao.R;
import com.velrenia.duduxiaohao.entity.CallListEntity;
import com.velrenia.duduxiaohao.network.JddResponse;
import com.velrenia.duduxiaohao.network.JsonCallback;
import com.velrenia.duduxiaohao.ui.BFragment;
import com.velrenia.duduxiaohao.ui.adapter.CallListAdapter;

import java.util.ArrayList;
import java.util.List;

@Layout(R.layout.fragment_list)
public class SMSFragment extends BFragment {
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * page is the next page to request. It moves forward only after a response with status true.
     */
    private int page=1;
    private List<CallListEntity.ListBean> list=new ArrayList<>();
    CallListAdapter adapter;
    @Override
    public void initView() {
        // The adapter is built on the same list instance that getData appends to, so
        // setNewData(list) shows every page loaded so far.
        adapter=new CallListAdapter(R.layout.item_calllist,list);
        recycle.setLayoutManager(new LinearLayoutManager(me));
        recycle.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void setEvent() {
        getData();
    }

    private void getData() {
        PostRequest<JddResponse<CallListEntity>> request=OkGo.post("https://api.service.example/api");
        request.params("method","xiaohao.getmysms");
        request.params("token",getToken());
        request.params("page",page);
        request.params("mobile","");
        request.params("limit",10);
        request.execute(new JsonCallback<JddResponse<CallListEntity>>(me,1) {
            @Override
            public void onSuccess(Response<JddResponse<CallListEntity>> response) {
                refresh.finishRefresh();
                // With status true, the rows are appended and page goes from 1 to 2 after the
                // first load. With status false, load-more is marked as having no more data and
                // page stays the same.
                if(response.body().status){
                    refresh.finishLoadMore();
                    list.addAll(response.body().data.getList());
                    adapter.setNewData(list);
                    page++;
                }else{
                    refresh.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }


}
