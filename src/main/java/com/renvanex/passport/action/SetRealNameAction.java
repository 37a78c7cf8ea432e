/*
 * Submits real-name details by writing a JSON body of the form {"data":{...}} into pContent
 * instead of using gContent. onSuccess hands back the whole reply object as meesage.
 */
package com.renvanex.passport.action;

import android.content.Context;

import com.renvanex.passport.util.SystemUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class SetRealNameAction extends ActionSupport {

	private static final String TAG = "SetRealNameAction";

	public SetRealNameAction(Context context) {
		super(context, 21);
		
		// Set in the constructor, so it applies to every request this instance makes.
		httpHelper.setMethod(2);
	}

	@Override
	protected String getURL() {
		return "http://203.0.113.53:8081/index.php/v1/ext/Woa/setRealNameInfo";
	}

	@Override
	public void onSuccess(JSONObject result) throws Exception {
		String string = result.toString();
		meesage = result;
	}

	@Override
	public void putReqData(Object... args) {
		// Reads four arguments in order: user name, user id, role id and ID card number, each
		// passed through the inherited formatData.
		try {
			JSONObject join = new JSONObject();
			join.put("UserName",formatData(args[0]));
			join.put("UserSdid",formatData(args[1]));
			join.put("RoleID",formatData(args[2]));
			join.put("IDCard",formatData(args[3]));
			join.put("IPAddr",SystemUtil.getIpAddress());
			
			JSONObject temp = new JSONObject();
			temp.put("data", join);
			pContent = temp.toString();
			
		} catch (JSONException e) {
			// On a JSONException pContent keeps its previous value; the error is only printed.
			e.printStackTrace();
		}

	}

}
