/*
 * Queries real-name verification info. It uses method value 2, so actionStart sends pContent, a
 * JSON body wrapped under "data", instead of signed query parameters. On success meesage becomes
 * the String[] obtained by splitting data.Content on "|".
 */
package com.renvanex.passport.action;

import android.content.Context;

import com.renvanex.passport.entry.EntryInfo;
import com.renvanex.passport.util.SystemUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 实名认证的action
 */
public class QueryRealNameStausAction extends ActionSupport {

    public QueryRealNameStausAction(Context context) {
        super(context, ACTION_ID_QUERY_REAL_NAME);
        // Switching to method 2 makes actionStart and doRequest send pContent as the body.
        httpHelper.setMethod(2);
    }

    @Override
    protected String getURL() {
        return "http://203.0.113.10:8081/index.php/v1/ext/Woa/queryRealNameInfo";
    }

    @Override
    public void onSuccess(JSONObject jsonObject) throws Exception {
        // With no "data" object this is null, and the next call throws; run() catches that and
        // reports ERROR.
        JSONObject dataObject = jsonObject.optJSONObject("data");
        String dataString = dataObject.optString("Content");
        // The pipe is escaped because split takes a regex; "a|b|c" yields three elements.
        String[] array = dataString.split("\\|");
        meesage = array;
    }

    @Override
    public void putReqData(Object... params) {
        try {
            JSONObject pJsonObject = new JSONObject();
            // appid and UserName are URL-encoded through formatData, while IPAddr and area_id are
            // sent as they are.
            pJsonObject.put("appid", formatData(params[0]));
            pJsonObject.put("UserName", formatData(params[1]));
            pJsonObject.put("IPAddr",SystemUtil.getIpAddress());
            pJsonObject.put("area_id", EntryInfo.getAreaId());
            
            JSONObject item = new JSONObject();
            item.put("data", pJsonObject);
            pContent = item.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
