/*
 * Requests an SMS captcha. fillParams encrypts the phone number, builds a 32-character request id
 * and an "FO" message around it, and adds an RSA-encrypted password only when one is given.
 * parseResponse returns the request id as the result and records the phone under it in a static
 * map shared by all instances. fillParams must run before parseResponse, because both fields it
 * sets are read there.
 */
package com.renvanex.woa.action;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.renvanex.woa.config.AppConfig2;
import com.renvanex.woa.util.CryptoUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SmsCaptchaRequest extends ActionSupport {

    // 短信类型前缀,按 type 下标取
    private static final String[] smsTypes = {"SL", "EM"};

    private String phone;
    private String requestId;

    // requestId -> 手机号
    public static Map<String, String> phoneByRequestId = new HashMap<>();

    public SmsCaptchaRequest(Context context) {
        super(context, 2);
    }

    // "A" + android_id(最多16位) + 时间戳, 不足32位时随机补齐, 超出时去掉开头多余部分
    public String buildRequestId(Context context) {
        ContentResolver cr = context.getContentResolver();
        String android_id = Settings.Secure.getString(cr, Settings.Secure.ANDROID_ID);
        if (android_id == null) {
            android_id = "";
        }
        if (android_id.length() > 16) {
            android_id = android_id.substring(0, 16);
        }
        StringBuilder sb = new StringBuilder("A");
        sb.append(android_id);
        sb.append(System.currentTimeMillis());
        // Example: a 16-character android_id plus "A" is 17 characters, and a 13-digit millisecond
        // timestamp brings it to 30, so remainLen is 2 and two random characters are appended.
        // With no android_id the total is 14, and 18 random characters are appended.
        int remainLen = 32 - sb.length();
        if (remainLen >= 0) {
            String seed = CryptoUtil.randomString(remainLen);
            sb.append(seed);
        } else {
            return sb.substring(-remainLen);
        }
        return sb.toString();
    }

    public String buildMessage(int type, String requestId) {
        // type indexes smsTypes, so only 0 and 1 work; any other value throws
        // ArrayIndexOutOfBoundsException. Example: type 0, appId "10", areaId "1" gives "FOSL" +
        // requestId + "-0-10-1".
        String reqType = smsTypes[type];
        String appIdPart = "-" + AppConfig2.getAppId();
        String areaIdPart = "-" + AppConfig2.getAreaId();
        return "FO" + reqType + requestId + "-0" + appIdPart + areaIdPart;
    }

    @Override
    protected String getUrl() {

        return NetworkClient.sendSmsUrl;
    }

    @Override
    public void parseResponse(JSONObject result) throws Exception {
        // The result is the locally built request id, not a field from the JSON reply.
        this.result = requestId;

        phoneByRequestId.put(this.requestId, this.phone);

    }

    public void fillParams(Object... args) {
        int type = Integer.parseInt(String.valueOf(args[0]));
        phone = String.valueOf(args[1]);

        String password = null;

        // The password argument is optional. If it is absent, null or empty, neither pubKeyVersion
        // nor password is sent.
        if (args.length > 2) {
            Object passwordObj = args[2];
            if (passwordObj != null) {
                password = String.valueOf(passwordObj);
            }
        }

        // 加密手机号
        String encryptedPhoneNum = CryptoUtil.encryptPhone(phone, AppConfig2.getAppId());
        params.put("phone", encryptedPhoneNum);

        requestId = buildRequestId(context);
        String msg = buildMessage(type, requestId);
        params.put("msg", msg);
        if (!TextUtils.isEmpty(password)) {
            params.put("pubKeyVersion", ConfigAction.getPubKeyVersion(context));
            params.put("password", CryptoUtil.rsaEncrypt(ConfigAction.getPubKey(context), password));
        }


        addCommonParams();
    }
}
