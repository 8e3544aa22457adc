/*
 * A clickable span that stores a user id at creation and passes it to the subclass's onSpanClick
 * on every tap, ignoring the tapped widget.
 */
package com.app.util;

import android.text.style.ClickableSpan;
import android.view.View;

/** A span over a user's name; a tap hands on that user's id. */
public abstract class UserClickSpan extends ClickableSpan {
	private final String userId;

	public UserClickSpan(String userId) {
		this.userId = userId;
	}

	@Override
	public void onClick(View widget) {
		onSpanClick(userId);
	}

	public abstract void onSpanClick(String id);
}
