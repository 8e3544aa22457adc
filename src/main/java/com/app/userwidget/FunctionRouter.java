/*
 * Maps each Me-tab action to starting a screen through the activity's goTo. Only openAlbum passes
 * data, which it reads from the detail cached by UserMainPresenter at the time of the tap.
 */
package com.app.userwidget;

import com.app.activity.YFBaseActivity;
import com.app.model.params.PhotoParams;
import com.app.model.protocol.UserDetailP;
import com.jalbevel.main.activity.CoinsActivity;
import com.jalbevel.main.activity.MyGiftsActivity;
import com.jalbevel.main.activity.SettingsActivity;
import com.jalbevel.main.activity.UserInfoActivity;
import com.jalbevel.main.activity.UserPhotoActivity;
import com.jalbevel.main.activity.VipActivity;

/** Opens the screens the Me tab leads to. */
public class FunctionRouter {
	private final YFBaseActivity activity;
	private final UserMainPresenter presenter;

	/**
	 * Package-private: UserMainPresenter creates one lazily and passes itself, so the router can
	 * read its cached detail.
	 */
	FunctionRouter(YFBaseActivity activity, UserMainPresenter presenter) {
		this.activity = activity;
		this.presenter = presenter;
	}

	public void openUserInfo() {
		activity.goTo(UserInfoActivity.class, null);
	}

	/** My album; before my detail has come, the viewer fetches it itself. */
	public void openAlbum() {
		PhotoParams form = new PhotoParams();
		UserDetailP user = presenter.getUserDetail();
		// Before loadUserDetail has succeeded the detail is null, so the form goes out with no
		// user id or albums set.
		if (user != null) {
			form.setUserId(user.id);
			form.setAlbums(user.albums);
		}
		activity.goTo(UserPhotoActivity.class, form);
	}

	public void openSettings() {
		activity.goTo(SettingsActivity.class, null);
	}

	public void openVip() {
		activity.goTo(VipActivity.class, null);
	}

	public void openCoins() {
		activity.goTo(CoinsActivity.class, null);
	}

	public void openMyGifts() {
		activity.goTo(MyGiftsActivity.class, null);
	}
}
