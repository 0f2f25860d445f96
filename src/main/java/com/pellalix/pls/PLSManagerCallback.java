/*
 * Turns a ZIMResponse into a PLSResponse. The shared response object gets the token's certifyId
 * and a ResultCode success or failure pair, then goes to exactly one of the manager listener's two
 * methods. The manager, response and token are fixed at construction.
 */
package com.pellalix.pls;

import com.aliyun.aliyunface.api.ZIMCallback;
import com.aliyun.aliyunface.api.ZIMResponse;

import java.util.HashMap;

/**
 * 处理实人认证（ZIM）的返回结果，并回调给结果监听器
 */
class PLSManagerCallback implements ZIMCallback {

    /**
     * plsResponse is changed in place, so the object the listener receives is the one the creator
     * passed in.
     */
    final PLSManager manager;
    final PLSResponse plsResponse;
    final PLSToken plsToken;

    PLSManagerCallback(PLSManager manager, PLSResponse plsResponse, PLSToken plsToken) {
        this.manager = manager;
        this.plsResponse = plsResponse;
        this.plsToken = plsToken;
    }

    @Override
    public boolean response(ZIMResponse zimResponse) {
        PLSLogger.log("ZIMResponse: " + zimResponse.toString());

        // Only ZIM code 1000 counts as success. Any other code, for example 1001, takes the
        // failure branch and is stored as the string "1001" under the key code.
        if (1000 == zimResponse.code) {
            plsResponse.setCertifyId(plsToken.getCertifyId());

            plsResponse.setCode(ResultCode.CODE_RP_SUCCESS);
            plsResponse.setMsg(ResultCode.MSG_RP_SUCCESS);
            //- 最终处理结果
            manager.resultListener.onSuccess(plsResponse);
        } else {
            plsResponse.setCertifyId(plsToken.getCertifyId());

            plsResponse.setCode(ResultCode.CODE_RP_FAILED);
            plsResponse.setMsg(ResultCode.MSG_RP_FAILED);

            // Capacity 3 matches the three keys stored below.
            HashMap<String, String> innerFailedResultData = new HashMap<>(3);
            innerFailedResultData.put("code", String.valueOf(zimResponse.code));
            innerFailedResultData.put("msg", zimResponse.msg);
            innerFailedResultData.put("reason", zimResponse.reason);

            plsResponse.setInnerFailedResultData(innerFailedResultData);
            //- 最终处理结果
            manager.resultListener.onFailed(plsResponse);
        }
        // Returns true for both success and failure.
        return true;
    }
}
