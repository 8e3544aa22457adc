/*
 * Base presenter for the photo pager. It keeps the photo list taken from a PhotoParams form and
 * answers the adapter's count and item queries.
 */
package com.app.photo;

import java.util.List;

import com.app.activity.presenter.Presenter;
import com.app.model.params.PhotoParams;
import com.app.model.protocol.bean.AlbumPhotoB;
import com.app.ui.WidgetView;

/** Holds the photos the form names. */
public class PhotoPagerPresenter extends Presenter {
	protected final PhotoPagerView view;
	/**
	 * Null until a form supplies photos; while null, getPhotoCount reports 0, so the pager shows
	 * no pages.
	 */
	protected List<AlbumPhotoB> photos = null;

	public PhotoPagerPresenter(PhotoPagerView view) {
		this.view = view;
	}

	@Override
	public void init() {
	}

	@Override
	public WidgetView getView() {
		return view;
	}

	public void setPhotoForm(PhotoParams form) {
		photos = form.getAlbums();
	}

	public int getPhotoCount() {
		return photos == null ? 0 : photos.size();
	}

	public AlbumPhotoB getPhoto(int index) {
		return photos.get(index);
	}
}
