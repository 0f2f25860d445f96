/*
 * Lists the user's coupons and redeems coupon codes. getData fetches coupons for the package id
 * passed in the intent and shows status-1 coupons first. The search button exchanges a typed code
 * and shows that single coupon in mode 2; tapping its use button receives it and reloads the list
 * in mode 1. In mode 1, tapping use either returns the coupon code and price to the caller with
 * result code 10, when a package id was given and the coupon has status 1, or opens
 * SuperNumActivity.
 */
package com.velrenia.duduxiaohao.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.velrenia.duduxiaohao.R;
import com.velrenia.duduxiaohao.entity.CouponEntity;
import com.velrenia.duduxiaohao.entity.CouponListEntity;
import com.velrenia.duduxiaohao.network.JddResponse;
import com.velrenia.duduxiaohao.network.JsonCallback;
import com.velrenia.duduxiaohao.ui.BActivity;
import com.velrenia.duduxiaohao.ui.adapter.CouponAdapter;

import java.util.ArrayList;
import java.util.List;

@Layout(R.layout.activity_coupon)
public class CouponActivity extends BActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.btn)
    TextView btn;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    private int page=1;
    /**
     * list backs the adapter; listused and listunosed are the status-1 and other buckets merged
     * into it by getData.
     */
    private List<CouponEntity> list=new ArrayList<>();
    private List<CouponEntity> listused=new ArrayList<>();
    private List<CouponEntity> listunosed=new ArrayList<>();
    private List<CouponEntity> xinlist=new ArrayList<>();
    private CouponAdapter adapter;

    /**
     * Package id from the "taocan" extra; 0 when absent, which switches the use button to opening
     * SuperNumActivity.
     */
    private int taocanId;

    /**
     * 1 means the fetched coupon list, 2 means the single coupon from a code exchange; passed to
     * the adapter with setType.
     */
    private int useType=1;

    @Override
    public void initData(JumpParameter jump) {

    }

    @Override
    public void initView() {
        // Read here so the value is set before setEvent calls getData.
        taocanId = getIntent().getIntExtra("taocan", 0);
        LinearLayoutManager manager=new LinearLayoutManager(me);
        recycle.setLayoutManager(manager);
        // The adapter starts with no rows, so the empty view shows until data arrives.
        adapter=new CouponAdapter(R.layout.item_coupon,null,useType);
        recycle.setAdapter(adapter);
        adapter.setEmptyView(getEmptyView(R.mipmap.icon_emptynum,"暂无优惠券"));
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId()==R.id.useNow){
                    if (useType==1){
                        if (taocanId != 0) {
                            // position indexes list, which is the same object given to setNewData,
                            // so it matches the row tapped.
                            if (list.get(position).getUse_status() == 1) {
                                Intent intent = new Intent();
                                intent.putExtra("coupons", list.get(position).getJuanma());
                                intent.putExtra("couponsprice", list.get(position).getJuanma_price());
                                // The caller receives result code 10 with extras "coupons" (the
                                // code) and "couponsprice".
                                setResult(10, intent);
                                finish();
                            } else {
                                toastCenter("此卡券不可使用");
                            }
                        }else {
                            jump(SuperNumActivity.class);
                        }

                    }else {
                        // In mode 2 the button claims the exchanged coupon by its code.
                        Coupon(list.get(position).getJuanma());
                    }
                }
            }
        });
        // Loading more finishes at once with no more data, so only one page is ever shown; a pull
        // to refresh empties the lists and refetches.
        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                smart.finishLoadMoreWithNoMoreData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                listused.clear();
                listunosed.clear();
                list.clear();
                adapter.notifyDataSetChanged();
                getData();
            }
        });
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
    }

    @Override
    public void setEvent() {
        getData();
    }


    /**
     * Resets to mode 1 and posts the package id and token. On success it rebuilds list as all
     * status-1 coupons followed by the rest, each group in server order, e.g. statuses [0,1,0,1]
     * give 1,1,0,0.
     */
    private void getData() {
        useType=1;//优惠券
        PostRequest<JddResponse<CouponListEntity>> post = OkGo.<JddResponse<CouponListEntity>>post("https://api.example/api")
                .params("method", "juanma.getList")
                .params("taocan_id", taocanId)
                .params("token", getToken());
        post.execute(new JsonCallback<JddResponse<CouponListEntity>>(me, 1) {
            @Override
            public void onSuccess(Response<JddResponse<CouponListEntity>> response) {
                // The adapter type and the refresh spinner are updated even when the response
                // status is false.
                adapter.setType(useType);
                smart.finishRefresh();
                if (!response.body().status) {
                    toast(response.body().msg);
                    return;
                }
                list.clear();
                listused.clear();
                listunosed.clear();
                for (CouponEntity entity: response.body().data.getList()) {
                    if (entity.getUse_status()==1){
                        listused.add(entity);
                    }else {
                        listunosed.add(entity);
                    }
                }
                list.addAll(listused);
                list.addAll(listunosed);
                adapter.setNewData(list);
            }

            // Ends the refresh spinner when the request itself fails.
            @Override
            public void onError(Response<JddResponse<CouponListEntity>> response) {
                super.onError(response);
                smart.finishRefresh();
            }
        });
    }

    /**
     * Hides the keyboard and sends the search text, even when empty, as the code to exchange. On
     * success with data it switches to mode 2, shows only that coupon and turns off load-more; on
     * failure it shows the server message.
     */
    private void getCoupon(){
        hideIME(search);
        String msg = search.getText().toString();
        PostRequest<JddResponse<CouponEntity>> post = OkGo.<JddResponse<CouponEntity>>post("https://api.example/api")
                .params("method", "juanma.exchange")
                .params("juanma", msg)
                .params("token", getToken());
        post.execute(new JsonCallback<JddResponse<CouponEntity>>(me, 1) {
            @Override
            public void onSuccess(Response<JddResponse<CouponEntity>> response) {
                if (response.body().status){
                    useType=2;
                    if (response.body().data!=null){
                        adapter.setType(useType);
                        list.clear();
                        list.add(response.body().data);
                        adapter.setNewData(list);
                        smart.setEnableLoadMore(false);
                    }
                }else {
                    toast(response.body().msg);
                }

            }
        });
    }

    /**
     * Claims the coupon with the given code; on a response it clears the list and the search
     * field, then getData reloads in mode 1, and the server message is shown whatever the status.
     */
    private void Coupon(String id){
        PostRequest<JddResponse> post = OkGo.<JddResponse>post("https://api.example/api")
                .params("method", "juanma.receive")
                .params("juanma", id)
                .params("token", getToken());
        post.execute(new JsonCallback<JddResponse>(me, 1) {
            @Override
            public void onSuccess(Response<JddResponse> response) {
                page=1;
                list.clear();
                adapter.notifyDataSetChanged();
                search.setText("");
                getData();
                toast(response.body().msg);
            }
        });
    }

    /**
     * Reached through the debounced listener set up in CouponActivity_ViewBinding.
     */
    @OnClick(R.id.btn)
    public void onViewClicked() {
        getCoupon();
    }
}
