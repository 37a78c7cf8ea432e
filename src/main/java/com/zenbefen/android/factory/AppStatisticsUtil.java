/*
 * Gathers device and app details for statistics events. getAppInfos fills a map from device
 * helpers, the saved location, a device token and the public IP that GetNetIp fetches over HTTP,
 * while getFinalDb lazily opens one shared local database. getDeviceToken hashes the Android ID,
 * or the local IP address when that ID is unusable, together with the package name.
 */
package com.zenbefen.android.factory;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.provider.Settings;
import android.text.TextUtils;

import com.zenbefen.android.util.AppUtils;
import com.zenbefen.android.util.DeviceUtils;
import com.zenbefen.android.util.NetworkUtils;
import com.zenbefen.android.util.SharedPreferenceService;
import com.zenbefen.android.util.security.EncodeUtils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

import net.tsz.afinal.db.FinalDb;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 应用统计
 */
public class AppStatisticsUtil {
	private static volatile FinalDb fdb;

	/**
	 * 获取集成过后的 FinalDb 帮助类
	 */
	public static FinalDb getFinalDb(Context context) {
		// Double-checked locking on a volatile field, so concurrent first calls create the
		// database only once.
		if (fdb == null) {
			synchronized (AppStatisticsUtil.class) {
				if (fdb == null) {
					try {
						// A failure is swallowed and leaves fdb null, so this call returns null
						// and the next call tries again.
						fdb = FinalDb.create(context, "hogestatics.db", false,
								1, new FinalDb.DbUpdateListener() {

									@Override
									public void onUpgrade(
											SQLiteDatabase database, int oldVersion,
											int newVersion) {

									}

								});
					} catch (Exception e) {

					}
				}
			}
		}
		return fdb;
	}

	/**
	 * 获取App的所有扩展信息
	 */
	public static HashMap<String, Object> getAppInfos(Context context) {
		HashMap<String, Object> extra = new HashMap<>();
		extra.put("device_token", getDeviceToken(context));
		extra.put("system", DeviceUtils.getSystem());
		extra.put("types", DeviceUtils.getTypes());
		extra.put("program_type", "Android");
		extra.put("program_version", DeviceUtils.getVersionName(context));
		extra.put("program_name", AppUtils.getAppName());
		extra.put("ugps_type", "1");
		// Missing coordinates are sent as empty strings.
		extra.put("long", SharedPreferenceService.getInstance(context)
				.get("longitude", ""));
		extra.put("lati", SharedPreferenceService.getInstance(context)
				.get("latitude", ""));

		extra.put("network", NetworkUtils.isWifiAvailable() ? "WiFi"
				: "CellNetwork");
		extra.put("client_type", "android");
		extra.put("mac", DeviceUtils.getMacAddress());
		extra.put("in_ip", DeviceUtils.getPhoneIP(context));
		try {
			// Blocks the calling thread for the HTTP request made in GetNetIp.
			extra.put("ip", GetNetIp());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return extra;
	}

	/**
	 * Returns the cip field of the JSON object in the response. It returns "" on a non-200 status
	 * or an error before reading, and null when the braces or the JSON are malformed, because
	 * ipLine is already null once the read loop ends.
	 */
	public static String GetNetIp() {
		String ipLine = "";
		HttpURLConnection connection = null;
		try {
			URL url = new URL("http://pv.sohu.com/cityjson?ie=utf-8");
			connection = (HttpURLConnection) url.openConnection();
			if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
				InputStream inputStream = connection.getInputStream();
				// 下面对获取到的输入流进行读取
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(inputStream, "utf-8"));
				StringBuilder response = new StringBuilder();
				while ((ipLine = reader.readLine()) != null) {
					response.append(ipLine + "\n");
				}
				inputStream.close();
				// Keeps only the first {...} object of the response body.
				String sip = response.substring(response.indexOf("{"),
						response.indexOf("}") + 1);
				if (sip != null) {
					try {
						ipLine = new JSONObject(sip).optString("cip");
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
		return ipLine;
	}

	/**
	 * 1.获取设备号。获取不到则用：设备IP+App包名。 2.对设备号，进行md5计算
	 */
	public static String getDeviceToken(Context context) {
		String id = Settings.Secure.getString(context.getContentResolver(),
				Settings.Secure.ANDROID_ID);
		// Falls back when the ID is empty or equals the fixed value rejected here; the package
		// name is appended in both cases, so different apps on one device get different tokens.
		if (TextUtils.isEmpty(id) || "9774d56d682e549c".equals(id)) {
			id = EncodeUtils.md5(DeviceUtils.getLocalIpAddress()
					+ context.getPackageName());
		} else {
			id = EncodeUtils.md5(id + context.getPackageName());
		}
		return id;
	}

}
