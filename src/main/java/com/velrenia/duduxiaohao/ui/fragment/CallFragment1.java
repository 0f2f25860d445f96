/*
 * Shows the call log of one of two bound secondary numbers in a paged, pull-to-refresh list, with
 * an edit mode for selecting and deleting entries. On each resume it reloads contacts, clears the
 * list and requests user info. That reply labels the two card buttons, stores their numbers, picks
 * card one only on the first load, then fetches page one of the log and checks the bind list.
 * getDatas appends each page to the shared list and advances page, so every card switch, refresh
 * or deletion resets page to 1 and clears list first. nowCard holds the number whose log is shown
 * and is sent with every log and delete request.
 */
package com.velrenia.duduxiaohao.ui.fragment;

import android.graphics.Rect;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.v3.MessageDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.velrenia.duduxiaohao.R;
import com.velrenia.duduxiaohao.entity.CallListEntity;
import com.velrenia.duduxiaohao.entity.MyNumEntity;
import com.velrenia.duduxiaohao.entity.UserInfoEntity;
import com.velrenia.duduxiaohao.network.JddResponse;
import com.velrenia.duduxiaohao.network.JsonCallback;
import com.velrenia.duduxiaohao.ui.BFragment;
import com.velrenia.duduxiaohao.ui.activity.MaingerActivity;
import com.velrenia.duduxiaohao.ui.activity.MyTelActivity;
import com.velrenia.duduxiaohao.ui.activity.RecommendDetailActivity;
import com.velrenia.duduxiaohao.ui.adapter.CallListAdapter;
import com.velrenia.duduxiaohao.ui.view.DragFloatActionButton;
import com.velrenia.duduxiaohao.ui.view.FloatTouchListener;

import java.util.ArrayList;
import java.util.List;

@Layout(R.layout.fragment_call1)
public class CallFragment1 extends BFragment {


