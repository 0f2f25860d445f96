/*
 * Shows the user's paged list of numbers with pull-to-refresh and load-more, and lets each row be
 * selected, deleted, opened, bound or unbound. Binding runs a chain through the PLS SDK and the
 * server. getFaceData gets a certifyId, and the listener answers code "100000" by starting
 * verification. Code "200000" leads to getFaceresult, which then asks for a bind token. That
 * token's "100000" callback ends in changeBind. The `type` field tells the single listener which
 * step it is answering, and each server change resets `page` and `list`, then reloads.
 */
package com.velrenia.duduxiaohao.ui.fragment;

import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.v3.MessageDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pellalix.pls.PLSManager;
import com.pellalix.pls.PLSResponse;
import com.pellalix.pls.PLSResultListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.velrenia.duduxiaohao.R;
import com.velrenia.duduxiaohao.entity.ChangeNumTimeEntity;
import com.velrenia.duduxiaohao.entity.FaceEntity;
import com.velrenia.duduxiaohao.entity.FaceResultEntity;
import com.velrenia.duduxiaohao.entity.MyNumListEntity;
import com.velrenia.duduxiaohao.event.MsgEvent;
import com.velrenia.duduxiaohao.network.JddResponse;
import com.velrenia.duduxiaohao.network.JsonCallback;
import com.velrenia.duduxiaohao.ui.BFragment;
import com.velrenia.duduxiaohao.ui.activity.NumDetailActivity;
import com.velrenia.duduxiaohao.ui.adapter.MyNumAdapter;
import com.velrenia.duduxiaohao.utilss.SpUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Layout(R.layout.fragment_list)
public class MyTel3Fragment extends BFragment {
    /**
     * Values of `type`: VERIFY makes a "100000" callback start verification with the token, and
     * BIND makes it submit the token to the bind call.
     */
    private static final int TYPE_VERIFY_TOKEN = 1;
    private static final int TYPE_BIND_TOKEN = 2;
    /**
     * Next page to request, starting at 1; it only advances after a successful load.
     */
    private int page = 1;
    private int type = TYPE_VERIFY_TOKEN;
    /**
     * Backing list shared with the adapter; every refresh or reload clears it in place, so the
     * adapter keeps the same reference.
     */
    private List<MyNumListEntity.ListBean> list = new ArrayList<>();
    private MyNumAdapter adapter;

