/*
 * Immutable holder pairing id and name arrays; the arrays themselves are stored and returned by
 * reference, not copied.
 */
package com.app.util;

/** The interest editor's result: ids (7 categories, then the custom tags) and names by position. */
public class MessageEvent {
	private final String[] ids;
	private final String[] names;

	public MessageEvent(String[] ids, String[] names) {
		this.ids = ids;
		this.names = names;
	}

	public String[] getIds() {
		return ids;
	}

	public String[] getNames() {
		return names;
	}
}
