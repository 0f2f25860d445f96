/*
 * Abstract base for the app's fragments, mirroring the activity base. The framework hooks
 * initViews, initDatas and setEvents forward to the abstract initView, initData and setEvent,
 * after global dialog styling and view binding against rootView. It offers the same backend call
 * flow, which first checks that the user has a bound number and then dials that number once the
 * server accepts. Contact loading fills contactLists asynchronously, and findDataByNumberOrCN
 * scans searchContactLists by name first and by number second, appending matches to contactLists.
 */
package com.velrenia.duduxiaohao.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.kongzue.baseframework.BaseFragment;
import com.kongzue.baseframework.util.AppManager;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.util.TextInfo;
import com.kongzue.dialog.v3.MessageDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.velrenia.duduxiaohao.R;
import com.velrenia.duduxiaohao.bean.ContactsBean;
import com.velrenia.duduxiaohao.entity.ActivityListEntity;
import com.velrenia.duduxiaohao.network.JddResponse;
import com.velrenia.duduxiaohao.network.JsonCallback;
import com.velrenia.duduxiaohao.ui.activity.MyTelActivity;
import com.velrenia.duduxiaohao.utilss.SpUtils;
import com.velrenia.duduxiaohao.utilss.Util;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public abstract class BFragment extends BaseFragment {
    /**
     * Binding handle that ButterKnife returns for the views inside rootView.
     */
    Unbinder unbinder;

    /**
     * Holds loaded contacts plus every match appended by findDataByNumberOrCN; only getContacts
     * clears it.
     */
    public ArrayList<ContactsBean> contactLists = new ArrayList<>();
    public ArrayList<ContactsBean> searchContactLists = new ArrayList<>();

    @Override
    public void initViews() {
        DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;
        DialogSettings.theme = DialogSettings.THEME.LIGHT;
        DialogSettings.contentTextInfo = new TextInfo().setFontSize(16);
        DialogSettings.backgroundColor = R.color.white;
        DialogSettings.cancelable = false;
        // Unlike the activity base, this makes tip dialogs cancelable. The setting is static, so
        // it changes for the whole app each time a fragment initialises.
        DialogSettings.cancelableTipDialog = true;
        DialogSettings.DEBUGMODE = false;

        // rootView must already be inflated by BaseFragment here; binding comes before initView so
        // that subclasses see their bound views.
        unbinder = ButterKnife.bind(this,rootView);
        initView();
    }

    @Override
    public void initDatas() {
        initData();
    }

    @Override
    public void setEvents() {
        setEvent();
    }

    public abstract void initView();

    public abstract void initData();

    public abstract void setEvent();

    public String getToken(){
        return SpUtils.getToken(me);
    }

    /**
     * Same asynchronous load as in the activity base: Util.getContactData runs on an IO thread,
     * and its list is appended to contactLists on the main thread after this method has returned.
     */
    public void getContacts(final Context context) {
        contactLists.clear();
        searchContactLists.clear();
        Observable.create(new ObservableOnSubscribe<ArrayList<ContactsBean>>() {
            @Override
            public void subscribe(ObservableEmitter<ArrayList<ContactsBean>> e) throws Exception {
                if (!e.isDisposed()) {
                    ArrayList<ContactsBean> orderContacts = Util.getContactData(context, searchContactLists);
                    e.onNext(orderContacts);
                    e.onComplete();
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ArrayList<ContactsBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ArrayList<ContactsBean> orderContacts) {
                        contactLists.addAll(orderContacts);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        System.out.println("");
                    }
                });
    }

    /**
     * Matches s against each contact's name first and, only if the name does not match, against
     * its numbers with spaces removed. A name hit sets match type 1 and a highlight within the
     * name; a number hit sets match type 2, the shown number index and a highlight within the
     * number. Only number hits change the return value, which is the name of the last
     * number-matched contact, or s itself when there is none.
     */
    public String findDataByNumberOrCN(String s) {
        String newString = s;
        ContactsBean bean;
        for (int i = 0; i < searchContactLists.size(); i++) {

            bean = searchContactLists.get(i);
            //首先，先去找对应的备注名，优先去展示该名字
            if (!TextUtils.isEmpty(bean.getName()) && bean.getName().contains(s)) {
                //存在该备注人
                bean.setMatchType(1);
                // Example: name "Anna Lee" with s = "Lee" gives start 5 and end 8.
                bean.setHighlightedStart(bean.getName().indexOf(s));
                bean.setHighlightedEnd(bean.getHighlightedStart() + s.length());
                contactLists.add(bean);
            } else {
                //不存在备注，先去找对应电话号码
                if (bean.getNumberList().size() > 0) {//存在号码
                    ArrayList<String> stringList = bean.getNumberList();
                    String data;
                    for (int j = 0; j < stringList.size(); j++) {
                        // Example: with s = "0012", the number "138 0012" becomes "1380012",
                        // giving start 3 and end 7.
                        data = stringList.get(j).replace(" ", "");
                        if (!TextUtils.isEmpty(data)){
                            if (data.contains(s)) {
                                // A contact with several matching numbers is appended once per
                                // match and keeps the last match's index and range.
                                bean.setShowNumberIndex(j);
                                bean.setMatchType(2);
                                bean.setHighlightedStart(data.indexOf(s));
                                bean.setHighlightedEnd(bean.getHighlightedStart() + s.length());
                                contactLists.add(bean);
                                newString = bean.getName();
                            }
                        }
                    }
                }
            }
        }
        return newString;
    }

    /**
     * Same request as the activity version, but it first returns with a toast when isNull reports
     * no bound number myMum, so no request is sent and no wait dialog is shown.
     */
    public void callNum(final String PhoneNo, final String myMum) {
        if (isNull(myMum)){
            toast("您暂时没有绑定小号哦");
            return;
        }
        WaitDialog.show(me,"");
        OkGo.<JddResponse<ActivityListEntity>>post("https://mobile.app-backend.example/api")
                .params("method", "xiaohao.updateb")
                .params("token",getToken())
                .params("PhoneNo",PhoneNo)
                .params("mobile",myMum)
                .execute(new JsonCallback<JddResponse<ActivityListEntity>>(me,1) {
                    @Override
                    public void onSuccess(Response<JddResponse<ActivityListEntity>> response) {
                        WaitDialog.dismiss();
                        if (response.body().status){
                            // Dials myMum, the user's own number, not PhoneNo.
                            callPhone(myMum);
                        }else {
                            // Codes 17008 and 17005 both offer a button leading to MyTelActivity
                            // and differ only in its label; other codes show the server message.
                            switch (response.body().code){
                                case 17008:
                                    MessageDialog.show(me, "提示", response.body().msg,"去绑定", "取消").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                        @Override
                                        public boolean onClick(View baseDialog) {
                                            jump(MyTelActivity.class);
                                            return false;
                                        }
                                    });
                                    break;
                                case 17005:
                                    MessageDialog.show(me, "提示", response.body().msg,"去购买", "取消").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                        @Override
                                        public boolean onClick(View baseDialog) {
                                            jump(MyTelActivity.class);
                                            return false;
                                        }
                                    });
                                    break;
                                default:
                                    MessageDialog.show(me, "提示", response.body().msg);
                                    break;
                            }
                        }
                    }
                });
    }

    /**
     * ACTION_CALL dials without confirmation; without the CALL_PHONE permission, startActivity
     * throws a SecurityException.
     */
    public void callPhone(String myMum) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + myMum);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * On the main thread, closes any open MyTelActivity through the framework's AppManager and
     * then opens it again, so a new instance replaces an existing one; exceptions are only
     * printed.
     */
    public void band(){
        try {
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    AppManager.getInstance().killActivity(MyTelActivity.class);
                    jump(MyTelActivity.class);
                }
            });
        }catch (Exception e){e.printStackTrace();}
    }

    /**
     * Inflates the empty-state layout with no parent, so the caller attaches it after supplying a
     * drawable id and the title text.
     */
    public View getEmptyView(int img,String str){
        View view = LayoutInflater.from(me).inflate(R.layout.layout_emptyview, null, false);
        TextView tv_title = view.findViewById(R.id.title);
        ImageView iv = view.findViewById(R.id.img);
        tv_title.setText(str);
        iv.setImageResource(img);
        return view;
    }
}