    private PLSManager manager;
    private PLSResultListener mlistener;
    private String myMobile;
    private int bindID;
    private int kind;
    /**
     * Last token from the SDK, reused by getFaceresult when the "200000" callback arrives.
     */
    private String token;
    private String certifyId;
    /**
     * Daily and monthly change counts; set by getNums before getFootView reads it.
     */
    ChangeNumTimeEntity entity;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.recycle)
    RecyclerView recycle;

    public MyTel3Fragment() {
    }

    public MyTel3Fragment(int kind) {
    this.kind = kind;
    }

    @Override
    public void initView() {
        // Refresh resets to page 1 and empties the list before fetching, so rows already shown are
        // not appended twice; it also reloads the footer counts.
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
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
        // One listener serves every PLSManager call, so each branch is chosen by the response code
        // and the current `type`.
        mlistener = new PLSResultListener() {
            @Override
            public void onSuccess(PLSResponse response) {
                if ("100000".equals(response.getCode())) {
                    // Verification step: this dismisses the wait dialog opened in getFaceData and
                    // hands the token to the SDK's verification screen.
                    if (type == TYPE_VERIFY_TOKEN) {
                    WaitDialog.dismiss();
                    token = response.getToken();
                    //3.调用native
                    manager.startWithRPVerifyToken(token, true, null);
                    }
                    // Bind step, reached after getFaceresult switched `type`; changeBind reads its
                    // mobile and station from SpUtils rather than from these fields.
                    if (type == TYPE_BIND_TOKEN) {
                        token = response.getToken();
                        changeBind(myMobile, bindID, token);

                    }
                }
                // Checked separately from "100000", so this code always triggers the server-side
                // result check with the stored token.
                if("200000".equals(response.getCode())){
                    getFaceresult(token);
                }
            }

            @Override
            public void onFailed(PLSResponse response) {
                // The toast is posted onto the UI thread, so it works whichever thread delivers
                // the callback.
                getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        toast(response.getMsg());
                    }
                });
                Log.e("MainActivity", "onFailed: " + response.toString());
            }
        };
        // The manager must exist before getFaceData or getFaceresult call into it.
        manager = PLSManager.getInstance(me,mlistener);


    }

    @Override
    public void setEvent() {
        adapter = new MyNumAdapter(R.layout.item_mynum, list);
        LinearLayoutManager manager = new LinearLayoutManager(me);
        recycle.setLayoutManager(manager);
        recycle.setAdapter(adapter);
        // Rows with use_status 1 keep at most one selection. Tapping the checked row clears
        // everything, and tapping another row clears all and checks it.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(list.get(position).getUse_status()==1) {
                    if(list.get(position).isIscheck()){
                        for (int j = 0; j < list.size(); j++) {
                            list.get(j).setIscheck(false);
                        }
                    }else {
                        for (int j = 0; j < list.size(); j++) {
                            list.get(j).setIscheck(false);
                        }
                        list.get(position).setIscheck(true);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows with use_status 3 get a delete confirmation; any other status opens the
                // detail screen with "xufei" set to 9.
                if(view.getId()==R.id.btn){
                    if(list.get(position).getUse_status()==3){
                        MessageDialog.show(me, "", "确定删除小号吗", "确定", "取消").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(View baseDialog) {
                                delNum(list.get(position).getMobile());
                                return false;
                            }
                        });

                    }else {
                        jump(NumDetailActivity.class, new JumpParameter()
                                .put("mobile", list.get(position).getMobile())
                                .put("xufei",9));
                    }
                }
            }
        });
        adapter.setEmptyView(getEmptyView(R.mipmap.icon_emptynum, "还没有靓号，快去选购小号吧"));
        adapter.setListener(new MyNumAdapter.ItemClicdClickListener() {
            @Override
            public void click(int id, int type, String mobile, int bindStatus,MyNumListEntity.ListBean bean) {
                Log.e("qqqqqqqqq", ": "+id+"+"+type+"+"+mobile+"+"+bindStatus );
                // type 0 needs real-name verification first. The mobile and id are saved in
                // SpUtils because changeBind reads them from there at the end of the async chain.
                if(type==0){
                    SpUtils.setBindmobile(me,mobile);
                    SpUtils.setStation(me,id);

                    MessageDialog.show(me, "", "根据国家相关规定，\n绑定小号需要实名认证哦", "去实名", "取消").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(View baseDialog) {
                            getFaceData();
                            return false;
                        }
                    });
                }else {
                    // With bindStatus 0 the switch call is sent at once; otherwise the user
                    // confirms first. Both paths send an empty bind token.
                    if(bindStatus==0){
                        changeBind2(mobile,id,"");
                    }else {
                        MessageDialog.show(me, "", "确定解除跟本机号的绑定关系吗", "确定", "取消").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(View baseDialog) {
                                changeBind2(mobile,id,"");
                                return false;
                            }
                        });
                    }
                }
            }

            @Override
            public void closeother(int position,boolean check) {
                for (int j = 0; j < list.size(); j++) {
                    list.get(j).setIscheck(false);
                }
                list.get(position).setIscheck(check);
                adapter.notifyDataSetChanged();

            }
        });
        // The first page and the footer counts load once the adapter is attached.
        getData();
        getNums();
    }
    private void getData() {
        Log.e("111111", "getData: 11111111");
        // Requests `limit` 10 rows for the current page. For example, after page 1 loads, page
        // becomes 2, so the next load-more asks for page 2.
        OkGo.<JddResponse<MyNumListEntity>>post("https://app.example/api")
                .params("method", "xiaohao.getMyXiaohao")
                .params("token", getToken())
                .params("page", page)
                .params("zong_status", 2)
                .params("limit", 10)
                .execute(new JsonCallback<JddResponse<MyNumListEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<MyNumListEntity>> response) {
                        // The refresh spinner stops whatever the status, but load-more only
                        // finishes normally on success. A false status marks the end of the list
                        // and keeps `page` as it is.
                        refresh.finishRefresh();
                        if (response.body().status) {
                            refresh.finishLoadMore();
                            list.addAll(response.body().data.getList());
                            // setNewData is given the same list object the adapter already holds,
                            // so the adapter keeps the appended rows.
                            adapter.setNewData(list);
                            adapter.notifyDataSetChanged();
                            page++;
                        } else {
                            adapter.notifyDataSetChanged();
                            refresh.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void onError(Response<JddResponse<MyNumListEntity>> response) {
                        // On error both indicators are stopped, so the layout is not left
                        // spinning; `page` stays unchanged, so a retry asks for the same page.
                        super.onError(response);
                        refresh.finishRefresh();
                        refresh.finishLoadMore();
                    }
                });
    }
    /**
     * Asks the server for the verification outcome. Only a true status with verify result
     * "SUCCESS" moves on: `type` switches to BIND before the SDK is asked for a bind token with
     * the certifyId saved in getFaceData.
     */
    private void getFaceresult(String VerifyToken){
        OkGo.<JddResponse<FaceResultEntity>>post("https://app.example/api")
                .params("method", "xiaohaoOrder.getshiming")
                .params("token", getToken())
                .params("VerifyToken", VerifyToken)
                .execute(new JsonCallback<JddResponse<FaceResultEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<FaceResultEntity>> response) {
                        if (response.body().status) {
                            if ("SUCCESS".equals(response.body().data.getData().getVerifyResult())) {
                               type=TYPE_BIND_TOKEN;
                                //1.获取绑定token
                                manager.getBindToken(SpUtils.getDLS(me));
                            }
                        }
                    }
                });

    }
    /**
     * First step of binding. `type` is set before the request so the response and the later SDK
     * callback take the verification path.
     */
    private void getFaceData() {
        WaitDialog.show(me, "");
        type = TYPE_VERIFY_TOKEN;
        //1.调用native获取MetaInfo
        String metaInfo = manager.getMetaInfo();
        OkGo.<JddResponse<FaceEntity>>post("https://app.example/api")
                .params("method", "xiaohaoOrder.cert")
                .params("MetaInfo", metaInfo)
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse<FaceEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<FaceEntity>> response) {
                        if (response.body().status) {
                            if (type == TYPE_VERIFY_TOKEN) {
                                Log.e("1111111", "onClick: " + token);
                                // certifyId is persisted because getFaceresult later reads it back
                                // through SpUtils.getDLS for getBindToken.
                                certifyId = response.body().data.getData().getCertifyId();
                                SpUtils.setDLS(me, certifyId);
                                // 2.获取verify token
                                manager.getRPVerifyToken(certifyId);
                            } else {
                                Toast.makeText(me, "请先获取verify token！", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            toast(response.body().msg);
                        }
                    }
                });
    }
    /**
     * The list reloads from page 1 whatever the status; the message is only shown on success.
     */
    private void delNum(String mobile){
        OkGo.<JddResponse>post("https://app.example/api")
                .params("method", "xiaohao.delxiaohao")
                .params("mobile", mobile)
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse> response) {
                        if (response.body().status) {
                            toast(response.body().msg);
                        }
                        page = 1;
                        list.clear();
                        adapter.notifyDataSetChanged();
                        getData();
                    }
                });
    }
    /**
     * Final bind step, fed by the token from the BIND branch of the listener. The mobile and
     * kacao_id sent are the ones saved in SpUtils when the row was tapped, not the method
     * arguments.
     */
    private void changeBind(String mobile, int kacao_id, String bindToken) {
        WaitDialog.show(me, "");
        OkGo.<JddResponse>post("https://app.example/api")
                .params("method", "xiaohao.bindswitch")
                .params("mobile", SpUtils.getBindmobile(me))
                .params("kacao_id", SpUtils.getStation(me))
                .params("bindToken", bindToken)
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse> response) {
                        // The wait dialog and the reload run regardless of status.
                        WaitDialog.dismiss();
                        toast(response.body().msg);
                        page = 1;
                        list.clear();
                        adapter.notifyDataSetChanged();
                        getData();

                    }
                });
    }

    /**
     * Unlike changeBind, this call sends its own arguments and shows no wait dialog.
     */
    private void changeBind2(String mobile, int kacao_id, String bindToken) {
        OkGo.<JddResponse>post("https://app.example/api")
                .params("method", "xiaohao.bindswitch")
                .params("mobile", mobile)
                .params("kacao_id", kacao_id)
                .params("bindToken", bindToken)
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse> response) {
                       if (response.body().status) {
                           toast(response.body().msg);
                       }
                        page = 1;
                        list.clear();
                        adapter.notifyDataSetChanged();
                        getData();
                        Log.w("222222222", "onSuccess: ");
                        // After the reload starts, a MsgEvent with pay result 600 goes out on the
                        // default EventBus, so other subscribers learn that a bind state changed.
                        MsgEvent msgEvent = new MsgEvent();
                        msgEvent.setPayResult(600);
                        EventBus.getDefault().post(msgEvent);
                    }
                });
    }

    /**
     * Builds the footer text from `entity`'s daily and monthly allowed and remaining counts. It is
     * only called from getNums after `entity` is set.
     */
    private View getFootView() {
        View view = View.inflate(me, R.layout.view_orderbottom, null);
        TextView text = view.findViewById(R.id.text);
        text.setText("温馨提示：\n1.每天可换号" + entity.getDay_canchange_num() + "次，今天还可换号" +entity.getDay_rest_num()+"次 \n2.每月可换号" + entity.getMonth_canchange_num() + "次，本月还可换号" + entity.getMonth_rest_num()+"次");
        return view;
    }

    /**
     * The footer is added only when the counts load successfully; a refresh calls this again, so
     * the footer shows the latest counts.
     */
    private void getNums() {
        OkGo.<JddResponse<ChangeNumTimeEntity>>post("https://app.example/api")
                .params("method", "xiaohao.bindnums")
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse<ChangeNumTimeEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<ChangeNumTimeEntity>> response) {
                        if (response.body().status) {
                            entity = response.body().data;
                            adapter.setFooterView(getFootView());
                        }
                    }
                });
    }
}
