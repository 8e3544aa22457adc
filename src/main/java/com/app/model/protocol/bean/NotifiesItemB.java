/*
 * Plain notification entry: who sent it, its text and its creation time.
 */
package com.app.model.protocol.bean;

/** One notification pushed to the main screen. */
public class NotifiesItemB {
	public String nickname;
	public String content;
	public long created_at;
}
