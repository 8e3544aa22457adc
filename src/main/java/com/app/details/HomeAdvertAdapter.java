/*
 * Pages a fixed list of ready-made ImageViews. instantiateItem adds the view for a position to the
 * pager and returns that view as the page key. destroyItem removes it again.
 */
package com.app.details;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.model.protocol.bean.AlbumPhotoB;

import java.util.List;

/** The album pager's pages: one prepared image view per photo. */
public class HomeAdvertAdapter extends PagerAdapter {
	private final List<ImageView> images;

	public HomeAdvertAdapter(Activity activity, List<ImageView> images, List<AlbumPhotoB> albums) {
		this.images = images;
	}

	@Override
	public int getCount() {
		return images.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// This identity test works because instantiateItem returns the view itself as the key.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView image = images.get(position);
		container.addView(image);
		return image;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
