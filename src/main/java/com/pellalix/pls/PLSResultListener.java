package com.pellalix.pls;

import androidx.annotation.Keep;

/**
 * 获取token、实人认证均通过此接口回调取出最终结果
 */
@Keep
public interface PLSResultListener {
    /**
     * 成功
     */
    void onSuccess(PLSResponse info);

    /**
     * 失败
     */
    void onFailed(PLSResponse response);
}
