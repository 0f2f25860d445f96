/*
 * Shows the user's own numbers of one category (the kind given at construction, sent as
 * zong_status) in a paged, pull-to-refresh list, and handles binding, unbinding, deletion and
 * real-name face verification for them. Paging state lives in page and list, and each full reload
 * resets both before calling getData. Verification runs as a chain: getFaceData gets a certify id
 * from the server, the PLSManager listener turns it into a verify token and starts face capture,
 * getFaceresult checks the result, and then a bind token is fetched and passed through mHandler to
 * changeBind. mHandler also reloads the list two seconds after each later resume, and getNums adds
 * a footer with the remaining change counts.
 */
package com.velrenia.duduxiaohao.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.velrenia.duduxiaohao.network.JddResponse;
import com.velrenia.duduxiaohao.network.JsonCallback;
import com.velrenia.duduxiaohao.ui.BFragment;
import com.velrenia.duduxiaohao.ui.activity.GasBagActivity;
import com.velrenia.duduxiaohao.ui.activity.NumDetailActivity;
import com.velrenia.duduxiaohao.ui.adapter.MyNumAdapter;
import com.velrenia.duduxiaohao.utilss.SpUtils;

import java.util.ArrayList;
import java.util.List;

@Layout(R.layout.fragment_list)
public class MyTelFragment extends BFragment {

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    /**
     * Next page to request: it starts at 1, goes up by one after each successful getData or
     * getData2, and each full reload sets it back to 1 while clearing list.
     */
    private int page = 1;
    private MyNumAdapter adapter;
    /**
     * Which PLSManager step the shared listener is waiting for, TYPE_VERIFY_TOKEN or
     * TYPE_BIND_TOKEN; it is set before each step starts so onSuccess can tell the two token
     * replies apart.
     */
    private int type = 1;
    private static final int TYPE_VERIFY_TOKEN = 1;
    private static final int TYPE_BIND_TOKEN = 2;
    private PLSResultListener mlistener;
    private PLSManager manager;
    private String certifyId;
    /**
     * Last token delivered by the listener; the verify token kept here is what getFaceresult sends
     * once face capture reports its finish code.
     */
    private String token;
    /**
     * Backing list shared with the adapter: rows are added and cleared here, then announced with
     * notifyDataSetChanged.
     */
    private List<MyNumListEntity.ListBean> list = new ArrayList<>();
    /**
     * Lets onResume skip its first call, because setEvent already loads the list at that point.
     */
    private boolean isFirst = true;
    private int bindID;
    /**
     * Mobile of the last row whose bind control was tapped; it is handed to changeBind when the
     * bind token arrives.
     */
    private String myMobile;
    private int kind;
    private MyNumListEntity.ListBean listBean;

    public MyTelFragment() {
    }

    /**
     * Also stores the category in the arguments bundle, because initData reads kind back from
     * there.
     */
    public MyTelFragment(int status) {
        kind = status;
        Bundle args = new Bundle();
        args.putInt("kind", status);
        setArguments(args);
    }

