package com.app.model.dao.bean;

/** One chat message pushed to the app; user_id is its sender. A callback that shows it sets accepted. */
public class MChatB {
	public String id;
	public String user_id;
	public String nickname;
	public String avatar_url;
	public String content;
	public long created_at;
	public boolean accepted;
}
