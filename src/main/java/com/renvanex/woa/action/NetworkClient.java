/*
 * Performs one HTTP exchange per call. createHttpClient builds a fresh client with timeouts and
 * the network proxy, and createRequest builds a GET or POST. executeAsync runs executeRequest on a
 * new thread, then either reads the body or passes errorCode and errorMessage to the
 * ResponseListener. httpClient, httpResponse and the error fields are instance state shared by
 * these steps, so an instance handles one request at a time.
 */
package com.renvanex.woa.action;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.net.URLDecoder;

import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

import com.renvanex.woa.util.NetworkUtil;

public class NetworkClient {

	/**
	 * Each endpoint constant is built from this value when the class loads, so changing baseUrl
	 * later leaves them unchanged.
	 */
	public static String baseUrl = "http://passport.example/woa/";

	public static final String configUrl = baseUrl + "config/obtain.shtm";
	public static final String existenceUrl = baseUrl
			+ "username/existence.shtm";

	public static final String sendSmsUrl = baseUrl
			+ "autologin/receiveVerificationSms.shtm";
	public static final String verifyClientUrl = baseUrl
				+ "autologin/verifyClientEx.shtm";
	public static final String loginUrl = baseUrl
			+ "passport/login.shtm";
	public static final String registerUrl = baseUrl
			+ "username/register.shtm";
	public static final String changePasswordUrl = baseUrl
			+ "password/changePassword.shtm";
     public static final String setFcmUrl = baseUrl + "fcm/setfcm.shtm";
    public static final String bindAccountUrl = baseUrl + "bind/bindAccount.shtm";
    public static final String resetPasswordUrl = baseUrl + "password/resetPassword.shtm";

	private HttpClient httpClient;
	private HttpResponse httpResponse;
	private Context context;
	private String errorMessage;
	private int errorCode;

	public NetworkClient(Context c) {
		this.context = c;
	}

	/**
	 * Reads the whole body into memory, decodes it with the platform default charset and then
	 * URL-decodes it as UTF-8. It returns null when there is no response or any step throws, and
	 * shuts down the client's connections in finally.
	 */
	public String readResponse() {
		String result = null;
		try {
			if (httpResponse != null) {
				InputStream is = httpResponse.getEntity().getContent();
				ByteArrayOutputStream bao = new ByteArrayOutputStream();
				byte[] buf = new byte[512];
				int cnt = 0;
				while ((cnt = is.read(buf)) != -1) {
					bao.write(buf, 0, cnt);
				}
				result = new String(bao.toByteArray());
				result = URLDecoder.decode(result, "UTF-8");
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (httpClient != null) {
				httpClient.getConnectionManager().shutdown();
			}
		}
		return result;
	}

	public HttpClient createHttpClient() {
		HttpParams params = new BasicHttpParams();
		// Allows 15 s to connect and 25 s of waiting for data on the socket.
		HttpConnectionParams.setConnectionTimeout(params, 15000);
		HttpConnectionParams.setSoTimeout(params, 25000);
		HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
		HttpProtocolParams.setContentCharset(params, "UTF-8");
		// 获取当前网络的代理
		HttpHost proxy = NetworkUtil.getProxy(context);
		if (proxy != null) {
			params.setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
		}
		return new DefaultHttpClient(params);
	}

	public HttpUriRequest createRequest(String url, int method) {
		HttpUriRequest request = null;
		if (method == 1) {
			request = new HttpGet(url);
		} else {
			request = new HttpPost(url);
		}
		// Turns off Expect: 100-continue, so a POST body is sent without waiting for an interim
		// response.
		request.getParams().setBooleanParameter("http.protocol.expect-continue", false);
		return request;
	}

	public void executeAsync(final HttpUriRequest request, final ResponseListener listener) {
		new Thread() {
			public void run() {
				// The listener is called on this worker thread; ActionSupport moves its work to
				// the UI thread itself.
				boolean success = executeRequest(request);
				if (!success) {
					httpClient.getConnectionManager().shutdown();
					listener.onFailure(errorCode, errorMessage);
				} else {
					listener.onResponse(readResponse());
				}
			}
		}.start();
	}

	public boolean executeRequest(HttpUriRequest request) {
		this.httpClient = createHttpClient();
		int responseCode = -1;
		try {
			this.httpResponse = httpClient.execute(request);
			StatusLine status = httpResponse.getStatusLine();
			// A missing status line counts as success.
			if (status == null) {
				return true;
			} else if ((responseCode = status.getStatusCode()) == 200) {
				return true;
			} else {
				// Any non-200 status, such as 404, is reported with that code and its reason
				// phrase.
				errorCode = responseCode;
				errorMessage = status.getReasonPhrase();
				return false;
			}
		} catch (ConnectTimeoutException cte) {
			// Code 600 marks either timeout, and 601 any other failure during execution.
			errorCode = 600;
			errorMessage = "connect timeout";
		} catch (SocketTimeoutException ste) {
			errorCode = 600;
			errorMessage = "socket timeout";
		} catch (Exception e) {
			e.printStackTrace();
			errorCode = 601;
			errorMessage = "request data error " + e.getMessage();
		}
		return false;
	}
}
