/*
 * Abstract base for the app's activities. The framework hooks initViews, initDatas and setEvents
 * forward to the abstract initView, initData and setEvent, after global dialog styling, view
 * binding and registration with AppsManager. It also offers shared helpers that use OkGo to reach
 * one backend endpoint: a call request that dials the user's own number once the server accepts
 * it, and a user-info fetch that sets the JPush alias. Alipay payment results and share callbacks
 * both travel as messages to the main-thread handler mHandler, which turns them into toasts and
 * navigation. Contact loading fills two lists that the number search then reads and appends to.
 */
package com.velrenia.duduxiaohao.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jpush.android.api.JPushInterface;

import com.alipay.sdk.app.PayTask;
import com.kongzue.baseframework.BaseActivity;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.util.TextInfo;
import com.kongzue.dialog.v3.MessageDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.velrenia.duduxiaohao.R;
import com.velrenia.duduxiaohao.bean.ContactsBean;
import com.velrenia.duduxiaohao.entity.UserInfoEntity;
import com.velrenia.duduxiaohao.network.JddResponse;
import com.velrenia.duduxiaohao.network.JsonCallback;
import com.velrenia.duduxiaohao.payment.alipay.PayResult;
import com.velrenia.duduxiaohao.ui.activity.LoginActivity;
import com.velrenia.duduxiaohao.ui.activity.MyTelActivity;
import com.velrenia.duduxiaohao.ui.activity.OrderDetailActivity;
import com.velrenia.duduxiaohao.ui.activity.WebviewActivity;
import com.velrenia.duduxiaohao.utilss.AppsManager;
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
import java.util.HashMap;
import java.util.Map;

public abstract class BActivity extends BaseActivity {

    /**
     * Shared activity registry; initViews adds this activity to it.
     */
    protected AppsManager mAppManager;

    /**
     * Receives the contacts loaded by getContacts and every match appended by
     * findDataByNumberOrCN; only the clear at the start of getContacts empties it.
     */
    public ArrayList<ContactsBean> contactLists = new ArrayList<>();
    /**
     * Handed to Util.getContactData during loading and scanned by findDataByNumberOrCN; it is
     * cleared together with contactLists.
     */
    public ArrayList<ContactsBean> searchContactLists = new ArrayList<>();


    @Override
    public void initViews() {
        // DialogSettings fields are static, so these values apply to every dialog in the app. The
        // fragment base sets cancelableTipDialog differently, so whichever initViews ran last
        // decides it.
        DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;
        DialogSettings.theme = DialogSettings.THEME.LIGHT;
        DialogSettings.contentTextInfo = new TextInfo().setFontSize(16);
        DialogSettings.backgroundColor = R.color.white;
        DialogSettings.cancelable = false;
        DialogSettings.cancelableTipDialog = false;
        DialogSettings.DEBUGMODE = false;

        // Views are bound before initView runs so that subclasses can use their bound fields
        // there.
        ButterKnife.bind(this);
        mAppManager = AppsManager.getAppManager();
        mAppManager.addActivity(this);
        initView();
    }

    @Override
    public void initDatas(JumpParameter parameter) {
        // Passes the framework's jump parameters straight to the subclass.
        initData(parameter);
    }

    @Override
    public void setEvents() {
        setEvent();
    }

    /**
     * Message codes for mHandler: SDK_PAY_FLAG carries an Alipay result map and SHARE carries a
     * share status text.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SHARE = 4;


    public abstract void initView();

    public abstract void initData(JumpParameter parameter);

    public abstract void setEvent();


    public String getToken(){
        return SpUtils.getToken(me);
    }

    /**
     * Returns the stored login flag; when it is false the login screen is opened first, so callers
     * can simply stop on false.
     */
    public boolean getLogin(){
        if (!SpUtils.getLogin(me)){
            jump(LoginActivity.class);
        }
        return SpUtils.getLogin(me);
    }
    /**
     * Reads the same flag as getLogin but without redirecting to the login screen.
     */
    public boolean getLoginIndex(){
        return SpUtils.getLogin(me);
    }

