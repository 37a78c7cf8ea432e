/*
 * Asks the server whether a validate code is needed and returns a session key, that flag and an
 * optional image source; it reads no request arguments.
 */
package com.renvanex.passport.action;

import android.content.Context;

import com.renvanex.passport.entry.EntryInfo;
import com.renvanex.passport.util.SystemUtil;

import org.json.JSONObject;

public class ReqImageCaptchaAction extends ActionSupport{

	public ReqImageCaptchaAction(Context context) {
		super(context, 12);
		ignoreSignature = true;
		resultKey = 1;
	}

	@Override
	protected String getURL() {
		return "http://reg.passport.example/user/validate-code.json";
	}

	@Override
	public void onSuccess(JSONObject result) throws Exception {
		String sessionKey = result.getString("sessionKey");
		boolean isNeedValidCode = result.getBoolean("isNeedValidateCode");
		// imgSrc is optional in the reply, so a missing key gives null instead of a JSONException.
		String imgSrc = result.has("imgSrc") ? result.getString("imgSrc") : null;
		// Callers unpack this by position: String, Boolean, then String or null.
		meesage = new Object[]{sessionKey, isNeedValidCode, imgSrc};
	}

	@Override
	public void putReqData(Object... args) {
		gContent.put("userIp", SystemUtil.getIpAddress());
		gContent.put("appId", EntryInfo.getAppId());
		
		putBasicData(0);
		
	}

}
