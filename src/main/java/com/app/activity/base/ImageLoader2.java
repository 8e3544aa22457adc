/*
 * Wraps the shared Universal Image Loader with one set of display options per instance. The given
 * drawable serves for loading, empty URLs and failures alike.
 */
package com.app.activity.base;

import android.widget.ImageView;

import com.app.controller.AccountManager;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/** Loads a picture from its URL into a view, showing the given drawable until it arrives. */
public class ImageLoader2 {
	private final DisplayImageOptions options;

	public ImageLoader2(int defaultRes) {
		// Makes sure the shared loader is initialized before any display call reaches it.
		AccountManager.getInstance().init();
		// cacheInMemory keeps decoded pictures in memory, so showing the same URL again needs no
		// new decode.
		options = new DisplayImageOptions.Builder().showImageOnLoading(defaultRes)
				.showImageForEmptyUri(defaultRes).showImageOnFail(defaultRes).cacheInMemory(true).build();
	}

	public void displayImage(String url, ImageView view) {
		ImageLoader.getInstance().displayImage(url, view, options);
	}
}
