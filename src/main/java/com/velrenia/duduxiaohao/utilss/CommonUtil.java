/*
 * Returns wall-clock time in milliseconds; BitmapUtils puts it in cache file names.
 */
package com.velrenia.duduxiaohao.utilss;

public class CommonUtil {

    public static long getCurrentMS() {
        return System.currentTimeMillis();
    }
}
