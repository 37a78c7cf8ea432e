/*
 * Binds an email address as a login credential for an account. putReqData builds the request from
 * four positional arguments plus app-level values. onSuccess ignores the reply, so this class
 * never sets meesage.
 */
package com.renvanex.passport.action;

import android.content.Context;
import android.text.TextUtils;

import com.renvanex.passport.entry.EntryInfo;
import com.renvanex.passport.util.SystemUtil;

import org.json.JSONObject;

public class SetEmailToLoginAction extends ActionSupport {

	private static final String TAG = "SetEmailToLoginAction";

	public SetEmailToLoginAction(Context context) {
		super(context, 19);
	}

	@Override
	protected String getURL() {
		return "http://hps.passport.example/msc/user/bindLoginEmail";
	}

	@Override
	public void onSuccess(JSONObject result) throws Exception {
	}

	@Override
	public void putReqData(Object... args) {
		
		gContent.put("appId", EntryInfo.getAppId());
		// areaId is sent only when it is non-empty.
		if (!TextUtils.isEmpty(EntryInfo.getAreaId())) {
			gContent.put("areaId", EntryInfo.getAreaId());
		}
		gContent.put("clientIp", SystemUtil.getIpAddress());
		// Reads args[0..3] in order: email, sndaId, query session key, email session key.
		// String.valueOf turns a null argument into the text "null".
		gContent.put("email", String.valueOf(args[0]));
		gContent.put("sndaId", String.valueOf(args[1]));
		gContent.put("querySessionKey", String.valueOf(args[2]));
		gContent.put("emailSessionKey", String.valueOf(args[3]));
		
		putBasicData(2);
		
	}

}
