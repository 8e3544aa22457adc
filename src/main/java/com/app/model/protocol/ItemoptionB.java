/*
 * Generic option group used by the search and profile-editor answers, pairing a list of choices
 * with the most that may be picked.
 */
package com.app.model.protocol;

import java.io.Serializable;
import java.util.List;

/** One option group: its choices and how many may be chosen. */
public class ItemoptionB<T> implements Serializable {
	private static final long serialVersionUID = 1L;
	private List<T> list;
	private int max;

	public List<T> getList() {
		return list;
	}

	public int getMax() {
		return max;
	}
}
