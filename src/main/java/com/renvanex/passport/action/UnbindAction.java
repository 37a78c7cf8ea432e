/*
 * Removes a bound phone or email from an account, reusing BindAction's type field and typeKeys
 * table; the type passed to putReqData decides the endpoint.
 */
package com.renvanex.passport.action;

import android.content.Context;

import com.renvanex.passport.entry.EntryInfo;
import com.renvanex.passport.util.SystemUtil;

import org.json.JSONObject;

public class UnbindAction extends BindAction{

	public UnbindAction(Context context) {
		super(context, 3);
	}

	@Override
	protected String getURL() {
		// Type 0 selects the phone endpoint, and every other value selects email.
		return type == 0 ?  "http://hps.passport.example/msc/info/unbindPhone" : "http://hps.passport.example/msc/info/unbindEmail";
	}

	@Override
	public void onSuccess(JSONObject result) throws Exception {
		new StringBuilder("unbind ").append(typeKeys[type]).append(" success");
	}

	@Override
	public void putReqData(Object... args) {
		// Arguments are the type, sndaId and an optional comment; args[2] must exist even when it
		// is null.
		type = (Integer) args[0];
		gContent.put("sndaId", String.valueOf(args[1]));
		Object comment = args[2];
		if(comment != null)
			gContent.put("comment", String.valueOf(comment));
		gContent.put("clientIp", SystemUtil.getIpAddress());
		gContent.put("appId", EntryInfo.getAppId());
		gContent.put("areaId", EntryInfo.getAreaId());
		
		putBasicData(2);
	}

}
