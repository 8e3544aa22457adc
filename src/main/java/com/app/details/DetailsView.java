/*
 * Callbacks that a details presenter drives on its host screen. They cover notices that data
 * arrived, title, picture and toast output, and moves to the photo viewer, the avatar, a like list
 * or a single feed.
 */
package com.app.details;

import android.app.Activity;

import com.app.model.params.PhotoParams;
import com.app.model.protocol.UserDetailP;
import com.app.ui.WidgetView;

/** The host of a user's details. */
public interface DetailsView extends WidgetView {
	Activity getActivity();

	/** The user arrived: the list can be built. */
	void showUserDetail();

	/** The feeds (or an answer about them) arrived. */
	void feedsLoaded();

	void setTitleText(String title);

	void showRightPic();

	void showToast(String msg);

	void checkPhoto(PhotoParams params);

	void toLookMorePhoto(PhotoParams params);

	void lookAvatar(UserDetailP user);

	void toLikeList(String feedId);

	void toUserFeedDetails(String feedId, int position);
}
