/*
 * Lists call-log entries from the xiaohao.getmycalllog method for a number supplied by the caller
 * through getDatas, ten per request, into a list the adapter shares. initView wires up the
 * adapter, and nothing is fetched until getDatas is called with a number that passes isNull.
 * Repeated calls with the same number add the next page. A new number resets the page and list
 * first.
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
public class RecordFragment extends BFragment {
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    CallListAdapter adapter;
    private int page=1;
    private List<CallListEntity.ListBean> list=new ArrayList<>();
    /**
     * The last number that passed the isNull check. It starts as null, so the first accepted
     * number always counts as new.
     */
    private String number;
    @Override
    public void initView() {
        adapter=new CallListAdapter(R.layout.item_calllist,list);
        LinearLayoutManager manager=new LinearLayoutManager(me);
        recycle.setLayoutManager(manager);
        recycle.setAdapter(adapter);
    }

    /**
     * The same number again loads its next page; a different number starts over from page 1
     * with an empty list.
     */
    public void getDatas(String number){
        // If isNull(number) holds, the method returns before touching page, list or the stored
        // number, and no request is sent.
        if(isNull(number)){
            return;
        }
        // number is called on the left side, after the guard above. Because the stored value may
        // still be null, comparing this way treats the first accepted number as different.
        if(!number.equals(this.number)){
            this.number=number;
            // For example, two calls with "A" request pages 1 and 2. A call with "B" then clears
            // the list and requests page 1.
            page=1;
            list.clear();
            adapter.notifyDataSetChanged();
        }
        PostRequest<JddResponse<CallListEntity>> request=OkGo.post("https://api.service.example/api");
        request.params("method","xiaohao.getmycalllog");
        request.params("token",getToken());
        request.params("page",page);
        request.params("mobile",number);
        request.params("limit",10);
        request.execute(new JsonCallback<JddResponse<CallListEntity>>(me,1) {
            @Override
            public void onSuccess(Response<JddResponse<CallListEntity>> response) {
                refresh.finishRefresh();
                // Only a response with status true appends rows and moves page forward. Status
                // false marks load-more as having no more data, with page unchanged.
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

    /**
     * Sends the same request with an empty mobile parameter. It continues from the current page
     * and list without resetting them.
     */
    private void getData() {
        PostRequest<JddResponse<CallListEntity>> request=OkGo.post("https://api.service.example/api");
        request.params("method","xiaohao.getmycalllog");
        request.params("token",getToken());
        request.params("page",page);
        request.params("mobile","");
        request.params("limit",10);
        request.execute(new JsonCallback<JddResponse<CallListEntity>>(me,1) {
            @Override
            public void onSuccess(Response<JddResponse<CallListEntity>> response) {
                refresh.finishRefresh();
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

    @Override
    public void initData() {

    }

    @Override
    public void setEvent() {

    }
}
