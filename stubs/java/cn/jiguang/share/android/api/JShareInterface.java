// Stand-in for JShare's JShareInterface (client not served): written from WebviewActivity's calls.
package cn.jiguang.share.android.api;

import android.text.TextUtils;

import java.util.HashMap;

public class JShareInterface {

    /** Share types as WebviewActivity uses them: 3 is a web page; 2 an image. */
    public static final int SHARE_IMAGE = 2, SHARE_WEBPAGE = 3;
    /** Reported to onError when the params lack what the share type needs. */
    public static final int ERROR_PARAMS = 40001;

    /**
     * Answers the listener at once: onComplete when the params hold what the share type needs
     * (a web page its title and url, an image its image data), onError naming what is missing.
     */
    public static void share(String platformName, ShareParams params, PlatActionListener listener) {
        Platform platform = new Platform(platformName);
        String missing = missing(params);
        if (listener == null) {
            return;
        }
        if (missing == null) {
            listener.onComplete(platform, Platform.ACTION_SHARE, new HashMap<String, Object>());
        } else {
            listener.onError(platform, Platform.ACTION_SHARE, ERROR_PARAMS,
                    new IllegalArgumentException(missing + " missing"));
        }
    }

    private static String missing(ShareParams params) {
        if (params == null) {
            return "params";
        }
        switch (params.getShareType()) {
            case SHARE_WEBPAGE:
                return TextUtils.isEmpty(params.getTitle()) ? "title" : TextUtils.isEmpty(params.getUrl()) ? "url" : null;
            case SHARE_IMAGE:
                return params.getImageData() == null ? "image" : null;
            default:
                return "share type";
        }
    }
}
