/*
 * Fields of a pushed message. ModelManager.addChat copies them onto the sender's stored chat user,
 * matched by user_id.
 */
package com.app.model.dao.bean;

/** One chat message pushed to the app; user_id is its sender. accepted: a screen showed it at once (no screen does yet), so it is not unread. */
public class MChatB {
	public String user_id;
	public String nickname;
	public String avatar_url;
	public String content;
	public long created_at;
	public boolean accepted;
}
