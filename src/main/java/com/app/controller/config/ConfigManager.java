package com.app.controller.config;

/** The app's settings, read once the main screen opens. */
public class ConfigManager {
	private static ConfigManager instance = null;

	public static synchronized ConfigManager getInstance() {
		if (instance == null) {
			instance = new ConfigManager();
		}
		return instance;
	}

	public void load() {
	}
}
