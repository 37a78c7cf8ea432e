/*
 * Registers an account in one of two modes chosen by the first request argument. putReqData stores
 * that mode and fills the request fields. getURL picks the endpoint from the stored mode, and
 * onSuccess reads it again to decide which reply fields go into meesage, so putReqData must run
 * before both.
 */
package com.renvanex.passport.action;

import android.content.Context;

import com.renvanex.passport.entry.EntryInfo;
import com.renvanex.passport.util.SystemUtil;

import org.json.JSONObject;

public class RegisterAction extends ActionSupport{
	
	//注册类型：快速注册
	public static final int TYPE_QUICK_REGISTER = 0;
	//注册类型：普通注册，用户名方式
	public static final int TYPE_NORMAL_REGISTER = 1;
	
	/**
	 * Set by putReqData; until then it holds 0, the quick mode.
	 */
	private int type;

	public RegisterAction(Context context) {
		super(context, 11);
		resultKey = 1;
	}

	@Override
	protected String getURL() {
		switch(type){
		case TYPE_QUICK_REGISTER:
			return "http://reg.passport.example/user/register/quick.json";
		case TYPE_NORMAL_REGISTER:
			return "http://reg.passport.example/user/register/username.json";
		}
		// Any type other than the two constants gives a null URL.
		return null;
	}

	@Override
	public void onSuccess(JSONObject result) throws Exception {
		switch(type){
		case TYPE_QUICK_REGISTER:
			// Quick mode gets a generated account and password back from the server and packs them
			// in the order sndaId, account, password, ptId.
			String userName = result.getString("bfAccount");
			String password = result.getString("password");
			meesage = new String[]{result.getString("sndaId"), userName, password,
					result.getString("ptId")};
			break;
		case TYPE_NORMAL_REGISTER:
			meesage = new String[]{result.getString("sndaId"), result.getString("username")};
			break;
		}
	}

	@Override
	public void putReqData(Object... args) {
		// args[0] must be an Integer; a null or another type throws here.
		type = (Integer) args[0];
		switch(type){
		case TYPE_QUICK_REGISTER:
			break;
		// Normal mode reads args[1..4] as user name, password, session key and an optional
		// validate code, so args[4] must exist even when it is null.
		case TYPE_NORMAL_REGISTER:
			gContent.put("userName", String.valueOf(args[1]));
			gContent.put("password", String.valueOf(args[2]));
			gContent.put("sessionKey", String.valueOf(args[3]));
			Object validateCode = args[4];
			if(validateCode != null)
				gContent.put("validateCode", String.valueOf(validateCode));
			break;
		}
		// These fields are added in both modes, after the switch.
		gContent.put("userIp", SystemUtil.getIpAddress());
		gContent.put("appId", EntryInfo.getAppId());
		
		putBasicData(0);
	}

}
