/*
 * A feed with its author, text, images, likes and comments. UserFeedsAdapter shows it as one row,
 * and a like request answers with a fresh copy that replaces it in the presenter's list.
 */
package com.app.model.protocol.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.app.model.protocol.BaseProtocol;

/** One feed (also the answer to publishing one); created_at is in milliseconds. */
public class FeedsB extends BaseProtocol {
	private static final long serialVersionUID = 1L;
	public String id;
	public String user_id;
	public String user_avatar_url;
	public String user_nickname;
	public boolean user_vip;
	public String user_sex;
	/**
	 * Passed to ScreenUtils.formatTime for the row's time label.
	 */
	public long created_at;
	public String content;
	public String location;
	/**
	 * Chooses the like icon and decides whether a tap likes or unlikes, since the request sends
	 * its opposite.
	 */
	public boolean is_like;
	public List<AlbumPhotoB> feed_images;
	public List<LikeUser> like_users;
	/**
	 * Counts arrive as text and are shown as they are.
	 */
	public String like_users_num;
	public ArrayList<FeedCommentsB> feed_comments;
	public String feed_comments_num;

	/** A user who liked the feed. */
	public static class LikeUser implements Serializable {
		private static final long serialVersionUID = 1L;
		public String id;
		public String avatar_url;
	}
}
