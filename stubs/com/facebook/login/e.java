// Stand-in for the Facebook SDK's login manager (not served by any registry): records a login request; its result arrives through a callback manager.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.g;
import com.facebook.i;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class e {
	public static final int REQUEST_CODE = 64206;
	private static final e INSTANCE = new e();
	private final Map<com.facebook.e, g<f>> callbacks = new WeakHashMap<>();
	private Activity loginActivity;
	private List<String> loginPermissions;

	public static e a() {
		return INSTANCE;
	}

	public void a(com.facebook.e callbackManager, g<f> callback) {
		callbacks.put(callbackManager, callback);
	}

	public void b() {
		AccessToken.a((AccessToken) null);
	}

	public void a(Activity activity, Collection<String> permissions) {
		loginActivity = activity;
		loginPermissions = new ArrayList<>(permissions);
	}

	public Activity getLoginActivity() {
		return loginActivity;
	}

	public List<String> getLoginPermissions() {
		return loginPermissions;
	}

	/** A sign-in result: an "error" extra, RESULT_OK with "token", "app_id", "user_id", or a cancel. */
	public boolean onActivityResult(com.facebook.e callbackManager, int requestCode, int resultCode, Intent data) {
		if (requestCode != REQUEST_CODE) {
			return false;
		}
		g<f> callback = callbacks.get(callbackManager);
		String error = data == null ? null : data.getStringExtra("error");
		if (error == null && resultCode == Activity.RESULT_OK && data != null) {
			AccessToken token = new AccessToken(data.getStringExtra("token"), data.getStringExtra("app_id"), data.getStringExtra("user_id"));
			AccessToken.a(token);
			if (callback != null) {
				callback.a(new f(token));
			}
		} else if (callback != null) {
			if (error != null) {
				callback.a(new i(error));
			} else {
				callback.a();
			}
		}
		return true;
	}
}
