package com.velrenia.duduxiaohao.utilss;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Utils {

    /** A mainland mobile number: 11 digits, starting with 1 and 3-9. */
    public static boolean isMobile(String mobile) {
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** Formats a Unix time in seconds as "yyyy-MM-dd HH:mm"; "" when it is not a number. */
    public static String timeStamp2Date(String seconds) {
        if (TextUtils.isEmpty(seconds) || !seconds.matches("\\d+")) {
            return "";
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(Long.parseLong(seconds) * 1000));
    }
}
