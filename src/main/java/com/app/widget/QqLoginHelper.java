/*
 * A singleton around the Tencent SDK: each call builds the SDK instance from the qq_app_id string,
 * login runs from the top activity, and results are handed back using the application context. The
 * openid and token from a successful sign-in are kept until logout clears them.
 */
package com.app.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.app.controller.AccountManager;
import com.app.model.AppModel;
import com.base.res.R;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.IUiListener;

import org.json.JSONObject;

/** QQ sign-in: starts it for the top activity and hands its result to the listener, even while no activity is on top. */
public class QqLoginHelper {
	private static QqLoginHelper instance = null;
	private String openid = null;
	private String accessToken = null;

	public static synchronized QqLoginHelper getInstance() {
		if (instance == null) {
			instance = new QqLoginHelper();
		}
		return instance;
	}

	private Tencent tencent(Context context) {
		return Tencent.createInstance(context.getString(R.string.qq_app_id), context.getApplicationContext());
	}

	public void login(IUiListener listener) {
		// A top activity must exist here; it is used both as the context for the app id and as the
		// screen that starts the sign-in.
		Activity top = AccountManager.getInstance().getTopActivity();
		tencent(top).login(top, "all", listener);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data, IUiListener listener) {
		tencent(AppModel.getInstance().getContext()).onActivityResultData(requestCode, resultCode, data, listener);
	}

	/** Keeps the signed-in QQ user's openid and token. */
	public void initOpenidAndToken(JSONObject json) {
		// A missing key stores null rather than an empty string.
		openid = json.optString("openid", null);
		accessToken = json.optString("access_token", null);
	}

	public void logout() {
		openid = null;
		accessToken = null;
	}
}
