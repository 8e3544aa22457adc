/*
 * Callbacks that the feeds widget, adapter and presenter need from the host screen: navigation to
 * the author, the feed, the like list and the photo pager, plus the form naming whose feeds to
 * load.
 */
package com.app.userfeeds.widget;

import android.app.Activity;
import android.view.View;

import com.app.model.form.FeedParam;
import com.app.model.params.PhotoParams;
import com.app.ui.WidgetView;

/** The host of a feeds list: names whose feeds to show and opens what a feed leads to. */
public interface UserFeedsView extends WidgetView {
	/** The author's details screen. */
	void toDetailes(String id);

	void toastMsg(String msg);

	void notifyTipGone();

	void notifyTipVis();

	void toReport(FeedParam form);

	void toUserFeedDetails(String feedId, int position);

	Activity getActivity();

	void toLikeList(String feedId);

	/**
	 * Receives a form with the feed's images and the tapped index.
	 */
	void checkPhoto(PhotoParams form);

	/** Whose feeds: the form's user, everyone's when there is no form or user. */
	FeedParam getDataForm();

	void getPhoto(View view);
}
