package com.velrenia.duduxiaohao.utilss;

import android.os.Environment;

public class DIR {

    /** Where camera shots are written before upload; ends with a separator. */
    public static final String TEMP_CAMERA = Environment.getExternalStorageDirectory().getPath() + "/duduxiaohao/camera/";
}
