/*
 * Read-only pair of a text id and a display name; with no setters, the fields keep whatever the
 * instance was built with.
 */
package com.app.model.protocol.bean;

import java.io.Serializable;

/** An option with a text id (languages, interests, ages). */
public class EditListB implements Serializable {
	private static final long serialVersionUID = 1L;
	private String id;
	private String name;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
