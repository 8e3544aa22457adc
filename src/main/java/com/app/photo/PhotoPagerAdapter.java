/*
 * Builds each page on demand from the presenter's photo list: it inflates a layout and loads the
 * photo's big_url into its image view. The presenter owns the data and the adapter only reads the
 * count and the items, so refreshPhotos must be called after the presenter's list changes.
 */
package com.app.photo;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.activity.base.ImageLoader2;
import com.app.model.protocol.bean.AlbumPhotoB;
import com.photo.resources.R;

/** One page per photo of the presenter, showing its full-size picture. */
public class PhotoPagerAdapter extends PagerAdapter {
	private final Context context;
	private final PhotoPagerPresenter presenter;
	private final ImageLoader2 imageLoader = new ImageLoader2(R.drawable.photo_default);

	public PhotoPagerAdapter(Context context, PhotoPagerPresenter presenter) {
		this.context = context;
		this.presenter = presenter;
	}

	public void refreshPhotos() {
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return presenter.getPhotoCount();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Inflated with attachToRoot false and then added by hand, because instantiateItem itself
		// must put the page into the container.
		View page = LayoutInflater.from(context).inflate(R.layout.photo_pager_item, container, false);
		AlbumPhotoB photo = presenter.getPhoto(position);
		imageLoader.displayImage(photo.getBig_url(), (ImageView) page.findViewById(R.id.img_widget_photo_page));
		container.addView(page);
		// The page view is its own key, which is why isViewFromObject compares by identity.
		return page;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Removes the same view that instantiateItem added and returned.
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
