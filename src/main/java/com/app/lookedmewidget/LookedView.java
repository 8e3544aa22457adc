/*
 * Adds to WidgetView the host callbacks for toasts, greet outcomes, supplying a UserListParam and
 * opening user detail from a FeedParam.
 */
package com.app.lookedmewidget;

import com.app.activity.form.UserListParam;
import com.app.model.form.FeedParam;
import com.app.ui.WidgetView;

/** The host of the visitors / likes-me list. */
public interface LookedView extends WidgetView {
	void shoeToast(String string);

	UserListParam getUserFrom();

	void greetSuccess(String msg);

	void greetFail(String msg);

	void toUserDetail(FeedParam form);
}
