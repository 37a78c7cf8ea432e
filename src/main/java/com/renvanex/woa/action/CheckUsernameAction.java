/*
 * Asks whether a username exists, and stores true as result only when the response field existing
 * equals 1.
 */
package com.renvanex.woa.action;

import android.content.Context;

import org.json.JSONObject;

public class CheckUsernameAction extends ActionSupport {

	public CheckUsernameAction(Context c) {
		super(c, 1);
	}

	@Override
	public void parseResponse(JSONObject json) throws Exception {
		result = (json.getInt("existing") == 1);
	}

	@Override
	protected String getUrl() {
		return NetworkClient.existenceUrl;
	}

	public void setParams(Object...args) {
		params.put("username", String.valueOf(args[0]));
		addCommonParams();
	}
}
