/*
 * Sends a passport login in one of two modes chosen by setParams: type 0 requests a guid, and type
 * 1 logs in with account and password encrypted under a random salt. The server answers inside
 * resultMsg with KEY=value fields separated by ^$^, which extractField reads case-insensitively.
 * parseResponse stores either the guid string or a six-element array as result.
 */
package com.renvanex.woa.action;

import android.content.Context;

import java.util.Locale;

import org.json.JSONObject;

import com.renvanex.woa.util.CryptoUtil;

public class LoginAction extends ActionSupport {

	/**
	 * Indexed by loginType: 0 sends RequestCode 204 and 1 sends 201, and any other type fails with
	 * an index error.
	 */
	private static final String[] requestCodes = new String[] { "204", "201" };
	private int loginType;

	public LoginAction(Context c) {
		super(c, 4);
	}

	/**
	 * Returns -1 when the field is absent or not an integer.
	 */
	private static int parseIntField(String responseJson, String name) {
		int result = -1;
		try {
			String numstr = extractField(responseJson, name);
			result = Integer.parseInt(numstr);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	private static String extractField(String responseJson, String name) {
		String upperCaseName = name.toUpperCase(Locale.getDefault());
		// Both sides are upper-cased to match case-insensitively, but the value is cut from the
		// original string and keeps its case.
		int index = responseJson.toUpperCase(Locale.getDefault()).indexOf(  
                upperCaseName + "=");  
        if (index < 0) {
            return null;
        }
        // Skips the name and '='. For "GUID=ab^$^X=1", index 0 plus 5 gives 5, and the value runs
        // up to the separator at 7, giving "ab".
        index += name.length() + 1;
        int index2 = responseJson.indexOf("^$^", index);  
        if (index2 < 0) {  
            return responseJson.substring(index);  
        } else {
        	return responseJson.substring(index, index2);  
		} 
	}

	@Override
	protected String getUrl() {
		return NetworkClient.loginUrl;
	}

	@Override
	public void parseResponse(JSONObject json) throws Exception {
		String value = json.getString("resultMsg");
		switch (loginType) {
		case 0:
			result = extractField(value, "GUID");
			break;
		case 1:
			String sessionKey = extractField(value, "SESSIONKEY");
			String authenState = extractField(value, "AuthenState");
			String sessionId = extractField(value, "SessionID");
			String sndaId = extractField(value, "SndaID");
			String isNeedFullInfo = extractField(value, "IsNeedFullInfo");
			String retValue = extractField(value, "RetValue");
			// Without a SessionID, RetValue and DescMsg replace resultCode and resultMsg, and the
			// array is still built with a null session id.
			if (sessionId == null) {
				resultCode = parseIntField(value, "RetValue");
				resultMsg = extractField(value, "DescMsg");
			}
			// The array order is sessionId, sndaId, sessionKey, authenState, isNeedFullInfo,
			// retValue.
			result = new String[] { sessionId, sndaId, sessionKey,
					authenState, isNeedFullInfo,retValue };
			break;
		}
	}

	public void setParams(Object... args) {
		this.loginType = (Integer) args[0];
		if (this.loginType == 1) { // 使用用户自有账号方式登录
			// The 8-character salt is encrypted with the public key together with args[1], and the
			// same salt encrypts Account and Pwd.
			String salt = CryptoUtil.randomString(8);
			String signature = CryptoUtil.encryptWithPublicKey(ConfigAction.getPubKey(context),
					salt + args[1]);
			params.put("signature", signature);
			params.put("pubKeyVersion", ConfigAction.getPubKeyVersion(context));
			params.put("AutoLogin", "1");
			params.put("SaveTime", "30");
			params.put("Account", CryptoUtil.encryptWithSalt(String.valueOf(args[2]), salt));
			params.put("Pwd", CryptoUtil.encryptWithSalt(String.valueOf(args[3]), salt));
		}
		params.put("RequestCode", requestCodes[this.loginType]);
		addCommonParams();
	}
}
