/*
 * Read-only pair of a numeric id and a display name. Nothing in this class sets either field.
 */
package com.app.model.protocol;

import java.io.Serializable;

/** An option with a numeric id (sex, country). */
public class EditListSexB implements Serializable {
	private static final long serialVersionUID = 1L;
	private int id;
	private String name;

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
