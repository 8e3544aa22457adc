/*
 * Keeps a single, lazily created instance behind a synchronized getter. load() has an empty body,
 * so calling it has no effect.
 */
package com.app.controller.config;

/** The app's settings; the main screen calls load(), and the code reads no setting from it yet. */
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
