/*
 * Grid adapter over a fixed list of AlbumPhotoB that creates plain ImageViews in code instead of
 * inflating a layout.
 */
package com.app.userdetail;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.app.activity.base.ImageLoader2;
import com.app.model.protocol.bean.AlbumPhotoB;
import com.base.library.R;

import java.util.List;

/** A feed's images: square cells of the grid's column width, each showing the image's thumbnail. */
public class FeedImageAdapter extends BaseAdapter {
	private final Activity activity;
	/**
	 * Held by reference, so the grid sees changes to this list only after it is notified.
	 */
	private final List<AlbumPhotoB> images;
	private final ImageLoader2 imageLoader = new ImageLoader2(R.drawable.photo_default);

	public FeedImageAdapter(Activity activity, List<AlbumPhotoB> images) {
		this.activity = activity;
		this.images = images;
	}

	@Override
	public int getCount() {
		return images.size();
	}

	@Override
	public Object getItem(int position) {
		return images.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled cells are reused as they are; the cast relies on the grid only handing back
		// views this adapter made.
		ImageView image = (ImageView) convertView;
		if (image == null) {
			image = new ImageView(activity);
			// The scale type is set only on creation, because recycled cells keep it.
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		}
		// parent must be a GridView. Before layout the column width can be 0; the height then
		// falls back to wrap_content, so a width of 0 gives wrap and a width of 240 gives a cell
		// 240 pixels tall.
		int side = ((GridView) parent).getColumnWidth();
		// The layout params are set again on every bind because the column width can change
		// between passes.
		image.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
				side > 0 ? side : AbsListView.LayoutParams.WRAP_CONTENT));
		imageLoader.displayImage(images.get(position).getSmall_url(), image);
		return image;
	}
}
