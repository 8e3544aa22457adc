/*
 * Typed findViewById: the type of the caller's variable picks T, so the caller needs no cast.
 */
package com.app.model;

import android.view.View;

/** View look-ups for list rows. */
public class ViewUtils {
	@SuppressWarnings("unchecked")
	public static <T extends View> T findView(View root, int id) {
		return (T) root.findViewById(id);
	}
}
