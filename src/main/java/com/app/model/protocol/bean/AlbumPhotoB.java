/*
 * Read-only photo entry: grids and feed rows show small_url, and the photo pager shows big_url.
 */
package com.app.model.protocol.bean;

import java.io.Serializable;

/** One photo: its thumbnail and full-size address. */
public class AlbumPhotoB implements Serializable {
	private static final long serialVersionUID = 1L;
	private String small_url;
	private String big_url;

	public String getSmall_url() {
		return small_url;
	}

	public String getBig_url() {
		return big_url;
	}
}
