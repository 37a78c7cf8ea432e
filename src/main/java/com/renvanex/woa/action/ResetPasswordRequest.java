/*
 * Builds and handles a password-reset request. fillParams keeps the account and the new password,
 * and sends the password RSA-encrypted with the configured public key along with that key's
 * version and the session key. When parseResponse runs, it stores the same account and the
 * plaintext password in AccountHistory, so a later automatic login uses the new password.
 */
package com.renvanex.woa.action;

import android.content.Context;

import com.renvanex.woa.storage.AccountHistory;
import com.renvanex.woa.util.CryptoUtil;

import org.json.JSONObject;

public class ResetPasswordRequest extends ActionSupport {
    private String loginAccount;
    private String password;

    public ResetPasswordRequest(Context context) {
        // The fixed code 8 is passed to ActionSupport as this request's type.
        super(context, 8);
    }

    @Override
    public void parseResponse(JSONObject result) throws Exception {
        // 修改参数过后,保存到历史记录
        AccountHistory.AccountRecord accountInfo = new AccountHistory.AccountRecord(loginAccount, password);
        AccountHistory.save(context, accountInfo);
    }

    @Override
    protected String getUrl() {

        return NetworkClient.resetPasswordUrl;
    }

    public void fillParams(Object... args) {
        // Arguments are positional: account, new password, then session key. String.valueOf turns
        // a null argument into the text "null" instead of failing.
        loginAccount = String.valueOf(args[0]);
        password = String.valueOf(args[1]);
        String sessionKey = String.valueOf(args[2]);

        String pubKeyVersion = ConfigAction.getPubKeyVersion(context);
        params.put("pubKeyVersion", pubKeyVersion);
        params.put("loginAccount", loginAccount);
        String encryptedPassword = CryptoUtil.rsaEncrypt(ConfigAction.getPubKey(context), password);
        params.put("password", encryptedPassword);
        params.put("sessionKey", sessionKey);


        // Common parameters are added last, after every request-specific field is in params.
        addCommonParams();
    }
}
