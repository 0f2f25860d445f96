/*
 * Provides a logging helper that writes to the Android error log under the tag PLSSDK only while a
 * static debug flag is on, and a helper that turns a throwable's stack trace into text. The flag
 * is shared by every caller and starts off.
 */
package com.pellalix.pls;

import android.text.TextUtils;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

public class PLSLogger {
    private static boolean debug = false;

    /**
     * Prints the trace into an in-memory writer and returns the collected text. If anything throws
     * on the way, the fixed placeholder string is returned instead.
     */
    public static String stackToString(Throwable e) {
        try {
            StringWriter stringWriter = new StringWriter();
            PrintWriter writer = new PrintWriter(stringWriter);
            e.printStackTrace(writer);
            StringBuffer buffer = stringWriter.getBuffer();
            String errorInfo = buffer.toString();
            stringWriter.close();
            writer.close();
            return errorInfo;
        } catch (Exception e2) {
            return "ErrorInfoFromException";
        }
    }

    public static void log(String logStr) {
        // Null or empty messages are dropped, and nothing is written while debug is false.
        if (debug && !TextUtils.isEmpty(logStr)) {
            Log.e("PLSSDK", logStr);
        }
    }

    public static void setDebug(boolean debug) {
        PLSLogger.debug = debug;
    }
}
