/*
 * Serializable parameters for a photo screen: a ready list of album photos, or a user id to load
 * from, plus a starting index.
 */
package com.app.model.params;

import java.util.List;

import com.app.model.form.BaseForm;
import com.app.model.protocol.bean.AlbumPhotoB;

/** The photos a viewer pages through (or the user whose album it loads) and the one it starts at. */
public class PhotoParams extends BaseForm {
	private static final long serialVersionUID = 1L;
	private int position;
	private String userId;
	private List<AlbumPhotoB> albums;

	/**
	 * Returns the index stored by setPosition. It is 0, the first photo, when never set.
	 */
	public int getCurrentIndex() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public List<AlbumPhotoB> getAlbums() {
		return albums;
	}

	public void setAlbums(List<AlbumPhotoB> albums) {
		this.albums = albums;
	}
}
