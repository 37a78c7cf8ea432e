/*
 * Looks up the account ids linked to a mobile number. The request carries the SMS session key that
 * ReqSmsCaptchaAction holds for the same number, and on success meesage becomes a List<String> of
 * the returned ids.
 */
package com.renvanex.passport.action;

import android.content.Context;

import com.renvanex.passport.entry.EntryInfo;
import com.renvanex.passport.util.SystemUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class QueryAccountAction extends ActionSupport {

    public QueryAccountAction(Context context) {
        super(context, ACTION_ID_QUERY_ACCOUNT);
    }

    @Override
    protected String getURL() {
        return "http://api.example/msc/info/querySndaIdByPhone";
    }

    @Override
    public void onSuccess(JSONObject jsonObject) throws Exception {
        // A missing "data" or "bfAccount" throws JSONException, which run() reports as ERROR.
        JSONObject dataObject = jsonObject.getJSONObject("data");
        JSONArray sndaArray = dataObject.getJSONArray("bfAccount");
        List<String> sndas = new ArrayList<String>();
        for (int i = 0, length = sndaArray.length(); i < length; i++) {
            sndas.add(sndaArray.getString(i));
        }
        meesage = sndas;
    }

    @Override
    public void putReqData(Object... objects) {
        // The number is both a parameter and the lookup key for the stored SMS session key.
        String mobile = String.valueOf(objects[0]);
        gContent.put("mobile", mobile);
        gContent.put("smsSessionKey", ReqSmsCaptchaAction.getKey(mobile));
        gContent.put("appId", EntryInfo.getAppId());
        gContent.put("areaId", EntryInfo.getAreaId());
        gContent.put("clientIp", SystemUtil.getIpAddress());
        putBasicData(BASIC_DATA_MERCHANT_NAME);
    }

}
