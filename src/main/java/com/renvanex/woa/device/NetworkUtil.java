/*
 * Reads network and telephony details from Android system services: the carrier proxy of an active
 * mobile connection as an HttpHost, and the subscriber and device identifiers as strings. Each
 * static method stands alone and needs only a Context, and the identifier getters return an empty
 * string rather than null whenever the service, the value or the call itself fails.
 */
package com.renvanex.woa.device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.telephony.TelephonyManager;

import org.apache.http.HttpHost;

public class NetworkUtil {

	public static HttpHost getProxyHost(Context context) {
		HttpHost proxyHost = null;
		ConnectivityManager conn = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo curNet = conn.getActiveNetworkInfo();
		// A proxy is looked up only for an existing, available mobile connection, so Wi-Fi or no
		// connection yields null.
		if(curNet != null && curNet.isAvailable() && curNet.getType() == ConnectivityManager.TYPE_MOBILE){
			String host = Proxy.getDefaultHost();
			int port = Proxy.getDefaultPort();
			// Both a host and a port other than -1 are required, otherwise null is returned.
			if(host != null && port != -1){
				proxyHost = new HttpHost(host, port);
			}
		}
		return proxyHost;
	}

	public static String getSubscriberId(Context context){
		String subscriberId = null;
		try{
			TelephonyManager tm = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			if(tm != null ){
				subscriberId = tm.getSubscriberId();
			}
			// Callers never see null; an empty string means unknown, also when the call throws,
			// such as a SecurityException without phone-state permission.
			if(subscriberId == null){
				subscriberId = "";
			}
		}catch(Exception e){
			e.printStackTrace();
			subscriberId = "";
		}

		return subscriberId;
	}

	public static String getDeviceId(Context context){
		String deviceId = null;
		try{
			TelephonyManager tm = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			if(tm != null ){
				deviceId = tm.getDeviceId();
			}
			if(deviceId == null){
				deviceId = "";
			}
		}catch(Exception e){
			e.printStackTrace();
			deviceId = "";
		}

		return deviceId;
	}
}
