/*
 * Splits a URL string on '?' and reads the query part as key=value pairs joined by '&'. URLRequest
 * builds its map from the text that TruncateUrlPage returns, while UrlPage returns the text before
 * '?'.
 */
package com.melnefen.torvitix.newsdetail;

import java.util.HashMap;
import java.util.Map;

public class UrlRequest {
	private static String TruncateUrlPage(String strURL) {
		String strAllParam = null;
		strURL = strURL.trim();
		String[] arrSplit  = strURL.split("[?]");
		if (strURL.length() > 1) {
			// Java's split drops trailing empty pieces, so "a?" yields null, and for "a?b?c" only
			// "b" is taken.
			if (arrSplit.length > 1) {
				if (arrSplit[1] != null) {
					strAllParam = arrSplit[1];
				}
			}
		}

		return strAllParam;
	}

	public static Map<String, String> URLRequest(String URL) {
		Map<String, String> mapRequest = new HashMap<String, String>();

		String[] arrSplit = null;

		String strUrlParam = TruncateUrlPage(URL);
		if (strUrlParam == null) {
			return mapRequest;
		}
		// 每个键值为一组
		arrSplit = strUrlParam.split("[&]");
		for (String strSplit : arrSplit) {
			String[] arrSplitEqual = null;
			// For "id=5&tag" the map gets id→"5" and tag→"". With "a=b=c" only "b" is kept, and a
			// repeated key keeps its last value.
			arrSplitEqual = strSplit.split("[=]");

			// 解析出键值
			if (arrSplitEqual.length > 1) {
				// 正确解析
				mapRequest.put(arrSplitEqual[0], arrSplitEqual[1]);
			} else {
				if (!"".equals(arrSplitEqual[0])) {
					// 只有参数没有值，值记为空串
					mapRequest.put(arrSplitEqual[0], "");
				}
			}
		}
		return mapRequest;
	}

	public static String UrlPage(String strURL) {
		String strPage = null;

		String[] arrSplit = null;

		strURL = strURL.trim();

		arrSplit = strURL.split("[?]");
		if (strURL.length() > 0) {
			if (arrSplit.length > 1) {
				if (arrSplit[0] != null) {
					strPage = arrSplit[0];
				}
			}
		}

		return strPage;
	}
}
