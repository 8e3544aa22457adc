/*
 * Shows the same pages as its parent; the constructor hands itself to the presenter so that a late
 * album fetch can refresh it.
 */
package com.app.photo.user;

import android.content.Context;

import com.app.photo.PhotoPagerAdapter;

/** One page per photo of the user's album; refreshed when the album arrives. */
public class UserPhotoPagerAdapter extends PhotoPagerAdapter {
	public UserPhotoPagerAdapter(Context context, UserPhotoPagerPresenter presenter) {
		super(context, presenter);
		presenter.setAdapter(this);
	}
}
