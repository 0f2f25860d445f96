/*
 * Runs the settings screen: it shows the current cache size and the app version, and one click
 * handler sends each row to Kefu, password reset, cache clearing, the about screen, two article
 * pages in WebviewActivity, logout or an upgrade check. Cache clearing and logout act only after
 * the user confirms in a MessageDialog. The upgrade check runs only once storage write permission
 * is fully granted.
 */
package com.velrenia.duduxiaohao.ui.activity;

import android.Manifest;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.AppManager;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.v3.MessageDialog;
import com.tencent.bugly.beta.Beta;
import com.velrenia.duduxiaohao.R;
import com.velrenia.duduxiaohao.ui.BActivity;
import com.velrenia.duduxiaohao.utilss.DataCleanManager;
import com.velrenia.duduxiaohao.utilss.SpUtils;
import com.velrenia.duduxiaohao.utilss.Utils;

import java.util.List;

@DarkStatusBarTheme(true)
@Layout(R.layout.activity_setting)
public class SettingActivity extends BActivity {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.setname)
    RelativeLayout setname;
    @BindView(R.id.setpwd)
    RelativeLayout setpwd;
    @BindView(R.id.clean)
    RelativeLayout clean;
    @BindView(R.id.aboutus)
    RelativeLayout aboutus;
    @BindView(R.id.agree)
    RelativeLayout agree;
    @BindView(R.id.btn)
    TextView btn;
    @BindView(R.id.version)
    RelativeLayout version;
    @BindView(R.id.huancn)
    TextView huancn;
    @BindView(R.id.codenum)
    TextView codenum;

    @Override
    public void initView() {
        // Only the left title button does anything; it closes the screen, while title and right
        // clicks are ignored.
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
    public void initData(JumpParameter parameter) {
        // Lets the layout draw under a translucent navigation bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }

    @Override
    public void setEvent() {
        // The cache size is read here once and read again after each clear.
        huancn.setText(DataCleanManager.getTotalCacheSize(me));
        codenum.setText(Utils.getAppVersionName(me));
    }

    /**
     * yinsiagree has no bound field; listing it here is what attaches the click handler to that
     * view.
     */
    @OnClick({R.id.setname, R.id.setpwd, R.id.clean, R.id.aboutus, R.id.yinsiagree, R.id.agree, R.id.btn, R.id.version})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setname:
                Kefu();
                break;
            case R.id.setpwd:
                jump(ResetPasswordActivity.class);
                break;
            case R.id.clean:
                // Clearing happens only on OK; the label is then read again so it shows the size
                // left after clearing.
                MessageDialog.show(me, "", "确认清除缓存吗").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(View v) {
                        DataCleanManager.clearAllCache(me);
                        MessageDialog.show(me, "清除成功", "");
                        huancn.setText(DataCleanManager.getTotalCacheSize(me));
                        return false;
                    }
                });
                break;
            case R.id.aboutus:
                jump(AboutusActivity.class);
                break;
            case R.id.yinsiagree:
                // Both article rows open the same WebviewActivity and differ only in the
                // article_id in the url they pass.
                jump(WebviewActivity.class, new JumpParameter().put("url", "http://mobile.example/b2c/common/articleDetail?article_id=4"));
                break;
            case R.id.agree:
                jump(WebviewActivity.class, new JumpParameter().put("url", "http://mobile.example/b2c/common/articleDetail?article_id=3"));
                break;
            case R.id.btn:
                MessageDialog.show(me, "提示", "确认退出吗？", "确定", "取消").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(View v) {
                        // Login flag, SMS count, token and user id are all reset before leaving, so
                        // no stale session stays in preferences.
                        SpUtils.setLogin(me, false);
                        SpUtils.setSms(me, 0);
                        SpUtils.setToken(me, "");
                        SpUtils.setUid(me, "");

                        // After the stored session is reset, the MineActivity instance is closed,
                        // setJPush is called with an empty string, and this screen finishes, so
                        // neither screen stays open.
                        AppManager.getInstance().killActivity(MineActivity.class);
                        setJPush("");
                        finish();
                        return false;
                    }
                });
                break;
            case R.id.version:
                // Checking for an upgrade requires WRITE_EXTERNAL_STORAGE. hasPermission with
                // isAll false means only part was granted, which is treated as failure.
                XXPermissions.with(me)
                        .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .request(new OnPermission() {
                            @Override
                            public void hasPermission(List<String> granted, boolean isAll) {
                                if (isAll) {
                                    Beta.getInstance();
                                    Beta.checkAppUpgrade();
                                } else {
                                    toast("获取权限失败");
                                }
                            }

                            @Override
                            public void noPermission(List<String> denied, boolean quick) {
                                // A permanent denial gets its own message and the system settings
                                // page; any other denial only shows the failure toast.
                                if (quick) {
                                    toast("被永久拒绝授权，请手动授予权限");
                                    //如果是被永久拒绝就跳转到应用权限系统设置页面
                                    XXPermissions.startPermissionActivity(me, denied);
                                } else {
                                    toast("获取权限失败");
                                }
                            }
                        });
                break;
        }
    }
}
