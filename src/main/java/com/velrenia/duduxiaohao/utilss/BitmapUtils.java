package com.velrenia.duduxiaohao.utilss;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

    private static final int MAX_SIDE = 1280;

    public interface OnCompressionListener {
        void getFile(File file);
    }

    /**
     * Scales the image down to at most MAX_SIDE pixels a side, writes it as JPEG into the cache
     * folder and hands that file to the listener. If the file cannot be read as an image, the
     * listener gets the original file.
     */
    public static void getCompressionFile(Context context, File file, OnCompressionListener listener) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null) {
            listener.getFile(file);
            return;
        }
        File out = new File(context.getCacheDir(), "compress_" + CommonUtil.getCurrentMS() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        } catch (IOException e) {
            out = file;
        } finally {
            bitmap.recycle();
        }
        listener.getFile(out);
    }
}
