/*
 * Binds an account to a mobile number by sending two session ids with the common params, then
 * stores the returned token as result.
 */
package com.renvanex.woa.action;

import android.content.Context;

import org.json.JSONObject;

/**
 * 账号绑定
 *
 */
public class BindAccountAction extends ActionSupport
{

	public BindAccountAction(Context c)
	{
		super(c, 7);
	}

	@Override
	public void parseResponse(JSONObject json) throws Exception
	{
		result = json.getString("token");
	}

	@Override
	protected String getUrl()
	{
		return NetworkClient.bindAccountUrl;
	}

	public void setParams(Object... args)
	{
	    // args[0] is the password session id and args[1] the mobile session id.
	    params.put("pwdSessionId", String.valueOf(args[0]));
         params.put("mobileSessionId", String.valueOf(args[1]));
        addCommonParams();
	}

}
