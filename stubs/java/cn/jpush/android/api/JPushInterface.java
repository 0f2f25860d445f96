// Stand-in for JPush's JPushInterface (client not served): written from this app's callers.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class JPushInterface {

    private static final String PREFS = "jpush_stand_in", KEY_ALIAS = "alias";

    // Nothing to start or to log in the stand-in.
    public static void init(Context context) {
    }

    public static void setDebugMode(boolean debug) {
    }

    /**
     * Keeps the alias on the device; an empty alias (logging out) clears it.
     */
    public static void setAlias(Context context, int sequence, String alias) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (TextUtils.isEmpty(alias)) {
            editor.remove(KEY_ALIAS);
        } else {
            editor.putString(KEY_ALIAS, alias);
        }
        editor.apply();
    }

    /**
     * The alias set last, or null when none is set.
     */
    public static String getAlias(Context context) {
        return prefs(context).getString(KEY_ALIAS, null);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
