/*
 * Profile answer with identity, looks, preference texts, album, and flags for VIP status and
 * viewing rights. Most fields are public and read directly, while sid, bylikes, visitors and gifts
 * are private and read through accessors.
 */
package com.app.model.protocol;

import java.util.List;

import com.app.model.protocol.bean.AlbumPhotoB;

/** A user's profile as the server answers it. */
public class UserDetailP extends BaseProtocol {
	private static final long serialVersionUID = 1L;
	private String sid;
	private String bylikes;
	private String visitors;
	/**
	 * Gifts are left untyped. GiftAdapter reads each one as a Map with a name entry.
	 */
	private List<Object> gifts;
	public String id;
	public String login_name;
	public String nickname;
	public String avatar_url;
	public int sex;
	public int age;
	public int height;
	public int weight;
	public String country;
	public String region;
	public String monologue;
	public String marriage;
	public String purpose;
	public String sexual_orientation;
	public String speaking;
	public String often_regions;
	public String custom_tags;
	public String constellation;
	public String industry;
	public String characters;
	public String opposites;
	public String sports;
	public String musics;
	public String foods;
	public List<AlbumPhotoB> albums;
	public boolean vip;
	public boolean paid;
	public boolean is_display_cost;
	public boolean can_give_vip;
	public boolean can_view_fans;
	public boolean can_view_visitor;
	public int money_num;
	public int follow_num;
	public int fans_num;
	public int last_visitor_num;
	public String share_content;
	public String share_url;
	public long lastBatchGreetTime;
	public boolean is_position;

	public String getSid() {
		return sid;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}

	/**
	 * Returns the public id field under a second name.
	 */
	public String getUid() {
		return id;
	}

	public void setIs_position(boolean is_position) {
		this.is_position = is_position;
	}

	public String getBylikes() {
		return bylikes;
	}

	public String getVisitors() {
		return visitors;
	}

	/**
	 * Returned as List<?>, so callers can read elements only as Object.
	 */
	public List<?> getGifts() {
		return gifts;
	}
}
