/*
 * Changes a password. setParams encrypts the new password with ConfigAction's public key and sends
 * that key's version; a success response has nothing to parse.
 */
package com.renvanex.woa.action;

import android.content.Context;

import org.json.JSONObject;

import com.renvanex.woa.util.CryptoUtil;

/**
 * 修改密码action
 *
 */
public class ChangePasswordAction extends ActionSupport{

    public ChangePasswordAction(Context c) {
        super(c, 5);
    }

    @Override
    public void parseResponse(JSONObject json) throws Exception {

    }

    @Override
    protected String getUrl() {
        return NetworkClient.changePasswordUrl;
    }

	public void setParams(Object... args) {
		params.put("sessionId", String.valueOf(args[0]));
		// The key and its version both come from the stored config, so they stay paired.
		params.put("password",CryptoUtil.encryptWithPublicKey(ConfigAction.getPubKey(context),
				String.valueOf(args[1])));
		params.put("pubKeyVersion", ConfigAction.getPubKeyVersion(context));
		addCommonParams();
	}
}
