/*
 * Runs the login screen, which signs a user in three ways: by mobile and password, by mobile and
 * SMS code, or through the Alibaba Baichuan login. Every bound click arrives in onViewClicked,
 * which drops repeated taps and then routes by view id. loginType picks between login and
 * loginBycode, and the logintype toggle flips it. Each successful server login stores the token,
 * the login flag and the uid through SpUtils, then ends in loggedIn, which sets a result only when
 * the activity was started with the "web" extra. The resend countdown starts only after getCode
 * succeeds, and onDestroy stops it.
 */
package com.velrenia.duduxiaohao.ui.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.dialog.v3.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.velrenia.duduxiaohao.R;
import com.velrenia.duduxiaohao.entity.LoginSmsEntity;
import com.velrenia.duduxiaohao.entity.TBLogin;
import com.velrenia.duduxiaohao.network.JddResponse;
import com.velrenia.duduxiaohao.network.JsonCallback;
import com.velrenia.duduxiaohao.ui.BActivity;
import com.velrenia.duduxiaohao.utilss.AntiShake;
import com.velrenia.duduxiaohao.utilss.SpUtils;
import com.velrenia.duduxiaohao.utilss.Utils;

/**
 * 登录
 */
@DarkStatusBarTheme(true)
@Layout(R.layout.activity_login)
public class LoginActivity extends BActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.logincode)
    RelativeLayout logincode;
    @BindView(R.id.edit_account)
    EditText editAccount;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.btn_code)
    TextView btnCode;
    @BindView(R.id.edit_password)
    EditText editPassword;
    @BindView(R.id.loginpwd)
    RelativeLayout loginpwd;
    @BindView(R.id.check)
    CheckBox check;
    @BindView(R.id.register_login)
    TextView registerLogin;
    @BindView(R.id.register_btn)
    TextView registerBtn;
    @BindView(R.id.line_login)
    LinearLayout lineLogin;
    @BindView(R.id.logintype)
    TextView logintype;
    @BindView(R.id.btn_forget)
    TextView btnForget;
    /**
     * Selects the request that register_btn sends: 1 sends loginBycode, and any other value sends
     * login. It starts at 2 (password), and only the logintype click changes it.
     */
    private int loginType = 2;
    @Override
    public void initView() {
        //半透明导航栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }

    @Override
    public void initData(JumpParameter parameter) {
        // Prefills the account field from SpUtils.getMobile; login writes the mobile through
        // SpUtils.setMoblie only when the check box is ticked, and otherwise writes an empty
        // string.
        editAccount.setText(SpUtils.getMobile(me));
        // This is true only when the starting intent carried "web" as true; loggedIn reads it to
        // decide whether to set a result before finishing.
        webLogin = getIntent().getBooleanExtra("web", false);
    }

    @Override
    public void setEvent() {
    }

    @OnClick({R.id.back, R.id.btn_code, R.id.register_login, R.id.register_btn,R.id.logintype,R.id.login_tb,R.id.btn_forget})
    public void onViewClicked(View view) {
        // When AntiShake.check returns true for this view id, the click is dropped before any
        // branch runs, so that tap sends no request.
        if (AntiShake.check(view.getId())) {   //判断是否多次点击
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                finishActivity();
                break;
            case R.id.btn_code:
                getCode();
                break;
            case R.id.register_login:
                jump(RegisterActivity.class);
                break;
            case R.id.register_btn:
                Log.e("11-----",": "+loginType);
                if(loginType==1){
                    loginBycode();
                }else {
                    login();
                }
                break;
            case R.id.logintype:
                // Flips the mode and swaps the panels. After switching to 2, only loginpwd is
                // visible and the label offers code login; after switching to 1, only logincode is
                // visible and the label offers password login.
                if (loginType == 1) {
                    loginType = 2;
                    logintype.setText("验证码登录");
                    loginpwd.setVisibility(View.VISIBLE);
                    logincode.setVisibility(View.GONE);
                }else {
                    loginType = 1;
                    logintype.setText("密码登录");
                    loginpwd.setVisibility(View.GONE);
                    logincode.setVisibility(View.VISIBLE);
                }
                Log.e("---",": "+loginType);
                break;
            case R.id.btn_forget:
                jump(ForgetActivity.class);
                break;
            case R.id.login_tb:
                getTBLogin();
                break;
        }
    }
    //密码登录
    private void login() {
        String mobile = editAccount.getText().toString().trim();
        // An empty password is checked before the mobile format, so a blank password with a
        // malformed mobile reports only the password message.
        String password = editPassword.getText().toString().trim();
        if(isNull(password)){
            toast("请输入密码");
            return;
        }
//调用了一个Utils的类并且使用了一个叫做isMobile的方法
        if (Utils.isMobile(mobile)) {
            // Posts user.logininfo with the trimmed mobile and password; when status is false, the
            // server's msg is shown and nothing is stored.
            OkGo.<JddResponse<LoginSmsEntity>>post("https://app.example/api")
                    .params("method", "user.logininfo")
                    .params("mobile", mobile)
                    .params("password", password)
                    .execute(new JsonCallback<JddResponse<LoginSmsEntity>>(me, 1) {
                        @Override
                        public void onSuccess(Response<JddResponse<LoginSmsEntity>> response) {
                            if (response.body().status) {
                                //保存token
                                SpUtils.setToken(me, response.body().data.getToken());
                                //登录状态
                                SpUtils.setLogin(me, true);
                                //uid
                                SpUtils.setUid(me, response.body().data.getUser_info().getId() + "");
                                // The remember box decides what initData prefills next time: a
                                // ticked box keeps this mobile, and an unticked one overwrites it
                                // with an empty string.
                                if(check.isChecked()){
                                    SpUtils.setMoblie(me,mobile);
                                }else {
                                    SpUtils.setMoblie(me,"");

                                }
                                // loggedIn runs only after the token, flag and uid writes, so the
                                // stored session exists before the activity closes.
                                loggedIn();
                            } else {
                                toast(response.body().msg);
                            }
                        }
                    });
        } else {
            toast("您输入的手机号有误");
        }
    }
        /**
         * Same response handling as password login, but the saved mobile is left as it is.
         */
        private void loginBycode(){
            String mobile = editAccount.getText().toString().trim();
            String code = editCode.getText().toString().trim();
            // Same order as the password path: a blank code is reported before the mobile is
            // validated.
            if(isNull(code)){
                toast("请输入验证码");
                return;
            }

            if(Utils.isMobile(mobile)){
            // Posts user.smslogin with the entered code; no wait dialog is shown on this path.
            OkGo.<JddResponse<LoginSmsEntity>>post("https://app.example/api")
                    .params("method","user.smslogin")
                    .params("mobile", mobile)
                    .params("code", code)
                    .execute(new JsonCallback<JddResponse<LoginSmsEntity>>(me,1) {
                        @Override
                        public void onSuccess(Response<JddResponse<LoginSmsEntity>> response) {
                            if (response.body().status) {
                                SpUtils.setToken(me,response.body().data.getToken());
                                SpUtils.setLogin(me,true);
                                SpUtils.setUid(me,""+response.body().data.getUser_info().getId());
                                loggedIn();

                            } else {
                                toast(response.body().msg);
                            }
                        }
                    });
        } else {
            toast("您输入的手机号有误");
        }
    }

    //发送验证码
    private void getCode() {

        String mobile = editAccount.getText().toString().trim();
//调用了一个Utils的类并且使用了一个叫做isMobile的方法
        if (Utils.isMobile(mobile)) {
            // The dialog shown here is dismissed in onSuccess before the result is handled.
            WaitDialog.show(me,"");
            OkGo.<JddResponse<String>>post("https://app.example/api")
                    .params("method", "user.sms")
                    .params("mobile", mobile)
                    .params("code", "login")
                    .execute(new JsonCallback<JddResponse<String>>(me, 1) {
                        @Override
                        public void onSuccess(Response<JddResponse<String>> response) {
                            // The countdown starts only when the server sent the code, so the
                            // button stays enabled if the send does not succeed.
                            WaitDialog.dismiss();
                            toast(response.body().msg);
                            if (response.body().status) {
                                times();
                            }
                        }
                    });
        } else {
            toast("您输入的手机号有误");
        }
    }

    private CountDownTimer timer;

    //倒计时
    private void times() {
        // Sixty-second countdown (1 * 60 * 1000 = 60000 ms) that ticks every 1000 ms. Each tick
        // disables the button and shows whole seconds by integer division, so 45300 ms shows
        // "(45)"; onFinish re-enables it with the resend label.
        timer = new CountDownTimer(1 * 60 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                btnCode.setEnabled(false);
                btnCode.setText("(" + millisUntilFinished / 1000 + ")");
            }

            @Override
            public void onFinish() {
                btnCode.setEnabled(true);
                btnCode.setText("重新发送");
            }
        };
        timer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // timer stays null until the first successful send; cancelling stops pending ticks from
        // touching btnCode after the activity is destroyed.
        if (timer != null) timer.cancel();
    }
    public void getTBLogin()
    {
        final AlibcLogin alibcLogin = AlibcLogin.getInstance();
        // Only the SDK's onSuccess continues to tbLogin; a failure is just logged, and the screen
        // stays as it is.
        alibcLogin.showLogin(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int i, String s, String s1) {
                // 当获取用户所需的信息，成功后的回调
                Log.i("Tag", "获取淘宝用户信息: " + AlibcLogin.getInstance().getSession());
                tbLogin(alibcLogin);
            }

            @Override
            public void onFailure(int code, String msg) {
                //登录失败
                Log.d("Tag", "登录失败");
            }
        });
    }
    /**
     * Sends six fields of the current session. If need_reg is 1, it opens registration with
     * user_wx_id as "id". Otherwise it stores the login flag, token and uid and closes.
     */
    private void tbLogin(AlibcLogin alibcLogin){
        WaitDialog.show(me,"");
        OkGo.<JddResponse<TBLogin>>post("https://app.example/api")
                .params("method", "user.taobaologin")
                .params("openId", alibcLogin.getSession().openId)
                .params("topAccessToken", alibcLogin.getSession().topAccessToken)
                .params("avatarUrl", alibcLogin.getSession().avatarUrl)
                .params("nick", alibcLogin.getSession().nick)
                .params("topAuthCode", alibcLogin.getSession().topAuthCode)
                .params("openSid", alibcLogin.getSession().openSid)
                .execute(new JsonCallback<JddResponse<TBLogin>>(me,1) {
                    @Override
                    public void onSuccess(Response<JddResponse<TBLogin>> response) {
                        WaitDialog.dismiss();
                        // A false status is dropped without a toast here, unlike the two phone
                        // logins.
                        if (response.body().status) {
                            // Registration leaves this activity open behind the new screen; only
                            // the else branch calls loggedIn and so finishes.
                            if(response.body().data.getNeed_reg()==1){
                                jump(TaobaoRigisterActivity.class,new JumpParameter().put("id",""+response.body().data.getUser_wx_id()));
                            }else {
                                SpUtils.setLogin(me,true);
                                SpUtils.setToken(me,response.body().data.getToken());
                                SpUtils.setUid(me,""+response.body().data.getUser_info().getId());
                                loggedIn();
                            }

                        }
                    }
                });
    }
    /**
     * Written once in initData and read only by loggedIn.
     */
    boolean webLogin ;

    // After a login: sets the push alias, answers WebviewActivity's request 200, then closes.
    private void loggedIn() {
        // getUserData is called first, before any result is set and before finish.
        getUserData();
        if (webLogin) {
            // Callers that passed "web" get result code 200 with the extra login=true; other
            // callers get no explicit result.
            setResult(200, new Intent().putExtra("login", true));
        }
        finish();
    }

}
