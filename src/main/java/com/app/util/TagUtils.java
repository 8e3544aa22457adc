/*
 * A single static join of four optional tag strings.
 */
package com.app.util;

import android.text.TextUtils;

/** Joins a profile's tag fields into one comma-separated list. */
public class TagUtils {

	/** The non-empty fields, in order, joined by ","; "" when all are empty. */
	public static String joinTags(String customTags, String constellation, String industry, String characters) {
		StringBuilder tags = new StringBuilder();
		for (String tag : new String[] { customTags, constellation, industry, characters }) {
			if (!TextUtils.isEmpty(tag)) {
				// The comma is added only once something is already written, so joinTags("a", "",
				// "b", null) gives "a,b".
				tags.append(tags.length() > 0 ? "," : "").append(tag);
			}
		}
		return tags.toString();
	}
}
