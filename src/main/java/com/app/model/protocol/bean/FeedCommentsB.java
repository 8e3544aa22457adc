/*
 * Serializable comment entry held in a feed's feed_comments list; its id is numeric while user ids
 * are text.
 */
package com.app.model.protocol.bean;

import java.io.Serializable;

/** One comment on a feed. */
public class FeedCommentsB implements Serializable {
	private static final long serialVersionUID = 1L;
	public int id;
	public String user_id;
	public String user_nickname;
	public String content;
}
