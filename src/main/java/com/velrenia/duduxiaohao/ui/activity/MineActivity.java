/*
 * Shows the signed-in user's profile page. It loads user info from the API on start and on
 * pull-to-refresh, sends taps on the menu rows to other screens, and lets the user replace the
 * avatar. Replacing the avatar runs as a chain. A head tap requests storage and camera
 * permissions, and a bottom menu picks gallery or camera. onActivityResult then previews the
 * image, dealPhoto compresses it, upLoad posts the file, and change sends the returned image id. A
 * success reloads user info. photoPath and photo_1 carry the chosen image from the launch to the
 * result callback.
 */
package com.velrenia.duduxiaohao.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.kongzue.baseframework.BaseActivity;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.v3.BottomMenu;
import com.kongzue.dialog.v3.MessageDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velrenia.duduxiaohao.R;
import com.velrenia.duduxiaohao.entity.HeadImageEntity;
import com.velrenia.duduxiaohao.entity.UploadEntity;
import com.velrenia.duduxiaohao.entity.UserInfoEntity;
import com.velrenia.duduxiaohao.network.JddResponse;
import com.velrenia.duduxiaohao.network.JsonCallback;
import com.velrenia.duduxiaohao.ui.BActivity;
import com.velrenia.duduxiaohao.utilss.AntiShake;
import com.velrenia.duduxiaohao.utilss.BitmapUtils;
import com.velrenia.duduxiaohao.utilss.CommonUtil;
import com.velrenia.duduxiaohao.utilss.DIR;
import com.velrenia.duduxiaohao.utilss.SysUtil;

import java.io.File;
import java.util.List;

