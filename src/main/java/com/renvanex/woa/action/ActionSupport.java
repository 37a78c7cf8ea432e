/*
 * Base class for passport requests. A subclass fills params or postBody, and send builds a GET or
 * POST and hands it to NetworkClient, which calls onResponse or onFailure on a background thread.
 * Both of those re-enter run, where the JSON resultCode picks the flag passed to observers.
 * Observers such as ActionObserver then read result, resultCode and resultMsg, so parseResponse
 * must set these before notification.
 */
package com.renvanex.woa.action;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Observable;
import java.util.TreeMap;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.ByteArrayEntity;
import org.json.JSONObject;

import com.renvanex.woa.config.AppConfig2;
import com.renvanex.woa.config.DebugConfig;

public abstract class ActionSupport extends Observable implements
		ResponseListener, Runnable {

	protected byte[] postBody;

	protected NetworkClient client;

	protected Context context;

	protected String responseJson;

	protected boolean postToUiThread;

	protected int resultCode;

	protected String resultMsg;

	protected Object result;

	protected int requestType;

	// 1: GET, 2: POST
	protected int method;

	/**
	 * The TreeMap keeps names sorted, so the query string lists parameters in key order.
	 */
	protected TreeMap<String, String> params;

	public ActionSupport(Context c, int requestType) {
		this.context = c;
		this.requestType = requestType;
		this.client = new NetworkClient(c);
		this.method = 1;
		this.params = new TreeMap<String, String>();
		// Defaults are GET and callbacks posted to the UI thread.
		this.postToUiThread = true;
	}

	public String getResultMsg() {
		return resultMsg;
	}

	public int getResultCode() {
		return resultCode;
	}

	public void send() {
		try {
			String url = getUrl();
			if (this.method == 1) {
				this.sendRequest(url, params);
			} else {
				this.sendRequest(url, this.postBody);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception while building the request is reported as flag 2 with its message;
			// resultCode keeps its earlier value.
			this.resultMsg = e.getMessage();
			setChanged();
			notifyObservers(2);
		}
	}

	public abstract void parseResponse(JSONObject json) throws Exception;

	protected abstract String getUrl();

	protected void addCommonParams() {
		params.put("appid", AppConfig2.getAppId());
		params.put("areaid", AppConfig2.getAreaId());
		params.put("clientversion", "2.6.0");
		params.put("endpointos", "android");
	}

	@Override
	public void run() {
		try {
			// Observable drops notifyObservers unless setChanged came first, so it is set once
			// here for the single notification that follows in any branch.
			setChanged();
			// A null body means onFailure ran, so resultCode and resultMsg already hold the
			// transport error.
			if (this.responseJson == null) {
				notifyObservers(2);
				return;
			}
			JSONObject obj = new JSONObject(responseJson);
			int resultCode = obj.getInt("resultCode");
			if (!obj.isNull("resultMsg")) {
				this.resultMsg = obj.getString("resultMsg");
			}
			int flag = 0;
			// Only resultCode 0 reaches parseResponse; any other code is stored and sent as flag
			// 1. For example, resultCode 5 gives flag 1 with the body's resultMsg.
			if (resultCode == 0) {
				parseResponse(obj);
			} else {
				this.resultCode = resultCode;
				flag = 1;
			}
			notifyObservers(flag);
		} catch (Exception e) {
			Log.e("ActionSupport", "parse json error on action run method");
			e.printStackTrace();
			// Malformed JSON, a missing resultCode or an exception from parseResponse all end here
			// as flag 2.
			resultMsg = "parse response json error";
			notifyObservers(2);
		}
	}

	@Override
	public void onFailure(int responseCode, String errorMessage) {
		Log.e("ActionSupport", "do action response error");
		this.resultCode = responseCode;
		this.resultMsg = errorMessage;
		this.responseJson = null;
		// With an Activity and postToUiThread set, run executes on the UI thread; otherwise it
		// runs on the network thread.
		if (postToUiThread && context instanceof Activity) {
			((Activity) context).runOnUiThread(this);
		} else {
			run();
		}
	}

	protected String encodeModel(String orgStr) {
		try {
			return URLEncoder.encode(Build.MODEL, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return "unknow";
	}

	@Override
	public void onResponse(String response) {
		if (DebugConfig.isDebug()) {
			new StringBuilder().append("action response json is ").append(response);
		}
		this.responseJson = response;
		if (postToUiThread && context instanceof Activity) {
			((Activity) context).runOnUiThread(this);
		} else {
			run();
		}
	}

	public void sendRequest(String url, Object params)
			throws UnsupportedEncodingException {
		HttpUriRequest request = null;
		if (this.method == 2) {
			// For POST, params must be the byte array body, or the cast fails.
			request = client.createRequest(url, method);
			((HttpPost) request).setEntity(new ByteArrayEntity(
					(byte[]) params));
		} else {
			StringBuilder sb = new StringBuilder(url + "?");
			Iterator<String> iter = this.params.keySet().iterator();
			while (iter.hasNext()) {
				String name = (String) iter.next();
				String value = this.params.get(name);
				// Values are appended as they were stored, without URL-encoding here.
				sb.append(name + "=" + value + "&");
			}
			String pstr = sb.toString();
			// This drops the trailing '&', or the '?' when params is empty, so "url?appid=1&"
			// becomes "url?appid=1".
			url = pstr.substring(0, pstr.length() - 1);
			request = client.createRequest(url, method);
		}
		if (DebugConfig.isDebug()) {
			new StringBuilder().append("action request url is ").append(url);
		}
		client.executeAsync(request, this);
	}
}
