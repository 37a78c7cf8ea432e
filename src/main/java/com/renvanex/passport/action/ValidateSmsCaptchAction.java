/*
 * Checks the SMS code the user typed, using the session key that ReqSmsCaptchaAction stored for
 * the same input. On success it returns that input as meesage.
 */
package com.renvanex.passport.action;

import android.content.Context;

import com.renvanex.passport.entry.EntryInfo;
import com.renvanex.passport.util.SystemUtil;

import org.json.JSONObject;

public class ValidateSmsCaptchAction extends ActionSupport {

	private String mobile;

	public ValidateSmsCaptchAction(Context context) {
		super(context, 6);
	}

	@Override
	protected String getURL() {
		return "http://hps.passport.example/msc/info/validCode";
	}

	@Override
	public void onSuccess(JSONObject result) throws Exception {
		meesage = mobile;
	}

	@Override
	public void putReqData(Object... args) {
		mobile = String.valueOf(args[0]);
		
		gContent.put("vcode", String.valueOf(args[1]));
		// The lookup needs the exact string that was given to ReqSmsCaptchaAction. If no code was
		// requested, getKey returns null and null is put here; the entry is not removed
		// afterwards.
		gContent.put("smsSessionKey", ReqSmsCaptchaAction.getKey(mobile));
		gContent.put("appId", EntryInfo.getAppId());
		gContent.put("areaId", EntryInfo.getAreaId());
		gContent.put("clientIp", SystemUtil.getIpAddress());
		
		putBasicData(2);
	}

}
