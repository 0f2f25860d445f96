/*
 * Shows a paged list of SMS messages for one of two numbers the user holds, picked with two card
 * buttons, and lets the user open a message thread or enter an edit mode to select and delete
 * messages. Each onResume clears the list and calls getUserInfo, whose success handler fills the
 * two card labels and numbers and then calls getDatas for the current number. getDatas appends
 * each returned page to the shared list and advances page. Refresh, card switching and deletion
 * each reset page to 1 and clear the list before calling getDatas again, so the list is rebuilt
 * from the first page. The visibility of the select-all row marks edit mode and decides what an
 * item tap does.
 */
package com.velrenia.duduxiaohao.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.velrenia.duduxiaohao.R;
import com.velrenia.duduxiaohao.entity.SMSEntity;
import com.velrenia.duduxiaohao.entity.UserInfoEntity;
import com.velrenia.duduxiaohao.network.JddResponse;
import com.velrenia.duduxiaohao.network.JsonCallback;
import com.velrenia.duduxiaohao.ui.BFragment;
import com.velrenia.duduxiaohao.ui.activity.MaingerActivity;
import com.velrenia.duduxiaohao.ui.activity.MyTelActivity;
import com.velrenia.duduxiaohao.ui.activity.SMSDetailActivity;
import com.velrenia.duduxiaohao.ui.adapter.SmsListAdapter;
import com.velrenia.duduxiaohao.utilss.SpUtils;

import java.util.ArrayList;
import java.util.List;

@Layout(R.layout.fragment_call3)
public class CallFragment3 extends BFragment {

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
    @BindView(R.id.tishi)
    LinearLayout tishi;
    @BindView(R.id.line)
    LinearLayout line;

    /**
     * Next page number to request; getDatas increments it only after a response with a true
     * status, and every reload path sets it back to 1 first.
     */
    private int page = 1;
    /**
     * Numbers of the first and second card, set by getUserInfo; both stay empty until that
     * succeeds, so a card tap before then compares nowCard against an empty string.
     */
    private String cardOne = "";
    private String cardTwo = "";

    SmsListAdapter adapter;
    /**
     * Number whose messages are listed, also sent as peer_no when deleting; when it is empty,
     * getDatas shows the placeholder instead of making a request.
     */
    String nowCard = "";
    /**
     * Lets nowCard default to cardOne only on the first successful getUserInfo, so later resumes
     * keep whichever card the user picked.
     */
    private boolean isFirst = true;

    /**
     * Backing list handed to the adapter at construction and again in setNewData; it is cleared
     * and appended in place, followed by adapter notifications.
     */
    private List<SMSEntity.ListBean> list = new ArrayList<>();

    @Override
    public void setEvent() {

    }

