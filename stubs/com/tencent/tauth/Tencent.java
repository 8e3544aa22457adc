// Stand-in for the Tencent QQ SDK's entry point (a sign-in service, not rebuilt here): records a login request; its result arrives through onActivityResult.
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
	public static Tencent createInstance(String appId, Context context) {
		if (instance == null || !instance.appId.equals(appId)) {
			instance = new Tencent(appId);
		}
		return instance;
	}

	public void login(Activity activity, String scope, IUiListener listener) {
		// Only records the activity, ignoring scope and listener; the QQ SDK starts its
		// authorisation here.
		loginActivity = activity;
	}

	public Activity getLoginActivity() {
		return loginActivity;
	}

	/** A sign-in result: an "error" extra, a cancel, or RESULT_OK whose extras become the JSONObject. */
	public boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
		if (requestCode != REQUEST_LOGIN) {
			return false;
		}
		String error = data == null ? null : data.getStringExtra("error");
		if (error != null) {
			listener.onError(new UiError());
		} else if (resultCode != Activity.RESULT_OK || data == null || data.getExtras() == null) {
			listener.onCancel();
		} else {
			Bundle extras = data.getExtras();
			Map<String, Object> values = new HashMap<>();
			for (String key : extras.keySet()) {
				values.put(key, extras.get(key));
			}
			listener.onComplete(new JSONObject(values));
		}
		return true;
	}
}
