/*
 * Callbacks the write-feed presenter needs from its screen: the posting result, the place found, a
 * host activity, opening settings and toasts.
 */
package com.app.writefeeds;

import android.app.Activity;

import com.app.model.protocol.bean.FeedsB;
import com.app.ui.WidgetView;

/** The write-feed screen as WriteFeedsPresenter reports to it. */
public interface UserInfoCallback extends WidgetView {
	void postSuccess(FeedsB feed);

	/** The place found, or null when there is none. */
	void showLocation(String location);

	Activity getActivity();

	/** Opens the device's location settings. */
	void toSetting();

	void showsToast(String msg);
}
