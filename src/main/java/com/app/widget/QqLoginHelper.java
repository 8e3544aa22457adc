package com.app.widget;

import android.app.Activity;
import android.content.Intent;

import com.app.controller.AccountManager;
import com.base.res.R;
import com.tencent.tauth.b;
import com.tencent.tauth.c;

import org.json.JSONObject;

/** QQ sign-in: starts it for the top activity and hands its result to the listener. */
public class QqLoginHelper {
	private static QqLoginHelper instance = null;

	public static synchronized QqLoginHelper getInstance() {
		if (instance == null) {
			instance = new QqLoginHelper();
		}
		return instance;
	}

	private c tencent(Activity activity) {
		return c.a(activity.getString(R.string.qq_app_id), activity.getApplicationContext());
	}

	public void login(b listener) {
		Activity top = AccountManager.getInstance().getTopActivity();
		tencent(top).a(top, "all", listener);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data, b listener) {
		tencent(AccountManager.getInstance().getTopActivity()).a(requestCode, resultCode, data, listener);
	}

	public void initOpenidAndToken(JSONObject json) {
	}

	public void logout() {
	}
}
