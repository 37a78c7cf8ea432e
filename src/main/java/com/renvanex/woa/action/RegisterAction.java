/*
 * Registers a username and password, both encrypted with the key from a GuidInfo and the app id,
 * then stores the returned sndaId as result.
 */
package com.renvanex.woa.action;

import android.content.Context;

import org.json.JSONObject;

import com.renvanex.woa.config.AppConfig2;
import com.renvanex.woa.model.GuidInfo;
import com.renvanex.woa.util.CryptoUtil;

public class RegisterAction extends ActionSupport {

	public RegisterAction(Context c) {
		super(c, 5);
	}

	@Override
	public void parseResponse(JSONObject json) throws Exception {
		result = json.getString("sndaId");
	}

	@Override
	protected String getUrl() {
		return NetworkClient.registerUrl;
	}

	public void setParams(Object... args) {
		// args[0] must be the GuidInfo from a parsed config response; its guid is sent alongside
		// the encrypted fields.
		GuidInfo info = (GuidInfo) args[0];
		String key = info.key;
		String username = CryptoUtil.encryptWithKey(key, String.valueOf(args[1]),
				AppConfig2.getAppId());
		String password = CryptoUtil.encryptWithKey(key, String.valueOf(args[2]),
				AppConfig2.getAppId());
		params.put("guid", info.guid);
		params.put("username", username);
		params.put("password", password);
	}
}
