/*
 * When the form carries no photo list, the presenter fetches the user's detail by the form's user
 * id and takes its albums, reporting start, finish and failure to the view.
 */
package com.app.photo.user;

import com.app.controller.AccountManager;
import com.app.controller.DataCallback;
import com.app.model.params.PhotoParams;
import com.app.model.protocol.UserDetailP;
import com.app.photo.PhotoPagerPresenter;

/** Holds a user's album: the photos the form gives, or else the user's album fetched from the server. */
public class UserPhotoPagerPresenter extends PhotoPagerPresenter {
	/**
	 * Set by UserPhotoPagerAdapter's constructor, and it must be set before a fetch answers, since
	 * the answer refreshes it.
	 */
	private UserPhotoPagerAdapter adapter = null;

	public UserPhotoPagerPresenter(UserPhotoPagerView view) {
		super(view);
	}

	void setAdapter(UserPhotoPagerAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void setPhotoForm(PhotoParams form) {
		super.setPhotoForm(form);
		// Only a null list starts the fetch; an empty list from the form is kept as it is.
		if (photos == null) {
			view.startRequestData();
			AccountManager.getRequestManager().getUserDetail(form.getUserId(), new DataCallback<UserDetailP>() {
				@Override
				public void dataCallback(UserDetailP user) {
					view.requestDataFinish();
					if (!checkCallbackData(user, true)) {
						return;
					}
					if (user.getError() != UserDetailP.ErrorNone) {
						view.requestDataFail(user.getError_reason());
						return;
					}
					photos = user.albums;
					adapter.refreshPhotos();
					// Resets the host's indicator to the first page, for example (0, 8) for an
					// eight-photo album.
					view.photoIndexChanged(0, getPhotoCount());
				}
			});
		}
	}
}
