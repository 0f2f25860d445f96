// Stand-in for kongzue DialogV3's WaitDialog (library not served): written from this app's callers.
// One progress dialog at a time; show and dismiss may be called from any thread.
package com.kongzue.dialog.v3;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.util.DialogSettings;

public class WaitDialog {
    private static ProgressDialog current;

    public static void show(final AppCompatActivity context, final String message) {
        onMain(new Runnable() {
            @Override
            public void run() {
                close();
                if (context.isFinishing() || context.isDestroyed()) return;
                current = new ProgressDialog(context);
                current.setMessage(message);
                current.setCancelable(DialogSettings.cancelableTipDialog);
                current.show();
            }
        });
    }

    public static void dismiss() {
        onMain(new Runnable() {
            @Override
            public void run() {
                close();
            }
        });
    }

    private static void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else new Handler(Looper.getMainLooper()).post(r);
    }

    private static void close() {
        if (current != null && current.isShowing()) {
            try {
                current.dismiss();
            } catch (IllegalArgumentException ignored) {
                // its window went away with the activity
            }
        }
        current = null;
    }
}
