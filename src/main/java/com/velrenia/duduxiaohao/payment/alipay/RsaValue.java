/*
 * Maps an agent code to the merchant private key used to sign Alipay orders. BOTPY is the only
 * agent that has a key.
 */
package com.velrenia.duduxiaohao.payment.alipay;

public class RsaValue {
    // 商户PID
    // 商户收款账号
    // 商户私钥

    public static final int BOTPY = 1;
    public static final String BOTPY_PARTNER = "";
    public static final String BOTPY_SELLER = "";
    private static final String BOTPY_RSA_PRIVATE = "";

    public static String getRsaPrivate(int agent) {
        switch (agent) {
            case BOTPY:
                return BOTPY_RSA_PRIVATE;

            default:
                break;
        }
        // Any agent other than BOTPY falls through to null, which Payment.sign passes straight to
        // SignUtils.
        return null;
    }
}