@Layout(R.layout.activity_mine)
public class MineActivity extends BActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.level)
    ImageView level;
    @BindView(R.id.message)
    ImageView message;
    @BindView(R.id.setting)
    ImageView setting;
    @BindView(R.id.img_head)
    ImageView imgHead;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_tbname)
    TextView tvTbname;
    @BindView(R.id.mylh)
    TextView mylh;
    @BindView(R.id.benji)
    TextView benji;
    @BindView(R.id.myorder)
    TextView myorder;
    @BindView(R.id.myvollet)
    TextView myvollet;
    @BindView(R.id.centerline)
    LinearLayout centerline;
    @BindView(R.id.mine_bjhm)
    RelativeLayout mineBjhm;
    @BindView(R.id.mine_wtj)
    RelativeLayout mineWtj;
    @BindView(R.id.mine_yq)
    RelativeLayout mineYq;
    @BindView(R.id.mine_hd)
    RelativeLayout mineHd;
    @BindView(R.id.mine_xhld)
    RelativeLayout mineXhld;
    @BindView(R.id.mine_kj)
    RelativeLayout mineKj;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    /**
     * Holds the user record from the last successful user.info call. It stays null until the first
     * success and is replaced, not merged, on each later one.
     */
    UserInfoEntity userInfoEntity;

    @Override
    public void initView() {
        // Pull-to-refresh reloads the same user info as the first load. getUserInfo() finishes the
        // refresh whatever the answer.
        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getUserInfo();
            }
        });
    }

    @Override
    public void setEvent() {
        // First load of the profile; the same request also serves pull-to-refresh and the reload
        // after an avatar change.
        getUser_2();
    }

    /**
     * Thin wrapper used by setEvent and change, so both the first load and the reload after an
     * avatar change go through getUserInfo.
     */
    private void getUser_2() {
        getUserInfo();
    }

    @Override
    public void initData(JumpParameter parameter) {
    }

    @OnClick({R.id.back, R.id.img_head, R.id.message, R.id.setting, R.id.mine_bjhm, R.id.mine_wtj, R.id.tv_name, R.id.tv_tbname, R.id.mylh, R.id.myorder, R.id.myvollet, R.id.mine_yq, R.id.mine_hd, R.id.mine_xhld, R.id.mine_kj})
    public void onViewClicked(View view) {
        // When AntiShake.check returns true for this id, the tap is dropped. This is on top of the
        // debouncing listener that the binding installs on each of these views.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.mine_hd:
                jump(ActivityListActivity.class);

                break;
            case R.id.mine_yq:
                jump(ShareActivity.class);

                break;
            case R.id.mine_xhld:
                jump(RemindActivity.class);

                break;
            case R.id.mine_kj:
                jump(CouponActivity.class);

                break;
            case R.id.setting:
                jump(SettingActivity.class);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.message:
                jump(MessageActivity.class);

                break;
            case R.id.mylh:
                jump(MyTelActivity.class);
                break;
            case R.id.myorder:
                jump(OrderActivity.class);
                break;
            case R.id.myvollet:
                jump(BalanceActivity.class);
                break;
            case R.id.mine_wtj:
                jump(RecommendActivity.class);
                break;
            // Correcting the local number goes through a confirmation dialog first. Only its OK
            // button opens ReplaceNumActivity, and no handler is set for Cancel.
            case R.id.mine_bjhm://本机号码

                MessageDialog.show(me, "更正本机号码", "请确保更正后的手机号码，是当前手机在用的号码，否则小号无法正常使用", "更正", "取消")
                        .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(View v) {
                                jump(ReplaceNumActivity.class);
                                return false;
                            }
                        });
                break;
            case R.id.img_head:

                // Storage read and camera are requested together because the bottom menu offers
                // both sources. The menu appears only when every requested permission is granted.
                XXPermissions.with(me)
                        .permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA")
                        .request(new OnPermission() {

                            @Override
                            public void hasPermission(List<String> granted, boolean all) {
                                if (all) {
                                    showBottomDialog(PHOTO_1, CAMERA_1);


                                } else {
                                    toast("获取权限失败");
                                }

                            }

                            @Override
                            public void noPermission(List<String> denied, boolean never) {
                                // A permanent denial can't be asked for again in-app, so the user
                                // is sent to the system permission page with the denied list.
                                if (never) {
                                    toast("被永久拒绝授权，请手动授予权限");
                                    XXPermissions.startPermissionActivity(me, denied);
                                } else {
                                    toast("获取权限失败");
                                }
                            }
                        });


                break;

            // The nickname line and the account line both open UpDataActivity.
            case R.id.tv_name:
            case R.id.tv_tbname:
                jump(UpDataActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Request codes passed to the gallery and camera launches. onActivityResult tells the two
     * sources apart by them, e.g. a result with code 3 is handled as a camera shot and code 0 as a
     * gallery pick.
     */
    private static final int CAMERA_1 = 3;
    private static final int PHOTO_1 = 0;
    /**
     * Path of the image about to be compressed and uploaded, set in onActivityResult for either
     * source.
     */
    private String photo_1;
    /**
     * Camera output path chosen before launch. The camera branch of onActivityResult reads the
     * picture from this field rather than from the result intent, so the value must last until
     * that callback.
     */
    private String photoPath;

    private void takeCamera(int requestCode) {
        // The current millisecond count gives each shot its own file name under the temp camera
        // directory.
        photoPath = DIR.TEMP_CAMERA + CommonUtil.getCurrentMS() + ".jpg";
        SysUtil.startCamera(me, new File(photoPath), requestCode);
    }

    private void takePhoto(int requestCode) {
        SysUtil.choosePhoto(me, requestCode);
    }


    /**
     * Offers gallery (index 0) or camera (index 1). The two request codes passed in go on
     * unchanged, so onActivityResult can match them.
     */
    private void showBottomDialog(int photo, int camera) {

        BottomMenu.show(me, new String[]{"相册", "拍照"},
                new OnMenuItemClickListener() {
                    @Override
                    public void onClick(String text, int index) {
                        switch (index) {
                            case 0:
                                takePhoto(photo);

                                break;
                            case 1:
                                takeCamera(camera);
                                break;
                        }

                    }
                });
    }

    /**
     * Content Uri of the last gallery pick; the upload itself uses the resolved file path in
     * photo_1.
     */
    private Uri uri = null;


    /**
     * Hands the image to BitmapUtils for compression and uploads the file that its listener
     * receives.
     */
    private void dealPhoto(File file) {
        BitmapUtils.getCompressionFile(me, file, new BitmapUtils.OnCompressionListener() {
            @Override
            public void getFile(File file) {
                upLoad(file);
            }
        });
    }

    private void change(String id) {
        // Points the user's avatar at an image id that is already uploaded. On success the
        // response body is not inspected; the profile is reloaded, so the avatar shown afterwards
        // comes from user.info.
        OkGo.<JddResponse<HeadImageEntity>>post("https://mobile.app.example/api")
                .params("method", "user.changeavatar")
                .params("token", getToken())
                .params("avatar", id)
                .execute(new JsonCallback<JddResponse<HeadImageEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<HeadImageEntity>> response) {
                        getUser_2();
                    }
                });
    }

    private void upLoad(File file) {
        // Sends the compressed file as upfile. Only when the body's status is true is its image id
        // passed on to change; otherwise the server message is toasted and the chain stops.
        OkGo.<JddResponse<UploadEntity>>post("https://mobile.app.example/api")
                .params("method", "images.upload")
                .params("upfile", file)
                .execute(new JsonCallback<JddResponse<UploadEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<UploadEntity>> response) {
                        if (response.body().status) {
                            change(response.body().data.getImage_id());
                        } else {
                            toast(response.body().msg);
                        }

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, and the old avatar stays on screen.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {

                case MineActivity.PHOTO_1:

                    uri = data.getData();

                    // The gallery returns a content Uri. It is resolved to a filesystem path so it
                    // can be wrapped in a File for compression.
                    photo_1 = SysUtil.getRealpathFromUri(MineActivity.this, data.getData());

                    // The circle-cropped preview appears at once, before the upload. If the upload
                    // is refused, the preview stays until the next user.info load replaces it.
                    Glide.with(this).load(photo_1).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imgHead);

                    dealPhoto(new File(photo_1));
                    break;
                case MineActivity.CAMERA_1:

                    // The camera wrote to the photoPath chosen in takeCamera, so the path is taken
                    // from that field.
                    photo_1 = photoPath;
                    Glide.with(this).load(photoPath).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imgHead);

                    dealPhoto(new File(photo_1));
                    break;


                default:
                    break;
            }
        }
    }


    private void getUserInfo() {
        OkGo.<JddResponse<UserInfoEntity>>post("https://mobile.app.example/api")
                .params("method", "user.info")
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse<UserInfoEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<UserInfoEntity>> response) {
                        // With status false nothing on screen changes, but the refresh is still
                        // finished below.
                        if (response.body().status) {
                            userInfoEntity = response.body().data;
                            tvName.setText(userInfoEntity.getNickname());
                            // When BaseActivity.isNull reports the Taobao account as missing, the
                            // second line shows the mobile number instead.
                            if (BaseActivity.isNull(response.body().data.getTaobao_account())) {
                                tvTbname.setText(userInfoEntity.getMobile());
                            } else {
                                tvTbname.setText(userInfoEntity.getTaobao_account());
                            }
                            benji.setText(userInfoEntity.getBenji_mobile());

                            // Switches the message icon to its alternate image when the server
                            // flags new messages.
                            if (userInfoEntity.isHasNewMsg()) {
                                message.setImageResource(R.mipmap.icon_message1);
                            } else {
                                message.setImageResource(R.mipmap.icon_message);
                            }

                            // The level badge shows only above grade 1. For example, grade 2 loads
                            // grade_image into the badge, while grade 1 or 0 hides it with GONE.
                            if (userInfoEntity.getGrade() > 1) {
                                level.setVisibility(View.VISIBLE);
                                Glide.with(me).load(userInfoEntity.getGrade_image()).into(level);

                            } else {
                                level.setVisibility(View.GONE);
                            }

                            Glide.with(me).load(userInfoEntity.getAvatar())
                                    .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imgHead);

                        }
                        // Runs for every successful response, whatever its status, so a
                        // pull-to-refresh does not keep spinning; onError covers the failure path.
                        smart.finishRefresh();
                    }

                    @Override
                    public void onError(Response<JddResponse<UserInfoEntity>> response) {
                        super.onError(response);
                        // Network or parse failures also end the refresh animation, after the base
                        // callback has done its own handling.
                        smart.finishRefresh();
                    }
                });
    }
}
