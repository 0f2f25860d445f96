/*
 * Empty subclass of JPush's JCommonService, adding only a public no-argument constructor.
 */
package com.velrenia.duduxiaohao.service;

import cn.jpush.android.service.JCommonService;

public class MyService extends JCommonService {

    public MyService() {
    }

}
