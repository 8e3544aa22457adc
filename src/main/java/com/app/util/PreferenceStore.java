/*
 * Lazily created singleton over the private shared preferences file "app", fetched through the app
 * model's context on every call.
 */
package com.app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.app.model.AppModel;

/** The app's saved settings: the sid, the "logout" and "third_auth" flags, the saved accounts. */
public class PreferenceStore {
	private static PreferenceStore instance = null;

	public static synchronized PreferenceStore getInstance() {
		if (instance == null) {
			instance = new PreferenceStore();
		}
		return instance;
	}

	private SharedPreferences prefs() {
		return AppModel.getInstance().getContext().getSharedPreferences("app", Context.MODE_PRIVATE);
	}

	public void putString(String key, String value) {
		// apply updates the in-memory values at once and writes to disk in the background, so a
		// read right after sees the new value.
		prefs().edit().putString(key, value).apply();
	}

	public String getString(String key) {
		// Returns null for a key never stored.
		return prefs().getString(key, null);
	}

	public void putBoolean(String key, boolean value) {
		prefs().edit().putBoolean(key, value).apply();
	}
}
