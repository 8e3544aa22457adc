/*
 * Process-wide singleton holding the application context and the last known latitude and
 * longitude. User reads and saves go through AccountManager's request manager; this class keeps no
 * user field.
 */
package com.app.model;

import android.app.Application;
import android.content.Context;

import com.app.controller.AccountManager;
import com.app.model.protocol.UserDetailP;

/** The app's context, the signed-in user and the device's last position. */
public class AppModel {
	private static AppModel instance = null;
	private Context context = null;
	public String latitude = "";
	public String longitude = "";

	public static synchronized AppModel getInstance() {
		if (instance == null) {
			instance = new AppModel();
		}
		return instance;
	}

	public void setContext(Context context) {
		// Only the application context is kept, so an activity passed in is never held by this
		// long-lived singleton.
		this.context = context.getApplicationContext();
	}

	public Context getContext() {
		return context;
	}

	public Application getApplication() {
		// The cast relies on setContext having stored the application context.
		return (Application) context;
	}

	public UserDetailP getUser() {
		return AccountManager.getRequestManager().getCurrentUser();
	}

	public UserDetailP getUserInfo() {
		return getUser();
	}

	public void saveUser() {
		AccountManager.getRequestManager().syncLoginData();
	}

	public void setLocation(String[] latLng) {
		// Expects the two-element array that AddressRequest answers. A null answer must not be
		// passed here.
		latitude = latLng[0];
		longitude = latLng[1];
	}
}
