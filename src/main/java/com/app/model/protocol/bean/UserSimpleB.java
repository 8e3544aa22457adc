/*
 * Search row data. infoType tells a user row from an advert row and defaults to USER, so a row
 * counts as a user unless it is marked otherwise.
 */
package com.app.model.protocol.bean;

/** One row of the search list: a user, or an advert (image only). */
public class UserSimpleB {
	public enum SearchInfoType { ADV, USER }

	/**
	 * The only public field, so callers mark advert rows by setting it to ADV.
	 */
	public SearchInfoType infoType = SearchInfoType.USER;
	private String id;
	private String nickname;
	private String avatar_url;
	private String country;
	private String image;
	private int age;
	private int sex;
	private int album_num;
	private boolean vip;
	private boolean has_ring;

	public String getId() {
		return id;
	}

	public String getNickname() {
		return nickname;
	}

	public String getAvatar_url() {
		return avatar_url;
	}

	public String getCountry() {
		return country;
	}

	public String getImage() {
		return image;
	}

	public int getAge() {
		return age;
	}

	public int getSex() {
		return sex;
	}

	public int getAlbum_num() {
		return album_num;
	}

	public boolean IsVip() {
		return vip;
	}

	public boolean isHas_ring() {
		return has_ring;
	}

	/**
	 * The only setter: has_ring can change after the row is built, while every other field is
	 * read-only.
	 */
	public void setHas_ring(boolean has_ring) {
		this.has_ring = has_ring;
	}
}
