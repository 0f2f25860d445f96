// Stand-in for Aliyun face's ZIMCallback (not served): as PLSManagerCallback implements it.
package com.aliyun.aliyunface.api;

public interface ZIMCallback {

    boolean response(ZIMResponse response);
}
