/*
 * Listener contract: implementers get the updated ChatUserB plus the WidgetView request callbacks.
 */
package com.app.msg;

import com.app.model.dao.bean.ChatUserB;
import com.app.ui.WidgetView;

/** A screen that hears of a changed chat user. */
public interface UserInfoCallback extends WidgetView {
	void user(ChatUserB user);
}
