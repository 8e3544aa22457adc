/*
 * A serializable form handed to the user-list screen. For each of the two lists it holds the path
 * to request it from (as passed to RequestManager.getUsers) and whether viewing is allowed. The
 * setters store values unchecked, so nulls pass through.
 */
package com.app.activity.form;

import com.app.model.form.BaseForm;

/** The likes-me or visitor list to show, with whether the server lets me view it. */
public class UserListParam extends BaseForm {
	/**
	 * Fixed so that a form serialized into an Intent extra reads back on the other screen.
	 */
	private static final long serialVersionUID = 1L;
	private String likeMeUrl;
	private boolean canViewLikeMe;
	private String visitorUrl;
	private boolean canViewVisitor;

	public void setLikeMeUrl(String likeMeUrl) {
		this.likeMeUrl = likeMeUrl;
	}

	public void setCanViewLikeMe(boolean canViewLikeMe) {
		this.canViewLikeMe = canViewLikeMe;
	}

	public void setVisitorUrl(String visitorUrl) {
		this.visitorUrl = visitorUrl;
	}

	public void setCanViewVisitor(boolean canViewVisitor) {
		this.canViewVisitor = canViewVisitor;
	}

	public String getLikeMeUrl() {
		return likeMeUrl;
	}

	public boolean isCanViewLikeMe() {
		return canViewLikeMe;
	}

	public String getVisitorUrl() {
		return visitorUrl;
	}

	public boolean isCanViewVisitor() {
		return canViewVisitor;
	}
}
