// Stand-in for kongzue BaseFramework's AppManager (library not served): written from this app's callers.
// Tracks the live activities; BaseActivity adds itself in onCreate and leaves in onDestroy.
package com.kongzue.baseframework.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class AppManager {
    private static final AppManager INSTANCE = new AppManager();
    private final List<Activity> activities = new ArrayList<>();

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public void pushActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void killActivity(Class<?> cls) {
        for (Activity a : new ArrayList<>(activities)) {
            if (a.getClass() == cls) a.finish();
        }
    }

    public void killAllActivity() {
        for (Activity a : new ArrayList<>(activities)) a.finish();
    }
}
