// Stand-in for Tencent Bugly's upgrade service (Beta): its server can't be had here. Written from the app's calls.
// Before Bugly.init it does nothing. After it, checkAppUpgrade compares the app's versionName with the newest
// published version, which the system property bugly.latestVersion gives (none set: nothing newer), and tells
// the user with a toast.
package com.tencent.bugly.beta;

import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.tencent.bugly.Bugly;

public class Beta {

    private static final Beta INSTANCE = new Beta();

    public static Beta getInstance() {
        return INSTANCE;
    }

    public static void checkAppUpgrade() {
        Context context = Bugly.applicationContext;
        if (context == null) {
            return;
        }
        String current;
        try {
            current = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        String latest = System.getProperty("bugly.latestVersion", "");
        boolean newer = !latest.isEmpty() && compare(latest, current) > 0;
        Toast.makeText(context, newer ? "发现新版本 " + latest : "已是最新版本", Toast.LENGTH_SHORT).show();
    }

    /** Compares dotted version numbers part by part; a missing part counts as 0. */
    private static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(part(x, i), part(y, i));
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        String digits = i < parts.length ? parts[i].replaceAll("\\D", "") : "";
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
