/*
 * Entry point of the SDK, where nearly every public operation is a native method. The static block
 * loads the native library, which must happen before any native call. The constructor is private,
 * so callers get an instance through the static native getInstance. Setup stores the listener and
 * context, installs ZIMFacade with the application context and switches logging off. Final results
 * reach callers through resultListener, which PLSManagerCallback reads directly.
 */
package com.pellalix.pls;

import android.content.Context;

import androidx.annotation.Keep;

import com.aliyun.aliyunface.api.ZIMFacade;

import java.util.HashMap;

public class PLSManager {

    static {
        System.loadLibrary("secretNumberSDK-release_alijtca_plus");
    }

    /**
     * Marked volatile so that a reference written by one thread is visible to every other thread.
     */
    protected static volatile PLSManager instance;

    private native void OooO00o(String phoneNo, String realName);

    /**
     * Package-private so that PLSManagerCallback can hand final results to it.
     */
    PLSResultListener resultListener;
    private Context context;

    private PLSManager(Context context, PLSResultListener resultListener) {
        try {
            this.resultListener = resultListener;
            this.context = context;

            ZIMFacade.install(context.getApplicationContext());
            // Forces logging off, so PLSLogger.log prints nothing unless setDebug(true) is called
            // later.
            PLSLogger.setDebug(false);
        } catch (Exception exception) {
            PLSLogger.log(PLSLogger.stackToString(exception));
        }
    }

    /*
     * 设置结果监听器
     */
    @Keep
    public native void setAuthListener(PLSResultListener listener);

    /*
     * 获取当前设备的 metaInfo 信息
     */
    @Keep
    public native String getMetaInfo();

    /*
     * 获取当前 sdk 的版本号
     */
    @Keep
    public native String getVersion();

    @Keep
    public static native PLSManager getInstance(Context context, PLSResultListener resultListener);

    @Keep
    public native void getRPVerifyToken(String jwt);

    @Keep
    public native void getBindToken(String extParams);

    @Keep
    public native void startWithRPVerifyToken(String certifyId, boolean light, HashMap<String, String> holdParams);
}
