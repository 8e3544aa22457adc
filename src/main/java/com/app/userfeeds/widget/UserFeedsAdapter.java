/*
 * Binds each FeedsB into a recycled row and turns taps into calls on the host view or the
 * presenter. Paging goes through the presenter: a first-page request reloads from page one, a
 * next-page request asks for the page after the last one loaded, and the presenter sends results
 * back through the widget into setData. Taps open the author, a photo or the like list, or toggle
 * a like.
 */
package com.app.userfeeds.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.app.activity.base.ImageLoader2;
import com.app.model.params.PhotoParams;
import com.app.model.protocol.bean.FeedsB;
import com.app.ui.ListViewAdapter;
import com.app.util.ScreenUtils;
import com.base.library.R;

/** One row per feed: author, time, content, images, location and likes. */
public class UserFeedsAdapter extends ListViewAdapter<FeedsB> {
	private final UserFeedsPresenter presenter;
	private final UserFeedsView view;
	/**
	 * Two loaders built with different drawables, one for avatars and one for feed photos.
	 */
	private final ImageLoader2 imageLoader = new ImageLoader2(R.drawable.avatar_default);
	private final ImageLoader2 photoLoader = new ImageLoader2(R.drawable.photo_default);

	public UserFeedsAdapter(ListView listView, UserFeedsPresenter presenter, UserFeedsView view) {
		super(listView);
		this.presenter = presenter;
		this.view = view;
	}

	@Override
	protected void requestFirstPage() {
		// true makes the presenter ask for page 1 and replace its list once the answer succeeds.
		presenter.getFeeds(true);
	}

	@Override
	protected void requestNextPage() {
		// false asks for the page after the presenter's current page and appends it.
		presenter.getFeeds(false);
	}

	@Override
	public View getView(int position, View row, ViewGroup parent) {
		// A row is inflated only when none is recycled; everything below is bound again each time,
		// because a recycled row still holds the previous feed's text, images and listeners.
		if (row == null) {
			row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_feeds, parent, false);
		}
		final FeedsB feed = getListItem(position);
		// One listener shared by the avatar and the nickname, both leading to the author's
		// details.
		View.OnClickListener toAuthor = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				view.toDetailes(feed.user_id);
			}
		};
		ImageView avatar = (ImageView) row.findViewById(R.id.img_usersfeed_avatar);
		imageLoader.displayImage(feed.user_avatar_url, avatar);
		avatar.setOnClickListener(toAuthor);
		TextView nickname = (TextView) row.findViewById(R.id.txt_usersfeed_nickname);
		nickname.setText(feed.user_nickname);
		nickname.setOnClickListener(toAuthor);
		((TextView) row.findViewById(R.id.txt_usersfeed_time)).setText(ScreenUtils.formatTime(feed.created_at));
		show((TextView) row.findViewById(R.id.txt_usersfeed_content), feed.content);
		show((TextView) row.findViewById(R.id.txt_usersfeed_location), feed.location);

		LinearLayout images = (LinearLayout) row.findViewById(R.id.lin_usersfeed_images);
		// Cleared first because a recycled row keeps the previous feed's image views.
		images.removeAllViews();
		// Thumbnails are square, 72 dp converted to pixels.
		int size = (int) ScreenUtils.dip2px(parent.getContext(), 72);
		// A null feed_images list adds no images, and the strip is then hidden below.
		for (int i = 0; feed.feed_images != null && i < feed.feed_images.size(); i++) {
			// Copied to a final local so that each click handler keeps its own index.
			final int index = i;
			ImageView image = new ImageView(parent.getContext());
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			photoLoader.displayImage(feed.feed_images.get(i).getSmall_url(), image);
			image.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The pager form carries the whole image list plus the tapped index; tapping
					// the third image sends position 2.
					PhotoParams form = new PhotoParams();
					form.setUserId(feed.user_id);
					form.setAlbums(feed.feed_images);
					form.setPosition(index);
					view.checkPhoto(form);
				}
			});
			images.addView(image, new LinearLayout.LayoutParams(size, size));
		}
		// Hides the strip when the feed has no images, so it takes no space.
		images.setVisibility(images.getChildCount() > 0 ? View.VISIBLE : View.GONE);

		ImageView zan = (ImageView) row.findViewById(R.id.img_usersfeed_zan);
		// is_like chooses between the two icons; a tap sends the opposite state through the
		// presenter.
		zan.setImageResource(feed.is_like ? R.drawable.img_zan_ok : R.drawable.img_zan_on);
		zan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				presenter.like(feed);
			}
		});
		TextView zanCount = (TextView) row.findViewById(R.id.txt_zan_count);
		zanCount.setText(feed.like_users_num);
		zanCount.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				view.toLikeList(feed.id);
			}
		});
		return row;
	}

	/**
	 * Empty or null text hides the view so the row collapses; the text is set either way, so a
	 * recycled view never keeps old text.
	 */
	private static void show(TextView text, String value) {
		text.setText(value);
		text.setVisibility(value == null || value.length() == 0 ? View.GONE : View.VISIBLE);
	}
}
