package com.velrenia.duduxiaohao.utilss;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The session and settings kept in the app's preferences. Each setter and its getter share one
 * key, also setMoblie/getMobile ("mobile").
 */
public class SpUtils {

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    private static void put(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    private static void put(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static void setToken(Context context, String token) {
        put(context, "token", token);
    }

    public static String getToken(Context context) {
        return sp(context).getString("token", "");
    }

    public static void setLogin(Context context, boolean login) {
        sp(context).edit().putBoolean("login", login).apply();
    }

    public static boolean getLogin(Context context) {
        return sp(context).getBoolean("login", false);
    }

    public static void setUid(Context context, String uid) {
        put(context, "uid", uid);
    }

    public static String getUid(Context context) {
        return sp(context).getString("uid", "");
    }

    public static void setMoblie(Context context, String mobile) {
        put(context, "mobile", mobile);
    }

    public static String getMobile(Context context) {
        return sp(context).getString("mobile", "");
    }

    /** 0 until the SMS tab's first-run tip is dismissed, then 1. */
    public static void setSms(Context context, int sms) {
        put(context, "sms", sms);
    }

    public static int getSms(Context context) {
        return sp(context).getInt("sms", 0);
    }

    /** The number being bound after the real-name check. */
    public static void setBindmobile(Context context, String mobile) {
        put(context, "bindmobile", mobile);
    }

    public static String getBindmobile(Context context) {
        return sp(context).getString("bindmobile", "");
    }

    /** The card slot (kacao id) that number is bound to. */
    public static void setStation(Context context, int station) {
        put(context, "station", station);
    }

    public static int getStation(Context context) {
        return sp(context).getInt("station", 0);
    }

    /** The CertifyId of the current real-name check. */
    public static void setDLS(Context context, String certifyId) {
        put(context, "DLS", certifyId);
    }

    public static String getDLS(Context context) {
        return sp(context).getString("DLS", "");
    }
}