    @BindView(R.id.radio)
    RadioGroup radioGroup;
    @BindView(R.id.keyboard)
    DragFloatActionButton keyboard;
    @BindView(R.id.card1)
    RadioButton card1;
    @BindView(R.id.card2)
    RadioButton card2;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.check)
    CheckBox check;
    @BindView(R.id.quanxuan)
    RelativeLayout quanxuan;
    @BindView(R.id.update)
    TextView update;
    @BindView(R.id.del)
    TextView del;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.line)
    LinearLayout line;
    /**
     * Next page index to request from the call-log API. It starts at 1 and getDatas increments it
     * after each successful page, so 1 means nothing is loaded yet for nowCard.
     */
    private int page = 1;
    /**
     * Mobile numbers of the first and second bound entries, filled from the user-info reply. They
     * stay empty until that reply arrives, and getDatas treats an empty number as nothing bound.
     */
    private String cardOne = "";
    private String cardTwo = "";
    /**
     * Receives the keyboard-button click, so it must be set through setListener before that button
     * can be tapped.
     */
    private OnHideListener listener;
    private FloatTouchListener mFloatTouchListener;
    private Rect mFloatViewBoundsInScreens;
    /**
     * True until the first successful user-info reply. It lets that reply choose card one once,
     * while later resumes keep the card the user picked.
     */
    private boolean isFirst = true;


    public void setListener(OnHideListener listener) {
        this.listener = listener;
    }

    /**
     * Loads contacts, then builds the adapter over the shared list field and wires the refresh
     * callbacks, the select-all box and the row and child click handlers.
     */
    @Override
    public void initView() {
getContacts(me);

        adapter = new CallListAdapter(R.layout.item_calllist, list);
        LinearLayoutManager manager = new LinearLayoutManager(me);
        recycle.setLayoutManager(manager);
        recycle.setAdapter(adapter);
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more keeps page and the loaded items, so the next page is appended to them.
                getDatas(nowCard);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh starts over with page 1 and an empty list before reloading, because
                // getDatas appends to whatever list already holds.
                page = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                getDatas(nowCard);
            }
        });
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Select-all copies the box's new state onto each loaded item, then redraws.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSelcet(check.isChecked());
                }
                adapter.notifyDataSetChanged();
            }
        });

        adapter.setEmptyView(getEmptyView(R.mipmap.icon_emptytonghua, "暂无通话记录"));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // edit mode: toggle the item and keep the select-all box in sync
                if (quanxuan.getVisibility() == View.VISIBLE) {
                    if (list.get(position).isSelcet()) {
                        list.get(position).setSelcet(false);
                    } else {
                        list.get(position).setSelcet(true);
                    }
                    // Counting selections after the toggle keeps the box checked only when all
                    // loaded items are selected; for example, 3 of 3 checks it and 2 of 3 clears
                    // it.
                    int xuan = 0;
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).isSelcet()) {
                            xuan++;
                        }
                    }
                    if (xuan == list.size()) {
                        check.setChecked(true);
                    } else {
                        check.setChecked(false);
                    }
                    adapter.notifyDataSetChanged();


                } else {
                    // Outside edit mode a row tap passes the entry's peer number and the current
                    // card to callNum.
                    callNum(list.get(position).getPeer_no(), nowCard);
                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the lineclick child reacts. In edit mode it repeats the row toggle;
                // otherwise it opens the detail screen with the entry's secret number, peer number
                // and looked-up name.
                if (view.getId() == R.id.lineclick) {
                    if (quanxuan.getVisibility() == View.VISIBLE) {
                        if (list.get(position).isSelcet()) {
                            list.get(position).setSelcet(false);
                        } else {
                            list.get(position).setSelcet(true);
                        }
                        int xuan = 0;
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).isSelcet()) {
                                xuan++;
                            }
                        }
                        if (xuan == list.size()) {
                            check.setChecked(true);
                        } else {
                            check.setChecked(false);
                        }
                        adapter.notifyDataSetChanged();

                    } else {
                        jump(RecommendDetailActivity.class, new JumpParameter()
                                .put("mobile", list.get(position).getSecret_no())
                                .put("peer_no", list.get(position).getPeer_no())
                                .put("name", list.get(position).getName()));

                    }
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

    /**
     * Handles the clicks bound by the view binding. A tap on the card already shown opens its
     * manager screen, and a tap on the other card switches to it.
     */
    @OnClick({R.id.btn, R.id.card1, R.id.card2, R.id.update, R.id.keyboard, R.id.del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                jump(MyTelActivity.class, new JumpParameter().put("type", 10));
                break;
            case R.id.card1:
                // With no bound number for the active card, a toast is shown instead of opening
                // the manager.
                if (nowCard.equals(cardOne)) {
                    if (!isNull(nowCard)) {
                        jump(MaingerActivity.class, new JumpParameter().put("mobile", nowCard));
                    } else {
                        toast("暂未绑定小号，请先绑定小号");
                    }
                } else {
                    // Switching cards clears the old card's entries and resets page before
                    // loading, so pages of the two numbers never mix.
                    list.clear();
                    adapter.notifyDataSetChanged();
                    page = 1;
                    nowCard = cardOne;
                    getDatas(nowCard);
                }
                break;
            case R.id.card2:
                if (nowCard.equals(cardTwo)) {
                    if (!isNull(nowCard)) {
                        jump(MaingerActivity.class, new JumpParameter().put("mobile", nowCard));
                    } else {
                        toast("暂未绑定小号，请先绑定小号");
                    }
                } else {
                    page = 1;
                    list.clear();
                    adapter.notifyDataSetChanged();
                    nowCard = cardTwo;
                    getDatas(nowCard);
                }
                break;
            case R.id.update:
                // The edit button toggles quanxuan and the adapter's selection mode together and
                // swaps its own label.
                if (quanxuan.getVisibility() == View.VISIBLE) {
                    quanxuan.setVisibility(View.GONE);
                    adapter.setAll(false);
                    update.setText("编辑");
                } else {
                    quanxuan.setVisibility(View.VISIBLE);
                    adapter.setAll(true);
                    update.setText("取消");
                }
                break;
            case R.id.keyboard:
                listener.hideKeyboard(true);
                break;
            case R.id.del:
                // Deletion runs only after the user confirms in the dialog.
                MessageDialog.show(me, "", "确认删除通话记录么", "确定", "取消")
                        .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(View view) {
                                delData();
                                return false;
                            }
                        });
                break;
        }
    }

    /**
     * Each resume discards the loaded entries and restarts from user info, whose reply reloads
     * page 1 for nowCard. Contacts are reloaded first, before any names are looked up.
     */
    @Override
    public void onResume() {
        super.onResume();
        getContacts(me);
        page = 1;
        list.clear();
        adapter.notifyDataSetChanged();
        getUserInfo();
    }

    /**
     * Requests the bind list and hides the keyboard button when the reply's status is false. A
     * true status leaves the button's visibility unchanged.
     */
    public void getMynum() {
        OkGo.<JddResponse<List<MyNumEntity>>>post("https://mobile.service.example/api")
                .params("method", "xiaohao.getbindlist")
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse<List<MyNumEntity>>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<List<MyNumEntity>>> response) {
                        if (!response.body().status) {
                            keyboard.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Reads the first two kacao list entries as card one and card two, labels the radio buttons
     * and stores their mobiles, then loads the log for nowCard and checks the bind list. Nothing
     * happens on a false status, so the list cleared by onResume stays empty.
     */
    public void getUserInfo() {
        OkGo.<JddResponse<UserInfoEntity>>post("https://mobile.service.example/api")
                .params("method", "user.info")
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse<UserInfoEntity>>(me, 1) {

                    @Override
                    public void onSuccess(Response<JddResponse<UserInfoEntity>> response) {
                        if (response.body().status) {
                            String name = response.body().data.getKacao_list().get(0).getKacao_name();
                            String name2 = response.body().data.getKacao_list().get(1).getKacao_name();


                            card1.setText(name);
                            card2.setText(name2);
                            cardOne = response.body().data.getKacao_list().get(0).getMobile();
                            cardTwo = response.body().data.getKacao_list().get(1).getMobile();
                            if (isFirst) {
                                nowCard = cardOne;
                                isFirst = false;
                            }
                            getDatas(nowCard);
                            getMynum();
                        }
                    }
                });
    }

    /**
     * Number whose call log is shown. It is empty when no card is chosen yet or the chosen card
     * has no number.
     */
    String nowCard = "";

    CallListAdapter adapter;
    /**
     * Backing list handed to the adapter. getDatas appends to it, and every reset path clears it
     * before reloading.
     */
    private List<CallListEntity.ListBean> list = new ArrayList<>();

    /**
     * With an empty number it ends any refresh or load-more in progress, hides the list and the
     * edit button, and shows the line view instead. Otherwise it shows a wait dialog and requests
     * 10 entries of page page for that number.
     */
    public void getDatas(String num) {
        if (isNull(num)) {
            refresh.finishRefresh();
            refresh.finishLoadMore();
            update.setVisibility(View.GONE);
            line.setVisibility(View.VISIBLE);
            list.clear();
            adapter.notifyDataSetChanged();
            recycle.setVisibility(View.GONE);
        } else {
            update.setVisibility(View.VISIBLE);
            line.setVisibility(View.GONE);
            recycle.setVisibility(View.VISIBLE);

            WaitDialog.show(me, "");
            OkGo.<JddResponse<CallListEntity>>post("https://mobile.service.example/api")
                    .params("method", "xiaohao.getmycalllog")
                    .params("token", getToken())
                    .params("page", page)
                    .params("mobile", num)
                    .params("limit", 10)
                    .execute(new JsonCallback<JddResponse<CallListEntity>>(me, 1) {
                        @Override
                        public void onSuccess(Response<JddResponse<CallListEntity>> response) {
                            refresh.finishRefresh();
                            WaitDialog.dismiss();
                            // A true status appends the page. A false status ends load-more with
                            // no more data, which is how the end of the log is reached.
                            if (response.body().status) {
                                refresh.finishLoadMore();
                                list.addAll(response.body().data.getList());

                                // Names are looked up again for every loaded item, not only the
                                // new page; for example, the third page of 10 does 30 lookups.
                                for (int i = 0; i < list.size(); i++) {
                                    list.get(i).setName(findDataByNumberOrCN(list.get(i).getPeer_no()));
                                }

                                // Hands the whole accumulated list back to the adapter so it
                                // redraws.
                                adapter.setNewData(list);
                                // page advances only on success, so a false status or an error
                                // retries the same page on the next load-more.
                                page++;
                            } else {
                                refresh.finishLoadMoreWithNoMoreData();
                            }
                        }

                        @Override
                        public void onError(Response<JddResponse<CallListEntity>> response) {
                            // An error only stops the refresh indicators; page and list stay as
                            // they were.
                            super.onError(response);
                            refresh.finishRefresh();
                            refresh.finishLoadMore();
                        }
                    });
        }
    }

    /**
     * Collects the ids of selected entries into a JSON array and sends it as a string, with
     * nowCard as peer_no. With nothing selected it only shows a toast. After the reply it resets
     * to page 1 and reloads the current number's log.
     */
    public void delData() {
        JsonArray array = new JsonArray();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelcet()) {
                array.add(list.get(i).getId());
            }
        }
        if (array.size() == 0) {
            toast("请选择要删除的通话记录");
        } else {
            OkGo.<JddResponse>post("https://mobile.service.example/api")
                    .params("method", "xiaohao.delcalllog")
                    .params("token", getToken())
                    .params("ids", array.toString())
                    .params("peer_no", nowCard)
                    .execute(new JsonCallback<JddResponse>(me, 1) {
                        @Override
                        public void onSuccess(Response<JddResponse> response) {
                            page = 1;
                            list.clear();
                            adapter.notifyDataSetChanged();
                            getDatas(nowCard);
                            boolean status = response.body().status;
                        }
                    });
        }
    }

    /**
     * Implemented by the host to react to the keyboard button; the fragment's only call passes
     * true.
     */
    public interface OnHideListener {
        /**
         * hide
         *
         * @param isHide
         */
        void hideKeyboard(boolean isHide);
    }
}
