/*
 * Fetches the server configuration, turns it into a GuidInfo result and stores selected values as
 * strings through Environment2. The static getters read those values back with built-in defaults.
 * Once a config response has been parsed, other actions such as login and password change use the
 * public key and version the server sent. setParams sends the stored config and sms-intercept
 * versions with device details.
 */
package com.renvanex.woa.action;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import org.json.JSONObject;

import com.renvanex.woa.model.GuidInfo;
import com.renvanex.woa.util.Environment2;
import com.renvanex.woa.util.NetworkUtil;

public class ConfigAction extends ActionSupport {

	public ConfigAction(Context c) {
		super(c, 0);
	}

	public static long getTimeoutGuid(Context c) {
		// The default of 25200000 ms is 7 hours.
		return getLongPref(c, "timeoutGuid", 25200000L);
	}

	public static String getPubKeyVersion(Context c) {
		return getStringPref(c, "pubKeyVersion", "1.0.1");
	}

	/**
	 * When no key is stored, this falls back to the built-in key.
	 */
	public static String getPubKey(Context c) {
		return getStringPref(
				c,
				"pubKey",
				"MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBANaXfXzDAON6GRKkk0G2FQVI/1MGjE7OEcDI8sv4EPhjhxon0a6oL//dDWuWwCSMUGfHY6xGwEvChO/LBY30Wo8CAwEAAQ==");
	}

	@Override
	protected String getUrl() {
		return NetworkClient.configUrl;
	}

	/**
	 * Returns defVal when nothing is stored or the stored text is not a number. For example, "abc"
	 * throws in parseLong and yields the default.
	 */
	private static long getLongPref(Context c, String name, long defVal) {
		long result = defVal;
		try {
			String value = Environment2.getString(c, name);
			if (TextUtils.isEmpty(value)) {
				return result;
			}
			result = Long.parseLong(value);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Null and empty values are skipped, so a blank field never overwrites a stored value.
	 */
	private void saveStringFromJson(String key, JSONObject json) {
		if (json.isNull(key)) {
			return;
		}
		String value = json.optString(key);
		if (!TextUtils.isEmpty(value)) {
			Environment2.putString(context, key, value);
		}
	}

	private static String getStringPref(Context c, String key, String defVal) {
		String result = defVal;
		try {
			String value = Environment2.getString(c, key);
			if (TextUtils.isEmpty(value)) {
				return result;
			}
			result = value;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * optLong gives 0 for non-numeric text, and that 0 is stored.
	 */
	private void saveLongFromJson(String key, JSONObject json) {
		if (!json.isNull(key)) {
			long value = json.optLong(key);
			Environment2.putString(context, key, String.valueOf(value));
		}
	}

	@Override
	public void parseResponse(JSONObject json) throws Exception {
		GuidInfo info = new GuidInfo();
		info.guid = json.optString("guid");
		// -1 marks a missing guidtime, and strongLogin also defaults to -1.
		info.guidTime = json.optLong("guidtime",-1);
		info.key = json.optString("key");
		info.country = json.optString("country");
		info.isDualCard = json.optInt("isDualCard");
		info.isRegistered = json.optInt("isRegistered");
		info.strongLogin = json.optInt("strongLogin", -1);
		// The default expiry is 600000 ms, which is ten minutes.
		info.timeoutToExp = json.optLong("timeoutToExp", 10 * 60 * 1000L);
		info.fastCallBack = json.optString("fastCallBack");
		result = info;
		// 将以下配置项保存到本地
		String prefKey = "timeoutReadSMS";
		// Each value is stored under the same name as its JSON field, which is the name the static
		// getters read.
		saveLongFromJson(prefKey, json);
		prefKey = "timeoutTryLogin";
		saveLongFromJson(prefKey, json);
		saveLongFromJson("timeoutGuid", json);
		saveLongFromJson("intevalFirstTry", json);
		saveLongFromJson("intevalNextTry", json);
		saveLongFromJson("intevalReadSMS", json);
		saveLongFromJson("timeoutMustLoginFeedback", json);
		saveLongFromJson("loginFeedbackPopTimes", json);
		saveStringFromJson("smsInterceptVersion", json);
		saveStringFromJson("configVersion", json);
		saveStringFromJson("countryCode", json);
		saveStringFromJson("timeoutBindMobile", json);
		saveStringFromJson("timeoutPreMobileLoginProcess", json);
		saveStringFromJson("pubKeyVersion", json);
		saveStringFromJson("pubKey", json);
	}

	public void setParams(Object... args) {
		String value = Environment2.getString(context, "configVersion");
		// configVersion is sent only when stored, while smsInterceptVersion falls back to "0".
		if (!TextUtils.isEmpty(value)) {
			params.put("configVersion", value);
		}
		value = Environment2.getString(context, "smsInterceptVersion");
		if (TextUtils.isEmpty(value)) {
			value = "0";
		}
		params.put("smsInterceptVersion", value);
		params.put("pubKeyVersion", getPubKeyVersion(context));
		value = NetworkUtil.getImsi(context);
		if (!TextUtils.isEmpty(value)) {
			params.put("imsi", encodeModel(value));
		}
		value = NetworkUtil.getImei(context);
		if (!TextUtils.isEmpty(value)) {
			params.put("imei", encodeModel(value));
		}
		params.put("model", encodeModel(Build.MODEL));
		addCommonParams();
	}
}
