/*
 * Lists the numbers returned by the server's xiaohao.getMyXiaohao call in a paged, pull-to-refresh
 * list, and runs the actions offered on each row: delete, open the package screen, bind, unbind,
 * and a face-verification path when a row reports no real-name status. Paging state lives in page
 * and list, and every reload resets them in the same order: page back to 1, clear list, notify the
 * adapter, then getData. The verification path is a chain driven by the PLSManager listener and
 * the type field. getFaceData gets a certifyId and asks for a verify token, the listener starts
 * the face check, and getFaceresult asks the server for the outcome. On success a bind token is
 * requested and passed to changeBind. getNums loads the daily and monthly change counts shown in
 * the list footer.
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
public class MyTel2Fragment extends BFragment {


    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Change-count data from getNums. It is null until that call succeeds, and getFootView reads
     * it, so the footer is only built after it is set.
     */
    ChangeNumTimeEntity entity;
    private MyNumAdapter adapter;

    /**
     * Next page for getData to request. It starts at 1 and rises by one after each successful
     * load: after the first load it is 2, so a load-more asks for page 2.
     */
    private int page = 1;
    private int kind;
    private MyNumListEntity.ListBean listBean;
    private PLSManager manager;
    /**
     * Receives every PLSManager result. It is created in initData and handed to
     * PLSManager.getInstance, so initData must run before any verification step uses manager.
     */
    private PLSResultListener mlistener;
    private static final int TYPE_VERIFY_TOKEN = 1;
    private static final int TYPE_BIND_TOKEN = 2;
    private String token, myMobile, certifyId;
    /**
     * type tells the shared listener which step of the verification chain a code 100000 result
     * belongs to: TYPE_VERIFY_TOKEN after getFaceData, TYPE_BIND_TOKEN after a successful face
     * result.
     */
    private int type = TYPE_VERIFY_TOKEN, bindID;
    public MyTel2Fragment() {
    }

    public MyTel2Fragment(int id) {
        kind = id;
    }

    /**
     * Backing list for the adapter. getData appends rows to it, every reload clears it, and the
     * click handlers read rows from it by adapter position.
     */
    private List<MyNumListEntity.ListBean> list = new ArrayList<>();

    @Override
    public void initView() {
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more keeps the current page and list, so getData appends the next page.
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                // Order matters here: page goes back to 1 and the old rows are dropped before
                // getData appends, otherwise page 1 would land after the stale rows. getNums also
                // refreshes the footer counts.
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
        // The listener routes each result by its code and by type. A code 200000 result sends the
        // token saved by the last 100000 result to getFaceresult, whatever type is.
        mlistener = new PLSResultListener() {
            @Override
            public void onSuccess(PLSResponse plsResponse) {
                //根据回调返回结果判断接口操作是否成功
                if ("100000".equals(plsResponse.getCode())) {
                    if (type == TYPE_VERIFY_TOKEN) {
                        WaitDialog.dismiss();
                        //获取到verify token后调用startWithRPVerifyToken，唤起人脸认证流程
                        token = plsResponse.getToken();
                        // The wait dialog opened by getFaceData closes here, before the face check
                        // starts with the verify token kept in token.
                        manager.startWithRPVerifyToken(token, true, null);
                    }
                    if (type == TYPE_BIND_TOKEN) {
                        //获取到bind token后调用changeBind提交绑定
                        token = plsResponse.getToken();
                        // changeBind sends the mobile and station that the row click stored in
                        // SpUtils, together with this bind token.
                        changeBind(myMobile, bindID, token);
                    }
                }
                if ("200000".equals(plsResponse.getCode())) {
                    getFaceresult(token);
                }
            }

            @Override
            public void onFailed(PLSResponse plsResponse) {
                //根据回调返回失败后的处理
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The message is shown through runOnUiThread, so the toast runs on the
                        // main thread whatever thread calls the listener. The full response is
                        // logged as well.
                        toast(plsResponse.getMsg());
                    }
                });
                Log.e("MainActivity", "onFailed: " + plsResponse.toString());
            }
        };
        // 初始化PLSManager
        manager = PLSManager.getInstance(me, mlistener);
    }

    @Override
    public void setEvent() {
        // The adapter wraps list itself, so changes made to list appear after a
        // notifyDataSetChanged.
        adapter = new MyNumAdapter(R.layout.item_mynum, list);
        LinearLayoutManager manager = new LinearLayoutManager(me);
        recycle.setLayoutManager(manager);
        recycle.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only rows with use_status 1 react. Tapping the checked row unchecks all rows,
                // and tapping another row unchecks all and then checks that one, so at most one
                // row is checked. With A checked, tapping B leaves only B checked, and tapping B
                // again leaves none.
                if (list.get(position).getUse_status() == 1) {
                    if (list.get(position).isIscheck()) {
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setIscheck(false);
                        }
                    } else {
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setIscheck(false);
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
                if (view.getId() == R.id.btn) {
                    // use_status 3 offers delete after a prompt; every other status opens the
                    // package screen for this mobile, to renew.
                    if (list.get(position).getUse_status() == 3) {
                        // After confirmation, the row's mobile goes to delNum, which reloads the
                        // list from page 1.
                        MessageDialog.show(me, "", "确定删除小号吗", "确定", "取消").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(View v) {
                                delNum(list.get(position).getMobile());
                                return false;
                            }
                        });
                    } else {
                        jump(NumDetailActivity.class, new JumpParameter().put("mobile", list.get(position).getMobile()).put("xufei", 9));
                    }
                }
            }
        });
        // Shown while list has no rows.
        adapter.setEmptyView(getEmptyView(R.mipmap.icon_emptynum, "还没有靓号，快去选购小号吧"));

        adapter.setListener(new MyNumAdapter.ItemClicdClickListener() {
            @Override
            public void click(int stationId, int realNumstate, String mobile, int bindStatus, MyNumListEntity.ListBean listBean) {
                Log.e("qqqqqqqqq", ": " + stationId + "+" + realNumstate + "+" + mobile + "+" + bindStatus);
                MyTel2Fragment.this.listBean = listBean;
                // When realNumstate is 0, the row's mobile and station id are saved in SpUtils
                // before the prompt, because changeBind reads them from there once the face check
                // and the bind token finish.
                if (realNumstate == 0) {
                    //没实名
                    SpUtils.setBindmobile(me, mobile);
                    SpUtils.setStation(me, stationId);
                    MessageDialog.show(me, "", "根据国家相关规定，\n绑定小号需要实名认证哦", "去实名", "取消").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(View v) {
                            getFaceData();
                            return false;
                        }
                    });

                } else {
                    // bindStatus == 0 binds at once; any other value asks before unbinding. Both
                    // send an empty bindToken, so no face check happens here.
                    if (bindStatus == 0) {
                        changeBind2(mobile, stationId, "");
                    } else {
                        MessageDialog.show(me, "", "确定解除跟本机号的绑定关系吗", "确定", "取消").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(View v) {
                                changeBind2(mobile, stationId, "");
                                return false;
                            }
                        });
                    }

                }
            }

            @Override
            public void closeother(int position, boolean isshow) {
                // Unchecks every row and then sets only the given row to isshow, so at most one
                // row stays checked.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setIscheck(false);
                }
                list.get(position).setIscheck(isshow);
                adapter.notifyDataSetChanged();
            }
        });
        // First load: page 1 of the list and the footer counts.
        getData();
        getNums();
    }

    /**
     * 我的小号
     */
    private void getData() {
        // Posts the current page with a limit of 10. Each successful response appends its rows and
        // raises page.
        OkGo.<JddResponse<MyNumListEntity>>post("https://api.example/api")
                .params("method", "xiaohao.getMyXiaohao")
                .params("token", getToken())
                .params("page", page)
                .params("zong_status", 1)
                .params("limit", 10)
                .execute(new JsonCallback<JddResponse<MyNumListEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<MyNumListEntity>> response) {
                        // finishRefresh runs on every success, so the pull indicator stops even
                        // when status is false.
                        refresh.finishRefresh();
                        if (response.body().status) {
                            refresh.finishLoadMore();
                            list.addAll(response.body().data.getList());
                            adapter.setNewData(list);
                            adapter.notifyDataSetChanged();
                            page++;
                        } else {
                            adapter.notifyDataSetChanged();
                            // A false status is treated as the end of the data and stops further
                            // load-more; nothing is appended and page stays the same.
                            refresh.finishLoadMoreWithNoMoreData();
                        }

                    }

                    @Override
                    public void onError(Response<JddResponse<MyNumListEntity>> response) {
                        // On a network error both indicators stop and page and list are left as
                        // they were, so the next load-more requests the same page again.
                        super.onError(response);
                        refresh.finishRefresh();
                        refresh.finishLoadMore();
                    }
                });
    }

    /**
     * Asks the server for the face-check outcome of the given verify token. Only a VerifyResult
     * equal to "SUCCESS" moves the chain on; other results and a false status end it with no
     * message.
     */
    private void getFaceresult(String varitoken) {
        OkGo.<JddResponse<FaceResultEntity>>post("https://api.example/api")
                .params("method", "xiaohaoOrder.getshiming")
                .params("token", getToken())
                .params("VerifyToken", varitoken)
                .execute(new JsonCallback<JddResponse<FaceResultEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<FaceResultEntity>> response) {
                        if (response.body().status) {
                            if ("SUCCESS".equals(response.body().data.getData().getVerifyResult())) {
                                // type switches first, so the listener treats the next code 100000
                                // result as the bind token. getBindToken uses the certifyId that
                                // getFaceData saved with SpUtils.setDLS.
                                type = TYPE_BIND_TOKEN;

                                manager.getBindToken(SpUtils.getDLS(me));
                            }

                        }
                    }
                });
    }

    /**
     * 获取人脸认证的certifyId
     */
    private void getFaceData() {
        // The wait dialog stays open until the listener's verify-token step dismisses it. type is
        // reset so that step runs.
        WaitDialog.show(me, "");
        type = TYPE_VERIFY_TOKEN;
        String metaInfo = manager.getMetaInfo();
        OkGo.<JddResponse<FaceEntity>>post("https://api.example/api")
                .params("method", "xiaohaoOrder.cert")
                .params("MetaInfo", metaInfo)
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse<FaceEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<FaceEntity>> response) {
                        if (response.body().status) {
                            // If type changed while the request was out, no verify token is
                            // requested and a toast is shown instead.
                            if (type == TYPE_VERIFY_TOKEN) {
                                Log.e("1111111", "onClick");
                                certifyId = response.body().data.getData().getCertifyId();
                                // certifyId is saved in SpUtils so getFaceresult can read it later
                                // for getBindToken.
                                SpUtils.setDLS(me, certifyId);
                                manager.getRPVerifyToken(certifyId);
                            } else
                                Toast.makeText(me, "请先获取verify token！", Toast.LENGTH_LONG).show();
                        } else {
                            toast(response.body().msg);
                        }
                    }
                });
    }

    /**
     * Reloads the list from page 1 after any response, whether or not the server reported success.
     * The message is toasted only on success.
     */
    private void delNum(String mobile) {
        OkGo.<JddResponse>post("https://api.example/api")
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


    private void changeBind(String mobile, int station, String token) {
        // The wait dialog closes in onSuccess. The message is toasted and the list reloads from
        // page 1, whatever the status.
        WaitDialog.show(me, "");
        OkGo.<JddResponse>post("https://api.example/api")
                .params("method", "xiaohao.bindswitch")
                .params("mobile", SpUtils.getBindmobile(me))
                .params("kacao_id", SpUtils.getStation(me))
                .params("bindToken", token)
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse> response) {
                        WaitDialog.dismiss();
                        toast(response.body().msg);
                        page = 1;
                        list.clear();
                        adapter.notifyDataSetChanged();
                        getData();
                        Log.w("1111111111", "onSuccess: ");
                    }
                });

    }

    /**
     * Binds or unbinds directly with the given mobile, station id and token, and no wait dialog.
     * After any response the list reloads from page 1, and the message is toasted only on success.
     */
    private void changeBind2(String mobile, int id, String token) {
        OkGo.<JddResponse>post("https://api.example/api")
                .params("method", "xiaohao.bindswitch")
                .params("mobile", mobile)
                .params("kacao_id", id)
                .params("bindToken", token)
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse> response) {
                        if (response.body().status)
                            toast(response.body().msg);
                        page = 1;
                        list.clear();
                        adapter.notifyDataSetChanged();
                        getData();
                        Log.w("222222222", "onSuccess: ");
                        MsgEvent msgEvent = new MsgEvent();
                        msgEvent.setPayResult(600);
                        // Subscribers receive the MsgEvent 600 after every bindswitch response,
                        // whatever the status.
                        EventBus.getDefault().post(msgEvent);
                    }
                });

    }

    /**
     * Builds the footer text from entity. For example, a daily limit of 3 with 1 left and a
     * monthly limit of 20 with 5 left gives "每天可换号3次，今天还可换号1次" and "每月可换号20次，本月还可换号5次". It must
     * only run once entity is set.
     */
    private View getFootView() {
        View view = View.inflate(me, R.layout.view_orderbottom, null);
        TextView text = view.findViewById(R.id.text);
        text.setText("温馨提示：\n1.每天可换号" + entity.getDay_canchange_num() + "次，今天还可换号" + entity.getDay_rest_num() + "次 \n2.每月可换号" + entity.getMonth_canchange_num() + "次，本月还可换号" + entity.getMonth_rest_num() + "次");
        return view;
    }

    /**
     * Sets the footer from fresh counts on each successful response. A false status leaves entity
     * and the footer as they were.
     */
    private void getNums() {
        OkGo.<JddResponse<ChangeNumTimeEntity>>post("https://api.example/api")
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
