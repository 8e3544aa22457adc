package com.app.photo.user;

import java.util.List;

import com.app.activity.presenter.Presenter;
import com.app.controller.AccountManager;
import com.app.controller.DataCallback;
import com.app.model.params.PhotoParams;
import com.app.model.protocol.UserDetailP;
import com.app.model.protocol.bean.AlbumPhotoB;
import com.app.ui.WidgetView;

/** Holds a user's album: the photos the form gives, or else the user's album fetched from the server. */
public class UserPhotoPagerPresenter extends Presenter {
	private final UserPhotoPagerView view;
	private List<AlbumPhotoB> photos = null;
	private UserPhotoPagerAdapter adapter = null;

	public UserPhotoPagerPresenter(UserPhotoPagerView view) {
		this.view = view;
	}

	@Override
	public void init() {
	}

	@Override
	public WidgetView getView() {
		return view;
	}

	void setAdapter(UserPhotoPagerAdapter adapter) {
		this.adapter = adapter;
	}

	public void setPhotoForm(PhotoParams form) {
		photos = form.getAlbums();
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
					view.photoIndexChanged(0, getPhotoCount());
				}
			});
		}
	}

	public int getPhotoCount() {
		return photos == null ? 0 : photos.size();
	}

	public AlbumPhotoB getPhoto(int index) {
		return photos.get(index);
	}
}
