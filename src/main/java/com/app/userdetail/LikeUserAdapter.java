/*
 * Adapter over the users who liked a feed; it builds a fixed-size square ImageView per user in
 * code and loads each user's avatar_url into it.
 */
package com.app.userdetail;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.app.activity.base.ImageLoader2;
import com.app.model.protocol.bean.FeedsB;
import com.base.library.R;

import java.util.List;

/** The avatars of the users who liked a feed. */
public class LikeUserAdapter extends BaseAdapter {
	private final Activity activity;
	private final List<FeedsB.LikeUser> users;
	private final ImageLoader2 imageLoader = new ImageLoader2(R.drawable.avatar_default);

	public LikeUserAdapter(Activity activity, List<FeedsB.LikeUser> users) {
		this.activity = activity;
		this.users = users;
	}

	@Override
	public int getCount() {
		return users.size();
	}

	@Override
	public Object getItem(int position) {
		return users.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView avatar = (ImageView) convertView;
		if (avatar == null) {
			// 32 dp converted to pixels by the screen density, truncated by the int cast: 64 px at
			// density 2.0, or 48 px at 1.5.
			int size = (int) (32 * activity.getResources().getDisplayMetrics().density);
			avatar = new ImageView(activity);
			// Size and scale type are set only when the view is new; recycled views keep them.
			avatar.setLayoutParams(new AbsListView.LayoutParams(size, size));
			avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
		}
		// Loaded on every bind, since a recycled view may still hold another user's avatar.
		imageLoader.displayImage(users.get(position).avatar_url, avatar);
		return avatar;
	}
}
