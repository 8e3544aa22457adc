/*
 * Carries a key and an optional array; the one-argument constructor leaves values null, so readers
 * must handle that case.
 */
package com.app.util;

/** One category's choice ({ids, names}) under its title, or the joined custom tags as the key alone. */
public class SelectionEvent {
	private final String key;
	private final String[] values;

	public SelectionEvent(String key) {
		this(key, null);
	}

	public SelectionEvent(String key, String[] values) {
		this.key = key;
		this.values = values;
	}

	public String getKey() {
		return key;
	}

	public String[] getValues() {
		return values;
	}
}