    /**
     * Asks the backend (method xiaohao.updateb) to link the target PhoneNo with the user's number
     * myMum. Only when the response status is true does it dial, and the number dialled is myMum,
     * not PhoneNo.
     */
    public void callNum(final String PhoneNo, final String myMum) {
        // Blocking wait dialog; it is dismissed in onSuccess.
        WaitDialog.show(me,"");
        OkGo.<JddResponse>post("https://mobile.app-backend.example/api")
                .params("method", "xiaohao.updateb")
                .params("token",getToken())
                .params("PhoneNo",PhoneNo)
                .params("mobile",myMum)
                .execute(new JsonCallback<JddResponse>(me,1) {
                    @Override
                    public void onSuccess(Response<JddResponse> response) {
                        WaitDialog.dismiss();
                        if (response.body().status){
                            callPhone(myMum);
                        }else {
                            // Backend codes 17008 and 17005 both show a dialog whose confirm
                            // button opens MyTelActivity, and only the button label differs; any
                            // other code just shows the server message.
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
     * ACTION_CALL starts the call without a dialer confirmation; it needs the CALL_PHONE
     * permission, otherwise startActivity throws a SecurityException.
     */
    public void callPhone(String myMum) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + myMum);
        intent.setData(data);
        startActivity(intent);
    }



    /**
     * Loads contacts asynchronously: Util.getContactData runs on an IO thread and the list it
     * returns is appended to contactLists on the main thread, so contactLists is still empty right
     * after this method returns.
     */
    public void getContacts(final Context context) {
        // Both lists are cleared on the calling thread before loading starts, so repeated calls do
        // not pile up old entries.
        contactLists.clear();
        searchContactLists.clear();
        Observable.create(new ObservableOnSubscribe<ArrayList<ContactsBean>>() {
            @Override
            public void subscribe(ObservableEmitter<ArrayList<ContactsBean>> e) throws Exception {
                // Skips the load if the subscriber has already disposed.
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
     * Searches searchContactLists for phone numbers containing s, ignoring spaces in the stored
     * numbers. Each hit sets the bean's shown number index, match type 2 and highlight range, and
     * appends the bean to contactLists. Returns the name of the last matching contact, or the
     * fixed placeholder label when nothing matches.
     */
    public String findDataByNumberOrCN(String s) {
        String newString = "陌生号码";
        ContactsBean bean;
        for (int i = 0; i < searchContactLists.size(); i++) {

            bean = searchContactLists.get(i);
            //首先，先去找对应的电话号码，优先去展示该选项
            if (bean.getNumberList().size() > 0) {
                //存在号码，先去找对应电话号码
                ArrayList<String> stringList = bean.getNumberList();
                String data;
                for (int j = 0; j < stringList.size(); j++) {
                    // Example: with s = "1380", the stored "138 0012" becomes "1380012", indexOf
                    // gives 0, and the highlight runs from 0 to 4.
                    data = stringList.get(j).replace(" ", "");
                    if (!TextUtils.isEmpty(data)) {
                        if (data.contains(s)) {
                            // If several numbers of one contact match, the bean is appended once
                            // per match and keeps the index and range of the last one.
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
        return newString;
    }

    public void setJPush(String id) {
        // Sets the JPush alias to id; 2 is the sequence number JPush echoes back in its alias
        // callback to identify this request.
        JPushInterface.setAlias(me, 2, id);
    }

    /**
     * Runs the Alipay PayTask on a new thread, adds orderid to its result map, and posts the map
     * to mHandler as an SDK_PAY_FLAG message.
     */
    public void payV2(final String orderInfo, final String orderid) {
        final Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(me);
                // payV2 blocks until the payment flow ends, which is why it is not called on the
                // main thread; true asks the SDK to show its loading indicator.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());
                // The order id travels inside the result map so the handler can open the matching
                // order detail page.
                result.put("orderid", orderid);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    Map<String, String> values = (Map<String, String>) msg.obj;
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        toast("支付成功");
                        // On success the order detail opens with status 2 and this activity
                        // finishes; any other status only shows a failure toast.
                        jump(OrderDetailActivity.class,new JumpParameter().put("orderID",values.get("orderid")).put("status",2));
                        finish();
                    } else {
                        toast("支付失败");
                    }
                    break;
                }
                case SHARE: {
                    // Shows the share status text built by mPlatActionListener.
                    toast((String) msg.obj);
                }
                default:
                    break;
            }
        }
    };
    /**
     * A single reused Toast, so rapid toastCenter calls replace the text instead of queueing
     * several toasts.
     */
    private Toast toast;

    /**
     * Shows s.toString() as a short centred toast on the main thread, creating the Toast lazily on
     * first use.
     */
    public void toastCenter(final Object s) {
        try {
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    if (toast==null){
                        toast = Toast.makeText(me, "", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                    }
                    toast.setText(s.toString());
                    toast.show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each share callback posts a SHARE message with a status text to mHandler, so the toast is
     * shown on the main thread whichever thread calls back.
     */
    public PlatActionListener mPlatActionListener = new PlatActionListener() {
        public void onComplete(Platform platform, int action, HashMap<String, Object> data) {
            if (mHandler != null) {
                Message localMessage = mHandler.obtainMessage();
                localMessage.what = SHARE;
                localMessage.obj = "分享成功";
                mHandler.sendMessage(localMessage);
            }
        }

        public void onError(Platform platform, int action, int errorCode, Throwable error) {
            if (mHandler != null) {
                Message localMessage = mHandler.obtainMessage();
                localMessage.what = SHARE;
                // The error text is the fixed prefix, then the throwable's message (or an empty
                // string when error is null), then "---" and the numeric error code.
                localMessage.obj = ("分享失败:" + (error != null ? error.getMessage() : "") + "---" + errorCode);
                mHandler.sendMessage(localMessage);
            }
        }

        public void onCancel(Platform platform, int action) {
            if (mHandler != null) {
                Message localMessage = mHandler.obtainMessage();
                localMessage.what = SHARE;
                localMessage.obj = "分享取消";
                mHandler.sendMessage(localMessage);
            }
        }
    };

    /**
     * Fetches user info (method user.info) and, when status is true, registers the user's id as
     * the JPush alias; a false status is ignored.
     */
    public void getUserData() {
        OkGo.<JddResponse<UserInfoEntity>>post("https://mobile.app-backend.example/api")
                .params("method","user.info")
                .params("token",getToken())
                .execute(new JsonCallback<JddResponse<UserInfoEntity>>(me,1) {
                    @Override
                    public void onSuccess(Response<JddResponse<UserInfoEntity>> response) {
                        if (response.body().status){
                            setJPush(response.body().data.getId()+"");
                        }
                    }
                });
    }

    public View getEmptyView(int img,String str){
        // Inflates the shared empty-state layout with no parent, so the caller must attach it; img
        // is a drawable resource id and str is the title.
        View view = LayoutInflater.from(me).inflate(R.layout.layout_emptyview, null, false);
        TextView tv_title = view.findViewById(R.id.title);
        ImageView iv = view.findViewById(R.id.img);
        tv_title.setText(str);
        iv.setImageResource(img);
        return view;
    }

    /**
     * Opens the web chat page in WebviewActivity, appending the stored user id as the uid query
     * parameter.
     */
    public void Kefu(){
        String id = SpUtils.getUid(me);
        jump(WebviewActivity.class,new JumpParameter().put("url","https://yzf.qq.com/xv/web/static/chat/index.html?sign=YOUR_YZF_SIGN&uid="+id));
    }

}
