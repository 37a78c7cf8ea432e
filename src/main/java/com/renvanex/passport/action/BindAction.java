/*
 * Binds a mobile number or an email address to an account. putReqData expects (type, sndaId,
 * value) and uses the type both as the parameter name via typeKeys and to choose the URL. For a
 * mobile bind it sends the SMS session key that ReqSmsCaptchaAction holds for that number, and it
 * drops that key after a successful bind.
 */
package com.renvanex.passport.action;

import android.content.Context;

import com.renvanex.passport.entry.EntryInfo;
import com.renvanex.passport.util.SystemUtil;

import org.json.JSONObject;

/**
 * 绑定手机、邮箱action<br>
 * 
 * 因手机、邮箱其他一些信息可能不一致，可以通过新建一个继承此类的子类即可。
 */
public class BindAction extends ActionSupport {

    protected static final String TAG = "ReqBindAction";

    public static final int TYPE_EMAIL = 1;

    public static final int TYPE_MOBILE = 0;

    /**
     * Indexed by type: TYPE_MOBILE (0) gives "mobile" and TYPE_EMAIL (1) gives "email".
     */
    protected static final String[] typeKeys = { "mobile", "email" };

    protected String info;

    protected int type;

    public BindAction(Context context) {
        super(context, ACTION_ID_BIND);
    }

    /**
     * Lets subclasses reuse this flow under another action id.
     */
    protected BindAction(Context context, int actionID) {
        super(context, actionID);
    }

    @Override
    protected String getURL() {
        // Any type other than TYPE_MOBILE selects the email URL.
        if (type == TYPE_MOBILE) {
            return "http://api.example/msc/info/bindPhoneNew";
        } else {
            return "http://api.example/msc/info/bindEmailNew";
        }
    }

    @Override
    public void onSuccess(JSONObject jsonObject) throws Exception {
        new StringBuilder("bind ").append(typeKeys[type]).append(" success");
        if (type == TYPE_MOBILE) {
            // The key is removed so a later request for this number cannot reuse it.
            ReqSmsCaptchaAction.removeKey(info);
        }
    }

    @Override
    public void putReqData(Object... objects) {
        // objects[0] must be an Integer of 0 or 1; any other value makes typeKeys[type] throw.
        type = (Integer) objects[0];
        gContent.put("sndaId", String.valueOf(objects[1]));
        info = String.valueOf(objects[2]);
        gContent.put(typeKeys[type], info);
        if (type == TYPE_MOBILE) {
            gContent.put("smsSessionKey", ReqSmsCaptchaAction.getKey(info));
        } else {
            gContent.put("emailSessionKey", "empty");
        }
        gContent.put("periodDays", "0");
        gContent.put("clientIp", SystemUtil.getIpAddress());
        gContent.put("appId", EntryInfo.getAppId());
        gContent.put("areaId", EntryInfo.getAreaId());
        putBasicData(BASIC_DATA_MERCHANT_NAME);
    }
}
