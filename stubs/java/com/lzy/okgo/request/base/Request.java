// Stand-in for OkGo 3.x's request.base.Request (library not served): written from this app's callers.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;

import okhttp3.Call;
import okhttp3.Callback;

/**
 * A request being built: params keep their order, a repeated key replaces the earlier value and a
 * null value is left out.
 */
public abstract class Request<T, R extends Request> {
    protected final String url;
    protected final LinkedHashMap<String, Object> params = new LinkedHashMap<>();

    protected Request(String url) {
        this.url = url;
    }

    protected abstract okhttp3.Request build();

    @SuppressWarnings("unchecked")
    private R param(String key, Object value) {
        if (value != null) params.put(key, value);
        return (R) this;
    }

    public R params(String key, String value) {
        return param(key, value);
    }

    public R params(String key, int value) {
        return param(key, value);
    }

    public R params(String key, boolean value) {
        return param(key, value);
    }

    public R params(String key, File file) {
        return param(key, file);
    }

    /**
     * Calls onStart on the main thread, runs the call and convertResponse off it, then posts
     * onSuccess (or onError for an I/O failure, a non-2xx status or a throw in convertResponse)
     * and onFinish to the main thread.
     */
    public void execute(AbsCallback<T> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        Runnable start = () -> {
            callback.onStart(this);
            okhttp3.Request request;
            try {
                request = build();
            } catch (RuntimeException e) {
                finish(main, callback, Response.error(e, 0));
                return;
            }
            OkGo.CLIENT.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    finish(main, callback, Response.error(e, 0));
                }

                @Override
                public void onResponse(Call call, okhttp3.Response raw) {
                    if (!raw.isSuccessful()) {
                        raw.close();
                        finish(main, callback, Response.error(new IOException("HTTP " + raw.code() + " " + raw.message()), raw.code()));
                        return;
                    }
                    try {
                        finish(main, callback, Response.success(callback.convertResponse(raw), raw.code()));
                    } catch (Throwable e) {
                        finish(main, callback, Response.error(e, raw.code()));
                    } finally {
                        raw.close();
                    }
                }
            });
        };
        if (Looper.myLooper() == Looper.getMainLooper()) start.run();
        else main.post(start);
    }

    private static <T> void finish(Handler main, AbsCallback<T> callback, Response<T> response) {
        main.post(() -> {
            try {
                if (response.getException() == null) callback.onSuccess(response);
                else callback.onError(response);
            } finally {
                callback.onFinish();
            }
        });
    }
}
