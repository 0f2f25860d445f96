/*
 * Wraps the KeyFactory and Signature calls needed to sign text with an RSA key that is given as a
 * Base64 string.
 */
package com.velrenia.duduxiaohao.payment.alipay;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

public class SignUtils {

    /**
     * Signs the order info with the Base64 PKCS#8 RSA private key, as sign_type "RSA"
     * (SHA1withRSA), and returns the Base64 signature.
     */
    public static String sign(String content, String privateKey) {
        try {
            PrivateKey key = KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT)));
            Signature signature = Signature.getInstance("SHA1withRSA");
            signature.initSign(key);
            // Signs the UTF-8 bytes, so the same text gives the same signature whatever the
            // platform's default charset is.
            signature.update(content.getBytes(StandardCharsets.UTF_8));
            // NO_WRAP keeps the Base64 signature on one line; DEFAULT would insert line breaks
            // into it.
            return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        } catch (GeneralSecurityException | IllegalArgumentException | NullPointerException e) {
            // Bad Base64, a key that is not PKCS#8 RSA, or a null content or key all end up as
            // this one IllegalStateException, with the cause attached.
            throw new IllegalStateException("cannot sign the order with this private key", e);
        }
    }
}
