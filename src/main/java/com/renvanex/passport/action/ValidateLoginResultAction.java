/*
 * Checks a login ticket with the server and turns the reply into a UserInfo, which becomes
 * meesage. putReqData sends the ticket together with a fixed protocol version and app values.
 */
package com.renvanex.passport.action;

import android.content.Context;

import com.renvanex.passport.UserInfo;
import com.renvanex.passport.entry.EntryInfo;

import org.json.JSONObject;

public class ValidateLoginResultAction extends ActionSupport{
	
	/**
	 * Sent as the "version" field on every request.
	 */
	private static final int PROTOCOL_VERSION = 21;

	public ValidateLoginResultAction(Context context) {
		super(context, 1);
	}

	@Override
	protected String getURL() {
		return "http://hps.passport.example/cas/validate.signature";
	}

	@Override
	public void onSuccess(JSONObject result) throws Exception {
		// Every one of these keys must be in the reply. getString and getInt throw JSONException
		// on a missing key, so a partial reply fails the whole parse.
		String sndaId = result.getString("sndaId");
		String displayAccount = result.getString("displayAccount");
		String inputUserId = result.getString("inputUserId");
		int userIdType = result.getInt("userIdType");
		int ekeyBindFlag = result.getInt("ekeyBindFlag");
		int ecardBindFlag = result.getInt("ecardBindFlag");
		int loginType = result.getInt("loginType");
		int emailBindFlag = result.getInt("emailBindFlag");
		int mobileBindFlag = result.getInt("mobileBindFlag");
		
		UserInfo userInfo = new UserInfo();
		userInfo.setSndaId(sndaId);
		userInfo.setDisplayAccount(displayAccount);
		userInfo.setInputUserId(inputUserId);
		userInfo.setUserIdType(userIdType);
		userInfo.setLoginType(loginType);
		// A flag counts as bound only when it is exactly 1; 0 or any other value gives false.
		userInfo.setBindedEcard(ecardBindFlag == 1);
		userInfo.setBindedEkey(ekeyBindFlag == 1);
		userInfo.setBindedEmail(emailBindFlag == 1);
		userInfo.setBindedMobile(mobileBindFlag == 1);
		meesage = userInfo;
	}

	@Override
	public void putReqData(Object... args) {
		// args[0] is the ticket and args[1] the security level; both are converted with
		// String.valueOf, so a null becomes "null".
		gContent.put("ticket", String.valueOf(args[0]));
		gContent.put("customSecurityLevel", String.valueOf(args[1]));
		gContent.put("version", String.valueOf(PROTOCOL_VERSION));
		gContent.put("appId", EntryInfo.getAppId());
		gContent.put("areaId", EntryInfo.getAreaId());
		
		putBasicData(1);
		
	}

}
