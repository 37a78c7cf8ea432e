/*
 * Verifies a client by SMS code. fillParams sends the guid, the uuid in clear and the SMS code
 * encrypted with the guid seed and app id, and keeps guidInfo, uuid and smsCode for later.
 * parseResponse returns the server token. It then packs those saved values with device and app
 * details into JSON, encrypts the bytes with Encryptor and installs them as the SDK token info.
 * fillParams must therefore run first.
 */
package com.renvanex.woa.action;

import android.content.Context;

import com.renvanex.woa.TokenInfo;
import com.renvanex.woa.WoaSdk;
import com.renvanex.woa.config.AppConfig2;
import com.renvanex.woa.storage.GuidInfo;
import com.renvanex.woa.util.CryptoUtil;
import com.renvanex.woa.util.Encryptor;
import com.renvanex.woa.util.Environment2;
import com.renvanex.woa.util.NetworkUtil;

import org.json.JSONObject;

public class SmsRegisterRequest extends ActionSupport {
    private GuidInfo guidInfo;
    private String uuid;
    private String smsCode;

    public SmsRegisterRequest(Context context) {
        super(context, 3);
    }

    @Override
    public void parseResponse(JSONObject result) throws Exception {
        // getString throws when "token" is missing, so nothing below runs and no token info is
        // set.
        this.result = result.getString("token");

        JSONObject encryptInfoObj = new JSONObject();
        encryptInfoObj.put("optype", 0);
        encryptInfoObj.put("hasSDCard", Environment2.isSdCardAvailable() ? 1 : 0);
        // The uuid is encrypted here the same way the SMS code is in fillParams, using the guid
        // seed and the app id.
        encryptInfoObj.put("uuid", CryptoUtil.encryptField(guidInfo.seed, uuid, AppConfig2.getAppId()));
        encryptInfoObj.put("guid", guidInfo.guid);

        encryptInfoObj.put("clientVersion", "2.6.0");
        encryptInfoObj.put("endpointOS", "android");
        encryptInfoObj.put("imsi", NetworkUtil.getImsi(context));
        encryptInfoObj.put("imei", NetworkUtil.getImei(context));
        encryptInfoObj.put("appId", AppConfig2.getAppId());
        encryptInfoObj.put("areaId", AppConfig2.getAreaId());
        encryptInfoObj.put("smsCode", smsCode);
        // getBytes uses the platform default charset.
        byte[] plainBytes = encryptInfoObj.toString().getBytes();
        byte[] encryptedBytes = Encryptor.encrypt(plainBytes, plainBytes.length);

        WoaSdk.setTokenInfo(new TokenInfo(encryptedBytes, null));
    }

    @Override
    protected String getUrl() {

        return NetworkClient.verifyClientUrl;
    }

    public void fillParams(Object... args) {
        guidInfo = (GuidInfo) args[0];
        params.put("guid", guidInfo.guid);
        uuid = String.valueOf(args[1]);
        params.put("uuid", uuid);
        smsCode = String.valueOf(args[2]);

        String encryptedSmsCode = CryptoUtil.encryptField(guidInfo.seed, smsCode, AppConfig2.getAppId());
        params.put("smsCode", encryptedSmsCode);

        addCommonParams();
    }
}
