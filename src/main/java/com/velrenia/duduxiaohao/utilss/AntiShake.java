package com.velrenia.duduxiaohao.utilss;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * Drops repeated clicks: check(id) is true when the same id was checked less than a second ago.
 */
public class AntiShake {

    private static final long INTERVAL = 1000;
    private static final Map<Object, Long> lastClicks = new HashMap<>();

    public static synchronized boolean check(Object id) {
        long now = SystemClock.elapsedRealtime();
        Long last = lastClicks.put(id, now);
        return last != null && now - last < INTERVAL;
    }
}
