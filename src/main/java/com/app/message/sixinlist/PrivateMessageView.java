/*
 * Host calls for the chat list: its activity, opening a chat with a user, and opening the profile
 * editor.
 */
package com.app.message.sixinlist;

import android.app.Activity;

import com.app.model.dao.bean.ChatUserB;
import com.app.ui.WidgetView;

/** The host of the chat list. */
public interface PrivateMessageView extends WidgetView {
	Activity getActivity();

	void goChatActivity(ChatUserB form);

	void toProfileEidt();
}
