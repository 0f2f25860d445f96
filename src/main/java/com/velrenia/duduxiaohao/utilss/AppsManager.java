/*
 * Tracks activities in one lazily created, process-wide instance. addActivity first prunes entries
 * that are finishing or destroyed, then appends. finishAllActivityExcept finishes and forgets
 * every entry whose exact runtime class differs from cls, so a subclass of cls is finished too.
 */
package com.velrenia.duduxiaohao.utilss;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open activities, in the order they were created.
 */
public class AppsManager {

    private static AppsManager instance;
    private final List<Activity> activities = new ArrayList<>();

    public static synchronized AppsManager getAppManager() {
        if (instance == null) {
            instance = new AppsManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        dropClosed();
        activities.add(activity);
    }

    /** Finishes every kept activity that is not an instance of cls. */
    public void finishAllActivityExcept(Class<?> cls) {
        // Loops over a copy because removing from the list being iterated would throw
        // ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() != cls) {
                activity.finish();
                activities.remove(activity);
            }
        }
    }

    private void dropClosed() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (activity.isFinishing() || activity.isDestroyed()) {
                activities.remove(i);
            }
        }
    }
}
