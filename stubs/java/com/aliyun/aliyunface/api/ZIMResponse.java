// Stand-in for Aliyun face's ZIMResponse (not served): the fields PLSManagerCallback reads.
package com.aliyun.aliyunface.api;

public class ZIMResponse {

    public int code;
    public String msg, reason;

    @Override
    public String toString() {
        return "ZIMResponse{code=" + code + ", msg='" + msg + "', reason='" + reason + "'}";
    }
}
