/*
 * Uploads real-name identity data. fillParams draws a random 8-character key and RSA-encrypts it
 * with the configured public key as the signature. It then AES-encrypts the ID number and real
 * name with that same key, so the server has to recover the key from the signature to read them.
 * parseResponse ignores the reply.
 */
package com.renvanex.woa.action;

import android.content.Context;

import com.renvanex.woa.util.CryptoUtil;

import org.json.JSONObject;

public class SetRealInfoRequest extends ActionSupport {

    public SetRealInfoRequest(Context context) {
        super(context, 6);
    }

    @Override
    public void parseResponse(JSONObject result) throws Exception {

    }

    @Override
    protected String getUrl() {
        return NetworkClient.setFcmUrl;
    }

    public void fillParams(Object... args) {

        String sessionId = String.valueOf(args[0]);
        String certificate = String.valueOf(args[1]);
        String realName = String.valueOf(args[2]);

        // A new key is drawn on each call and is not kept on the object once the parameters are
        // built.
        String firstPassPwdKey = CryptoUtil.randomString(8);
        String pubKeyVersion = ConfigAction.getPubKeyVersion(context);
        params.put("pubKeyVersion", pubKeyVersion);
        String signature = CryptoUtil.rsaEncrypt(ConfigAction.getPubKey(context), firstPassPwdKey);
        params.put("signature", signature);

        params.put("sessionId", sessionId);

        String encryptedCertificate = CryptoUtil.aesEncrypt(certificate, firstPassPwdKey);
        params.put("idCard", encryptedCertificate);
        params.put("realName", CryptoUtil.aesEncrypt(realName, firstPassPwdKey));

        addCommonParams();
    }
}