    @Override
    public void initView() {
        adapter = new SmsListAdapter(R.layout.item_sms, list);
        LinearLayoutManager manage = new LinearLayoutManager(me);
        recycle.setLayoutManager(manage);
        recycle.setAdapter(adapter);

        // Copies the box's new checked state to every item loaded so far; items from pages loaded
        // afterwards keep their own state.
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSelcet(check.isChecked());
                }
                adapter.notifyDataSetChanged();
            }
        });

        // Both gestures call getDatas with nowCard; refresh first restarts at page 1 with an empty
        // list, while load more keeps the list and requests the current page value.
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                getDatas(nowCard);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getDatas(nowCard);
            }
        });

        adapter.setEmptyView(getEmptyView(R.mipmap.icon_emptytonghua, "暂无短信"));

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // In edit mode a tap flips that item's selection and then recounts, so the
                // select-all box ends checked only when every loaded item is selected: 3 of 3
                // checks it, 2 of 3 clears it. Outside edit mode the tap opens the thread, passing
                // the item's secret_no as mobile and its send_no as peer_no.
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
                    jump(SMSDetailActivity.class, new JumpParameter().put("mobile", list.get(position).getSecret_no())
                            .put("peer_no", list.get(position).getSend_no())
                    );
                }

            }
        });

    }

    @Override
    public void initData() {
        // A stored sms flag of 0 means the hint panel has not been dismissed, because the iknow
        // button stores 1. The panel is then shown and the top margin of line is set to 0 dp.
        if (SpUtils.getSms(me) == 0) {
            tishi.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams lin = (RelativeLayout.LayoutParams) line.getLayoutParams();
            lin.setMargins(0, dip2px(0), 0, 0);
            line.setLayoutParams(lin);
        } else {
            tishi.setVisibility(View.GONE);
        }
        getContacts(me);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets paging and empties the list before getUserInfo, whose success handler fetches
        // page 1 for nowCard, so messages are reloaded on every resume.
        page = 1;
        list.clear();
        adapter.notifyDataSetChanged();
        getUserInfo();
    }

    @OnClick({R.id.btn, R.id.card1, R.id.card2, R.id.update, R.id.del, R.id.iknow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                jump(MyTelActivity.class, new JumpParameter().put("type",10));
                break;
            case R.id.iknow:
                SpUtils.setSms(me,1);
                tishi.setVisibility(View.GONE);
                break;
            case R.id.update:
                // Toggles edit mode: it shows the select-all row and calls adapter.setAll(true),
                // or hides the row and calls setAll(false), and swaps the button's label between
                // the two texts.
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
            case R.id.del:
                // delData runs only from the dialog's OK button, so the selection is sent only
                // after the user confirms.
                MessageDialog.show(me, "", "确认删除信息么", "确定", "取消").
                        setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(View v) {
                                delData();
                                return false;
                            }
                        });
                break;
            case R.id.card1:
                // Tapping the card already shown opens MaingerActivity for that number when it is
                // non-empty. Tapping the other card makes it nowCard and reloads from page 1.
                if (nowCard.equals(cardOne)){
                    if (!isNull(nowCard)) {
                        jump(MaingerActivity.class,
                                new JumpParameter().put("mobile", nowCard));
                    }
                }else {
                    list.clear();
                    adapter.notifyDataSetChanged();
                    page = 1;
                    nowCard = cardOne;
                    getDatas(cardOne);
                }
                break;
            case R.id.card2:
                if (nowCard.equals(cardTwo)){
                    if (!isNull(nowCard)) {
                        jump(MaingerActivity.class,
                                new JumpParameter().put("mobile", nowCard));
                    }
                }else {
                    page = 1;
                    list.clear();
                    adapter.notifyDataSetChanged();
                    nowCard = cardTwo;
                    getDatas(cardTwo);
                }
                break;
        }
    }

    public void getUserInfo() {
        OkGo.<JddResponse<UserInfoEntity>>post("https://mobile.sample-service.example/api")
                .params("method", "user.info")
                .params("token", getToken()).execute(new JsonCallback<JddResponse<UserInfoEntity>>(me, 1) {
            @Override
            public void onSuccess(Response<JddResponse<UserInfoEntity>> response) {
                // Takes the first two entries of kacao_list: their names label card1 and card2,
                // and their mobiles become cardOne and cardTwo before nowCard's messages are
                // fetched.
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
                }
            }
        });
    }

    public void getDatas(String mobile) {
        // With no number there is nothing to fetch. Both refresh animations are stopped, the list
        // is emptied, and the line placeholder is shown in place of the list and the edit button.
        if (isNull(mobile)) {
            refresh.finishRefresh();
            refresh.finishLoadMore();
            line.setVisibility(View.VISIBLE);
            list.clear();
            adapter.notifyDataSetChanged();
            recycle.setVisibility(View.GONE);
            update.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.GONE);
            recycle.setVisibility(View.VISIBLE);
            update.setVisibility(View.VISIBLE);

            // Shows a wait dialog while the request runs; onSuccess dismisses it.
            com.kongzue.dialog.v3.WaitDialog.show(me, "");
            // Asks for at most 10 messages of the current page for the given number.
            OkGo.<JddResponse<SMSEntity>>post("https://mobile.sample-service.example/api")
                    .params("method", "xiaohao.getmysms")
                    .params("token", getToken())
                    .params("page", page)
                    .params("mobile", mobile)
                    .params("limit", 10)
                    .execute(new JsonCallback<JddResponse<SMSEntity>>(me, 1) {
                        @Override
                        public void onSuccess(Response<JddResponse<SMSEntity>> response) {
                            refresh.finishRefresh();
                            WaitDialog.dismiss();
                            // A false status is treated as the end of data: load more finishes
                            // with no more data and page does not advance. On success the new page
                            // is appended, and every item in the list, earlier pages included,
                            // gets its name re-derived from send_no by findDataByNumberOrCN.
                            if (response.body().status) {
                                refresh.finishLoadMore();
                                list.addAll(response.body().data.getList());
                                for (int i = 0; i < list.size(); i++) {
                                    list.get(i).setName(findDataByNumberOrCN(list.get(i).getSend_no()));
                                }
                                adapter.setNewData(list);
                                page++;
                            } else {
                                refresh.finishLoadMoreWithNoMoreData();
                            }
                        }

                        @Override
                        public void onError(Response<JddResponse<SMSEntity>> response) {
                            super.onError(response);
                            refresh.finishRefresh();
                            refresh.finishLoadMore();
                        }
                    });
        }

    }

    public void delData() {
        // Gathers the ids of the selected loaded items into a JSON array sent as the ids string;
        // if none is selected it only shows a toast and sends nothing.
        JsonArray array = new JsonArray();

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelcet()) {
                array.add(list.get(i).getId());
            }
        }
        if (array.size() == 0) {
            toast("请选择要删除的短信");
            return;
        }

        // The deletion request carries the selected ids with nowCard as peer_no.
        OkGo.<JddResponse>post("https://mobile.sample-service.example/api")
                .params("method", "xiaohao.delsms")
                .params("token", getToken())
                .params("ids", array.toString())
                .params("peer_no", nowCard)
                .execute(new JsonCallback<JddResponse>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse> response) {
                        // reload from the first page so deleted messages disappear
                        page = 1;
                        list.clear();
                        adapter.notifyDataSetChanged();
                        getDatas(nowCard);
                        // Only a false status shows the server's msg as a toast; the reload above
                        // runs in either case.
                        if (response.body().status) {

                        } else {
                            toast(response.body().msg);
                        }
                    }
                });

    }
}
