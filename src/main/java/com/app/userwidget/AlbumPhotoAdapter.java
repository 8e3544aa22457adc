/*
 * Supplies one image cell per album photo to a horizontal list, reusing recycled cells through a
 * holder stored on each row's tag. Each cell shows a default avatar placeholder and then loads the
 * photo's small image through a loader shared by all cells.
 */
package com.app.userwidget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.app.activity.base.ImageLoader2;
import com.app.model.protocol.bean.AlbumPhotoB;

import java.util.List;

/** 
 * @todo photoPic
 */
public class AlbumPhotoAdapter extends BaseAdapter
{
	private Context context = null;
	private List<AlbumPhotoB> albumPhotos = null;
	private ImageLoader2 imageLoader = null;

	public AlbumPhotoAdapter(Context context, List<AlbumPhotoB> list)
	{
		this.context = context;
		this.albumPhotos = list;
		// A single loader serves every cell, and it uses the default avatar as its placeholder
		// image.
		this.imageLoader = new ImageLoader2(R.drawable.avatar_default);
	}

	@Override
	public int getCount() {
		// A null list reports zero rows, so no cell is requested; getItem and getView index the
		// list directly.
		return albumPhotos != null ? albumPhotos.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return this.albumPhotos.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so ids follow row order rather than the photo itself.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// about data operation
		PhotoHolder holder = null;
		// if this view is the first time to show for us, we have to init view
		// now
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.listview_item_recommend, null);
			holder = new PhotoHolder();
			holder.photoView = (ImageView) convertView.findViewById(R.id.img_lvitem_recommend);
			// Keeping the holder on the row lets a recycled row reach its ImageView without
			// another findViewById.
			convertView.setTag(holder);
		} else {
			holder = (PhotoHolder) convertView.getTag();
		}
		AlbumPhotoB albumPhotoB = albumPhotos.get(position);
		holder.photoView.setTag(albumPhotoB.getSmall_url());
		// Resetting to the placeholder first keeps a recycled cell from showing its previous photo
		// while the new one loads.
		holder.photoView.setImageResource(R.drawable.avatar_default);
		if (holder.photoView.getTag() != null && holder.photoView.getTag().equals(albumPhotoB.getSmall_url()))
		{
			imageLoader.displayImage(albumPhotoB.getSmall_url(), holder.photoView);
		}
		return convertView;
	}

	public class PhotoHolder
	{
		public ImageView photoView;
	}
}
