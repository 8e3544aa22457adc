/*
 * One stored chat partner with the preview text, the last message time and the unread count,
 * serialized to JSON by ModelManager.
 */
package com.app.model.dao.bean;

import com.app.model.form.BaseForm;

/** The user a chat is held with; handed to the chat screen as its form. */
public class ChatUserB extends BaseForm {
	private static final long serialVersionUID = 1L;
	public String id;
	public String nickname;
	public String avatar_url;
	public String last_message;
	public long last_time;
	public int unread_count;
}
