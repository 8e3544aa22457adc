/*
 * Three optional strings describing where to go next. The setters fill them, and the receiving
 * screen reads them back.
 */
package com.app.model.form;

/** Names a feed or a user's feeds for the next screen; a type makes the profile scroll to its end. */
public class FeedParam extends BaseForm {
	private static final long serialVersionUID = 1L;
	private String type;
	private String feedId;
	private String userId;

	public void setType(String type) {
		this.type = type;
	}

	public String getFeedId() {
		return feedId;
	}

	public void setFeedId(String feedId) {
		this.feedId = feedId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * Returns the value stored by setType.
	 */
	public String getTarget() {
		return type;
	}
}
