/*
 * Server answer to an avatar upload, adding the small image's URL to the shared error fields.
 */
package com.app.model.protocol;

/** The answer to an avatar upload. */
public class AvatarUploadResultP extends BaseProtocol {
	private static final long serialVersionUID = 1L;
	private String small_url;

	public String getSmall_url() {
		return small_url;
	}
}
