/*
 * Queries whether an email can be used to log in to a given account. putReqData sends the email,
 * sndaId, app id, client IP and the merchant basic data. On success meesage holds the top-level
 * querySessionKey string.
 */
package com.renvanex.passport.action;

import android.content.Context;
import android.text.TextUtils;

import com.renvanex.passport.entry.EntryInfo;
import com.renvanex.passport.util.SystemUtil;

import org.json.JSONObject;

public class QueryEmailToLoginAction extends ActionSupport {

    private static final String TAG = "QueryEmailToLoginAction";

    public QueryEmailToLoginAction(Context context) {
        super(context, ACTION_ID_QUERY_EMAIL_TO_LOGIN);
    }

    @Override
    protected String getURL() {
        return "http://api.example/msc/user/querybindLoginEmailStatus";
    }

    @Override
    public void onSuccess(JSONObject jsonObject) throws Exception {
        // getString throws when the key is absent, so run() then reports ERROR.
        meesage = jsonObject.getString("querySessionKey");
    }

    @Override
    public void putReqData(Object... objects) {
        gContent.put("appId", EntryInfo.getAppId());
        // An empty area id is left out, so it appears in neither the URL nor the signing text.
        if (!TextUtils.isEmpty(EntryInfo.getAreaId())) {
            gContent.put("areaId", EntryInfo.getAreaId());
        }
        gContent.put("clientIp", SystemUtil.getIpAddress());
        // Arguments are taken in the order email, sndaId.
        gContent.put("email", String.valueOf(objects[0]));
        gContent.put("sndaId", String.valueOf(objects[1]));
        putBasicData(BASIC_DATA_MERCHANT_NAME);
    }

}
