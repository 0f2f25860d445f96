/*
 * String codes and messages placed into PLSResponse. Each CODE_ constant has a matching MSG_
 * constant.
 */
package com.pellalix.pls;

import androidx.annotation.Keep;

@Keep
public class ResultCode {

    /**
     * The 1000xx codes cover token retrieval, parameter checks and failed verification, while
     * 200000 alone marks verification success.
     */
    public static final String CODE_GET_BIND_TOKEN_FAILED = "100003";
    public static final String CODE_GET_TOKEN_SUCCESS = "100000";
    public static final String CODE_GET_RP_TOKEN_FAILED = "100001";
    public static final String CODE_PARAMETER_INVALID = "100004";
    public static final String CODE_RP_FAILED = "100002";
    public static final String CODE_RP_SUCCESS = "200000";
    public static final String MSG_GET_BIND_TOKEN_FAILED = "获取小号绑定token失败";
    public static final String MSG_GET_TOKEN_SUCCESS = "获取token成功";

    public static final String MSG_GET_RP_TOKEN_FAILED = "获取实人认证token失败";
    public static final String MSG_PARAMETER_INVALID = "参数无效";
    public static final String MSG_RP_FAILED = "实人认证失败";
    public static final String MSG_RP_SUCCESS = "实人认证认证成功";
}
