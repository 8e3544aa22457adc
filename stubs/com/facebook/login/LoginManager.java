// Stand-in for the Facebook SDK's login manager (a sign-in service, not rebuilt here): records a login request; its result arrives through a callback manager.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class LoginManager {
	public static final int REQUEST_CODE = 64206;
	private static final LoginManager INSTANCE = new LoginManager();
	private final Map<CallbackManager, FacebookCallback<LoginResult>> callbacks = new WeakHashMap<>();
	private Activity loginActivity;
	private List<String> loginPermissions;

	public static LoginManager getInstance() {
		return INSTANCE;
	}

	public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
		callbacks.put(callbackManager, callback);
	}

	public void logOut() {
		// Here only the token is cleared; the Facebook SDK also clears the current Profile.
		AccessToken.setCurrentAccessToken(null);
	}

	public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
		// Only records the request; the Facebook SDK starts its login activity or dialog here.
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
	public boolean onActivityResult(CallbackManager callbackManager, int requestCode, int resultCode, Intent data) {
		if (requestCode != REQUEST_CODE) {
			return false;
		}
		FacebookCallback<LoginResult> callback = callbacks.get(callbackManager);
		String error = data == null ? null : data.getStringExtra("error");
		if (error == null && resultCode == Activity.RESULT_OK && data != null) {
			AccessToken token = new AccessToken(data.getStringExtra("token"), data.getStringExtra("app_id"), data.getStringExtra("user_id"));
			AccessToken.setCurrentAccessToken(token);
			if (callback != null) {
				callback.onSuccess(new LoginResult(token));
			}
		} else if (callback != null) {
			if (error != null) {
				callback.onError(new FacebookException(error));
			} else {
				callback.onCancel();
			}
		}
		return true;
	}
}