    @Override
    public void initView() {
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Loads the page after the last one fetched; page already points there after the
                // previous success.
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Paging is reset before fetching so the first page replaces the old rows instead
                // of being appended; the change counts for the footer are fetched again too. This
                // needs the adapter that setEvent creates.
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
        // kind is taken from the arguments bundle, which the fragment framework keeps across
        // recreation, rather than from the constructor's field.
        kind = getArguments().getInt("kind");
        mlistener = new PLSResultListener() {

            @Override
            public void onSuccess(PLSResponse response) {

                // 100000 answers a token request, and type tells which request it was.
                if ("100000".equals(response.getCode())) {

                    if (type == TYPE_VERIFY_TOKEN) {
                        WaitDialog.dismiss();
                        token = response.getToken();
                        // Starts face capture with the verify token; the listener is called again
                        // with 200000 when capture ends.
                        manager.startWithRPVerifyToken(token, true, null);
                    }
                    if (type == TYPE_BIND_TOKEN) {
                        token = response.getToken();
                        // The bind token goes to mHandler as message 1, and the handler then calls
                        // changeBind.
                        Message message = new Message();
                        message.what = 1;
                        message.obj = token;
                        mHandler.sendMessage(message);
                    }
                }
                //刷脸结束后向服务端查询实名结果
                if ("200000".equals(response.getCode())) {
                    // token still holds the verify token here, because the bind-token reply only
                    // comes after getFaceresult succeeds.
                    getFaceresult(token);
                }
            }

            @Override
            public void onFailed(PLSResponse response) {
                // The failure message is shown as a toast through the host activity's UI thread,
                // and the full response is logged.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        toast(response.getMsg());
                    }
                });
                Log.e("MainActivity", "onFailed: " + response.toString());
            }
        };

        // getFaceData installs the same listener again through setAuthListener before each
        // verification.
        manager = PLSManager.getInstance(me, mlistener);
    }

    @Override
    public void setEvent() {
        // adapter and the fragment share one list instance, so changes made to list are what the
        // adapter shows.
        adapter = new MyNumAdapter(R.layout.item_mynum, list);
        LinearLayoutManager manager = new LinearLayoutManager(me);
        recycle.setLayoutManager(manager);
        recycle.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (list.get(position).getUse_status() == 1) {
                    adapter.notifyDataSetChanged();
                }
            }


        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Opens the top-up screen with this row's number, area and operator.
                    case R.id.jiayou:
                        jump(GasBagActivity.class, new JumpParameter().
                                put("mobile", list.get(position).getMobile()).
                                put("address", list.get(position).getPhonearea()).
                                put("operator", list.get(position).getOperator())
                        );
                        break;
                    case R.id.btn:
                    case R.id.btn3:
                        // Rows with use_status 3 get a delete confirmation; any other status opens
                        // the detail screen with the xufei flag.
                        if (list.get(position).getUse_status() == 3) {
                            MessageDialog.show(me, "", "确定删除小号吗", "确定", "取消").
                                    setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                        @Override
                                        public boolean onClick(View v) {
                                            delNum(list.get(position).getMobile());
                                            return false;
                                        }
                                    });
                        } else {
                            jump(NumDetailActivity.class, new JumpParameter().
                                    put("mobile", list.get(position).getMobile()).
                                    put("xufei", 9));
                        }

                        break;
                }

            }
        });

        // Shown when list is empty, for example after a reload clears it and the server returns no
        // rows.
        adapter.setEmptyView(getEmptyView(R.mipmap.icon_emptynum, "还没有靓号，快去选购小号吧"));

        adapter.setListener(new MyNumAdapter.ItemClicdClickListener() {
            @Override
            public void click(int stationId, int realNumstate, String mobile, int bindStatus, MyNumListEntity.ListBean bean) {
                myMobile = mobile;
                listBean = bean;
                // Not yet verified: the mobile and slot are saved through SpUtils first, because
                // changeBind reads them from there after the asynchronous face check.
                if (realNumstate == 0) {
                    SpUtils.setBindmobile(me, mobile);
                    SpUtils.setStation(me, stationId);
                    MessageDialog.show(me, "", "根据国家相关规定，\n绑定小号需要实名认证哦", "去实名", "取消").
                            setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(View v) {
                                    getFaceData();
                                    return false;
                                }
                            });
                } else if (bindStatus == 0) {
                    // Verified but not bound: binding is requested at once with an empty bind
                    // token.
                    changeBind2(mobile, stationId, "");
                } else {
                    // Already bound: after confirmation, the same bindswitch request with an empty
                    // token is sent to release the binding.
                    MessageDialog.show(me, "", "确定解除跟本机号的绑定关系吗", "确定", "取消").
                            setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(View v) {
                                    changeBind2(mobile, stationId, "");
                                    return false;
                                }
                            });
                }
            }

            @Override
            public void closeother(int pos, boolean isChecked) {
                // Single selection: every row is unchecked, then only pos gets isChecked, so at
                // most one row stays checked.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setIscheck(false);
                }
                list.get(pos).setIscheck(isChecked);
                adapter.notifyDataSetChanged();
            }

        });


        getData();
        getNums();


    }

    private void getData() {
        // Requests page number page, 10 rows, for this kind. On success the rows are appended and
        // page advances; for example, page 1 loads the first 10 rows and leaves page at 2.
        OkGo.<JddResponse<MyNumListEntity>>post("https://app.example/api").
                params("method", "xiaohao.getMyXiaohao").
                params("token", getToken())
                .params("page", page)
                .params("zong_status", kind)
                .params("limit", 10).execute(new JsonCallback<JddResponse<MyNumListEntity>>(me, 1) {
            @Override
            public void onSuccess(Response<JddResponse<MyNumListEntity>> response) {
                // The refresh spinner is stopped whatever the result.
                refresh.finishRefresh();
                if (response.body().status) {

                    list.addAll(response.body().data.getList());
                    refresh.finishLoadMore();
                    adapter.setNewData(list);
                    adapter.notifyDataSetChanged();
                    page++;
                } else {
                    adapter.notifyDataSetChanged();
                    // A false status is treated as the end of the data, so load-more stops
                    // offering further pages.
                    refresh.finishLoadMoreWithNoMoreData();
                }


            }

            @Override
            public void onError(Response<JddResponse<MyNumListEntity>> response) {
                super.onError(response);
                refresh.finishRefresh();
                refresh.finishLoadMore();
            }
        });
    }

    /**
     * Same request as getData but always for page 1; the handler's reload uses it after clearing
     * list, and it then posts message 300 to apply the data again.
     */
    private void getData2() {
        OkGo.<JddResponse<MyNumListEntity>>post("https://app.example/api").
                params("method", "xiaohao.getMyXiaohao").
                params("token", getToken())
                .params("page", 1)
                .params("zong_status", kind)
                .params("limit", 10).execute(new JsonCallback<JddResponse<MyNumListEntity>>(me, 1) {
            @Override
            public void onSuccess(Response<JddResponse<MyNumListEntity>> response) {
                refresh.finishRefresh();
                if (response.body().status) {

                    list.addAll(response.body().data.getList());
                    refresh.finishLoadMore();
                    adapter.setNewData(list);
                    adapter.notifyDataSetChanged();

                    Message message = new Message();
                    message.what = 300;
                    mHandler.sendMessage(message);

                    // Leaves page at 2, so a later load-more continues with the second page.
                    page++;
                } else {
                    adapter.notifyDataSetChanged();
                    refresh.finishLoadMoreWithNoMoreData();
                }


            }
        });
    }

    /**
     * Asks the server for the face check result of verifyToken; only a SUCCESS verify result moves
     * on to the bind-token step.
     */
    private void getFaceresult(String verifyToken) {
        OkGo.<JddResponse<FaceResultEntity>>post("https://app.example/api").
                params("method", "xiaohaoOrder.getshiming").
                params("token", getToken()).
                params("VerifyToken", verifyToken).
                execute(new JsonCallback<JddResponse<FaceResultEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<FaceResultEntity>> response) {
                        if (response.body().status)
                            if ("SUCCESS".equals(response.body().data.getData().getVerifyResult())) {
                                // type is switched first so that the listener handles its next
                                // 100000 reply as a bind token.
                                type = TYPE_BIND_TOKEN;
                                //实名通过后获取绑定token
                                manager.getBindToken(SpUtils.getDLS(me));
                            }

                    }
                });
    }

    /**
     * Starts verification: shows a wait dialog, which the listener dismisses when the verify token
     * arrives, sends the device meta info, and receives a certify id.
     */
    private void getFaceData() {
        WaitDialog.show(me, "");
        type = TYPE_VERIFY_TOKEN;
        manager.setAuthListener(mlistener);
        String yxyMetaInfo = manager.getMetaInfo();
        OkGo.<JddResponse<FaceEntity>>post("https://app.example/api").
                params("method", "xiaohaoOrder.cert").
                params("MetaInfo", yxyMetaInfo).
                params("token", getToken()).
                execute(new JsonCallback<JddResponse<FaceEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<FaceEntity>> response) {

                        if (response.body().status) {

                            if (type == TYPE_VERIFY_TOKEN) {
                                Log.e("1111111", "onClick");
                                certifyId = response.body().data.getData().getCertifyId();
                                // certifyId is stored through SpUtils so that getFaceresult can
                                // later pass it to getBindToken through getDLS.
                                SpUtils.setDLS(me, certifyId);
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

    private void delNum(String mobile) {
        OkGo.<JddResponse>post("https://app.example/api").
                params("method", "xiaohao.delxiaohao").
                params("mobile", mobile).
                params("token", getToken()).
                execute(new JsonCallback<JddResponse>(me, 1) {


                    @Override
                    public void onSuccess(Response<JddResponse> response) {
                        if (response.body().status) {
                            toast(response.body().msg);
                        }
                        // After a delete attempt the list is reloaded from page 1, whether or not
                        // the server reported success.
                        page = 1;
                        list.clear();
                        adapter.notifyDataSetChanged();
                        getData();
                    }
                });
    }

    /**
     * 用保存的号码和卡槽绑定小号
     */
    private void changeBind(String mobile, int id, String bindToken) {
        // The mobile and slot sent here come from the SpUtils values saved when verification
        // began; the server's message is shown, and message 200 then reloads the list.
        WaitDialog.show(me, "");
        OkGo.<JddResponse>post("https://app.example/api").
                params("method", "xiaohao.bindswitch").
                params("mobile", SpUtils.getBindmobile(me)).
                params("kacao_id", SpUtils.getStation(me)).
                        params("bindToken", bindToken).
                        params("token", getToken()).
                        execute(new JsonCallback<JddResponse>(me, 1) {
                            @Override
                            public void onSuccess(Response<JddResponse> response) {
                                WaitDialog.dismiss();
                                toast(response.body().msg);
                                Message message = new Message();
                                message.what = 200;
                                mHandler.sendMessage(message);
                            }
                        });
    }

    //1：拿到绑定token  200：重新加载列表  300：刷新列表
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Message 1 carries the bind token to changeBind. Message 200 clears the list and
            // reloads from page 1 through getData2, which then sends 300 to set the data again and
            // call adapter.refresh().
            switch (msg.what) {
                case 1:
                    // msg.obj holds the bind token placed there by the PLSManager listener.
                    String token = msg.obj.toString();
                    changeBind(myMobile, bindID, token);
                    break;
                case 200:
                    page = 1;
                    list.clear();
                    adapter.notifyDataSetChanged();
                    getData2();
                    break;
                case 300:

                    adapter.setNewData(list);
                    adapter.notifyDataSetChanged();
                    adapter.refresh();
                    break;
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // The first resume follows the initial load, so only later resumes schedule a reload, sent
        // two seconds later as message 200.
        if (isFirst) {
            isFirst = false;
            return;
        }

        mHandler.sendEmptyMessageDelayed(200, 2000);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes a pending delayed reload so that it does not run after the view is destroyed.
        mHandler.removeMessages(200);
    }

    /**
     * Binds or unbinds using the row's own mobile and slot id, then clears the list and reloads
     * from page 1 whatever the status.
     */
    private void changeBind2(String mobile, int id, String bindToken) {
        OkGo.<JddResponse>post("https://app.example/api").
                params("method", "xiaohao.bindswitch").
                params("mobile", mobile).
                params("kacao_id", id).
                params("bindToken", bindToken).
                params("token", getToken()).
                execute(new JsonCallback<JddResponse>(me, 1) {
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
     * Builds the footer text from entity's daily and monthly change limits and remaining counts;
     * it is only called after getNums has set entity.
     */
    private View getFootView() {
        View v = View.inflate(me, R.layout.view_orderbottom, null);
        TextView text = v.findViewById(R.id.text);
        text.setText("温馨提示：\n1.每天可换号" + entity.getDay_canchange_num() + "次，今天还可换号" + entity.getDay_rest_num()
                + "次 \n2.每月可换号" + entity.getMonth_canchange_num() + "次，本月还可换号" + entity.getMonth_rest_num() + "次");

        return v;
    }

    ChangeNumTimeEntity entity;

    /**
     * Fetches the number-change counts and, on success, replaces the footer with them; it runs on
     * the first load and on each pull-to-refresh.
     */
    private void getNums() {
        OkGo.<JddResponse<ChangeNumTimeEntity>>post("https://app.example/api").
                params("method", "xiaohao.bindnums").

                params("token", getToken()).
                execute(new JsonCallback<JddResponse<ChangeNumTimeEntity>>(me, 1) {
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
