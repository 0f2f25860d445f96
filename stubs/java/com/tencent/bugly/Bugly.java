// Stand-in for Tencent Bugly's init, with Beta (its upgrade service) in place of the served SDK, which can't
// start under Robolectric and whose upgrade server can't be had here. Written from the app's calls.
package com.tencent.bugly;

import android.content.Context;

public class Bugly {

    /** Set by init; Beta does nothing without it. */
    public static Context applicationContext;

    public static void init(Context context, String appId, boolean isDebug) {
        applicationContext = context.getApplicationContext();
    }
}
