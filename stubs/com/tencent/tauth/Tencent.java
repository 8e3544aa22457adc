// Stand-in for the Tencent QQ SDK's entry point (not served by any registry): records a login request; its result arrives through onActivityResult.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class Tencent {
	public static final int REQUEST_LOGIN = 11101;
	private static Tencent instance;
	private final String appId;
	private Activity loginActivity;

	private Tencent(String appId) {
		this.appId = appId;
	}

	/** One instance per app id, as handed out last. */
	public static Tencent a(String appId, Context context) {
		if (instance == null || !instance.appId.equals(appId)) {
			instance = new Tencent(appId);
		}
		return instance;
	}

	public void a(Activity activity, String scope, b listener) {
		loginActivity = activity;
	}

	public Activity getLoginActivity() {
		return loginActivity;
	}

	/** A sign-in result: an "error" extra, a cancel, or RESULT_OK whose extras become the JSONObject. */
	public boolean a(int requestCode, int resultCode, Intent data, b listener) {
		if (requestCode != REQUEST_LOGIN) {
			return false;
		}
		String error = data == null ? null : data.getStringExtra("error");
		if (error != null) {
			listener.a(new d());
		} else if (resultCode != Activity.RESULT_OK || data == null || data.getExtras() == null) {
			listener.d();
		} else {
			Bundle extras = data.getExtras();
			Map<String, Object> values = new HashMap<>();
			for (String key : extras.keySet()) {
				values.put(key, extras.get(key));
			}
			listener.a(new JSONObject(values));
		}
		return true;
	}
}
