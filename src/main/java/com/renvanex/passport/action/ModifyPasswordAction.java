/*
 * Changes an account password. putReqData sends username, old and new password, client IP and app
 * id, plus the merchant basic data. Success is reported only through the SUCCESS notification;
 * onSuccess stores nothing.
 */
package com.renvanex.passport.action;

import android.content.Context;

import com.renvanex.passport.entry.EntryInfo;
import com.renvanex.passport.util.SystemUtil;

import org.json.JSONObject;

public class ModifyPasswordAction extends ActionSupport {

    private static final String TAG = "ModifyPasswordAction";

    public ModifyPasswordAction(Context context) {
        super(context, ACTION_ID_MODIFY_PASSWORD);
        // Same as the base default; the code is read from return_code.
        resultKey = RESULT_KEY_RETURN_CODE;
    }

    @Override
    protected String getURL() {
        return "http://api.example/msc/user/newModifyPwd";
    }

    @Override
    public void onSuccess(JSONObject jsonObject) throws Exception {
    }

    @Override
    public void putReqData(Object... objects) {
        // Arguments are taken in the order username, old password, new password.
        gContent.put("username", String.valueOf(objects[0]));
        gContent.put("appId", EntryInfo.getAppId());
        gContent.put("oldPwd", String.valueOf(objects[1]));
        gContent.put("newPwd", String.valueOf(objects[2]));
        gContent.put("clientIp", SystemUtil.getIpAddress());
        gContent.put("isAsynUnbind", "0");
        gContent.put("isAsyncSendNotify", "0");
        putBasicData(BASIC_DATA_MERCHANT_NAME);
    }

}
