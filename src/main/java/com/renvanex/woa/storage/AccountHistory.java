/*
 * Persists one user name and password pair. saveCredentials turns it into JSON, encrypts that with
 * CryptoUtil under a fixed key and stores it through Environment2 under "history"; loadCredentials
 * reverses those steps. Both methods must agree on the storage name, key and JSON field names, or
 * stored data cannot be read back.
 */
package com.renvanex.woa.storage;

import android.content.Context;
import android.text.TextUtils;

import com.renvanex.woa.device.CryptoUtil;
import com.renvanex.woa.device.Environment2;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountHistory {

	public static class AccountRecord {
		public String userName;
		public String password;

		public AccountRecord(String userName, String password) {
			this.userName = userName;
			this.password = password;
		}
	}

	public static AccountRecord loadCredentials(Context context) {
		try {
			String ciphertext = Environment2.getValue(context, "history");
			// Nothing stored yet, so null is returned before any decryption is tried.
			if (TextUtils.isEmpty(ciphertext)) {
				return null;
			}
			String jsonData = CryptoUtil.decrypt(ciphertext, "example_history_key");
			JSONObject json = new JSONObject(jsonData);
			// getString throws JSONException when a field is absent; only that exception is
			// caught, which turns it into null.
			String userName = json.getString("userName");
			String password = json.getString("password");
			return new AccountRecord(userName, password);
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

	public static void saveCredentials(Context context, AccountRecord rec) {
		try {
			JSONObject json = new JSONObject();
			// JSONObject.put drops a key whose value is null, so a record saved with a null field
			// later loads as null.
			json.put("userName", rec.userName);
			json.put("password", rec.password);
			String ciphertext = CryptoUtil.encrypt(json.toString(), "example_history_key");
			Environment2.setValue(context, "history", ciphertext);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
