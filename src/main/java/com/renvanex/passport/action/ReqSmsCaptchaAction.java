/*
 * Requests an SMS code, sending the input either as a mobile number or as a login account. The
 * returned smsSessionKey is cached in a static map keyed by that input, and
 * ValidateSmsCaptchAction later reads it back through getKey.
 */
package com.renvanex.passport.action;

import android.content.Context;

import com.renvanex.passport.entry.EntryInfo;
import com.renvanex.passport.util.SystemUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class ReqSmsCaptchaAction extends ActionSupport {
	
	/**
	 * Shared by all instances; an entry stays until removeKey is called, and a second request for
	 * the same input overwrites the earlier key.
	 */
	private static Map<String, String>keyMap = new HashMap<>();
	private String mobile;

	public ReqSmsCaptchaAction(Context context) {
		super(context, 5);
	}
	
	private boolean isMobile(String str){
		// Matches exactly 11 digits starting with 13, 15 or 18: "13812345678" matches, but
		// "17012345678" does not.
		String regex = "^((13[0-9])|(15[0-9])|(18[0-9]))\\d{8}$";
		Pattern p = Pattern.compile(regex); 
		Matcher m = p.matcher(str); 
		return m.matches()? true : false;  
	}
	
	public static String getKey(String username){
		return keyMap.get(username);
	}
	
	public static void removeKey(String username){
		keyMap.remove(username);
	}

	@Override
	protected String getURL() {
		return "http://hps.passport.example/msc/info/sendCode";
	}

	@Override
	public void onSuccess(JSONObject result) throws Exception {
		JSONObject data = result.getJSONObject("data");
		String smsSessionKey = data.getString("smsSessionKey");
		meesage = smsSessionKey;
		// mobile was set by putReqData, so that call must come first; the map key is the raw input
		// string.
		keyMap.put(mobile, smsSessionKey);
	}

	@Override
	public void putReqData(Object... args) {
		mobile = String.valueOf(args[0]);
		boolean isMobile = isMobile(mobile);
		// A non-null Boolean in args[1] overrides the pattern check, so an input the regex rejects
		// can still be sent as a mobile number.
		if(args.length > 1){
			Object object = args[1];
			if(object != null){
				isMobile = (Boolean) object;
			}
		}
		if(isMobile){
			gContent.put("mobile", mobile);
		}else{
			gContent.put("loginAccount", mobile);
		}
		gContent.put("appId", EntryInfo.getAppId());
		gContent.put("areaId", EntryInfo.getAreaId());
		gContent.put("clientIp", SystemUtil.getIpAddress());
		gContent.put("businessId", "-303");
		putBasicData(2);
	}

}
