// Stand-in for Aliyun face's ZIMFacade (not served): called by PLSManager and its native library.
// No camera check runs: verify answers at once from the certifyId alone.
package com.aliyun.aliyunface.api;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

public class ZIMFacade {

    public static final int CODE_SUCCESS = 1000, CODE_FAILED = 2006;

    // Nothing to set up in the stand-in.
    public static void install(Context context) {
    }

    /**
     * A JSON description of this device and app, taken from the platform.
     */
    public static String getMetaInfos(Context context) {
        JSONObject meta = new JSONObject();
        try {
            meta.put("deviceType", "android");
            meta.put("deviceModel", Build.MODEL);
            meta.put("deviceBrand", Build.MANUFACTURER);
            meta.put("osVersion", Build.VERSION.RELEASE);
            meta.put("sdkInt", Build.VERSION.SDK_INT);
            PackageManager pm = context.getPackageManager();
            meta.put("appName", context.getPackageName());
            try {
                PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);
                meta.put("appVersion", info.versionName);
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            meta.put("bioMetaInfo", pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT) ? "frontCamera" : "noFrontCamera");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return meta.toString();
    }

    /**
     * Answers the callback at once: code 1000 for a non-empty certifyId, else 2006 with msg and reason.
     */
    public void verify(String certifyId, boolean showResult, HashMap<String, String> extParams, ZIMCallback callback) {
        ZIMResponse response = new ZIMResponse();
        if (TextUtils.isEmpty(certifyId)) {
            response.code = CODE_FAILED;
            response.msg = "verify failed";
            response.reason = "certifyId is empty";
        } else {
            response.code = CODE_SUCCESS;
            response.msg = "verify success";
        }
        callback.response(response);
    }
}
