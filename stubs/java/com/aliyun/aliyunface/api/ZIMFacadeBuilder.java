// Stand-in for Aliyun face's ZIMFacadeBuilder (not served): called by the PLS native library.
package com.aliyun.aliyunface.api;

import android.content.Context;

public class ZIMFacadeBuilder {

    public static ZIMFacade create(Context context) {
        return new ZIMFacade();
    }
}
