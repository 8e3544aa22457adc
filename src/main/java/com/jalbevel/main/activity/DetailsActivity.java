/*
 * Shows a profile in a pull-to-refresh list whose first row is a header and whose later rows come
 * from the adapter's current layout. onAfterCreate picks the user id, wires pull down to the
 * adapter's refresh and pull up to its loadMore, and asks DetailsPresenter for the user. The
 * presenter answers through the DetailsView methods: progress, title, showUserDetail, then
 * feedsLoaded. showList rebuilds the adapter on every tab switch. Review, delete, user, photo and
 * like actions flow from the adapter subclass back to the presenter or to new screens.
 */
package com.jalbevel.main.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.app.activity.PhotoActivity;
import com.app.activity.base.ImageLoader2;
import com.app.details.DetailsPresenter;
import com.app.details.DetailsView;
import com.app.model.AppModel;
import com.app.model.form.FeedParam;
import com.app.model.params.PhotoParams;
import com.app.model.protocol.UserDetailP;
import com.app.userdetail.UserDetailAdapter;
import com.app.widget.ReviewDialog;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * A user's details: the header with the album, then the user's feeds or profile details. The form
 * names the user (none: the signed-in user).
 */
public class DetailsActivity extends PlainActivity implements DetailsView {
	private DetailsPresenter presenter = null;
	private PullToRefreshListView listView = null;
	private UserDetailAdapter adapter = null;
	private String userId = null;

	@Override
	protected void onAfterCreate(Bundle savedInstanceState) {
		super.onAfterCreate(savedInstanceState);
		FeedParam form = (FeedParam) getParam();
		// A form that exists but carries no user id also falls back, so an empty FeedParam opens
		// one's own profile. The fallback needs a signed-in user.
		userId = form != null && form.getUserId() != null ? form.getUserId() : AppModel.getInstance().getUser().id;
		listView = (PullToRefreshListView) findViewById(R.id.prl_details);
		// BOTH enables pull down to refresh and pull up to load the next page.
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				// The adapter stays null until showUserDetail builds it. A pull before then only
				// ends the indicator.
				if (adapter != null) {
					adapter.refresh();
				}
				endRefreshWhenIdle();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				if (adapter != null) {
					adapter.loadMore();
				}
				endRefreshWhenIdle();
			}
		});
		presenter = new DetailsPresenter(this);
		// All requests belong to the presenter; this screen only reacts to its callbacks.
		presenter.loadUserDetail(userId);
	}

	private void endRefreshWhenIdle() {
		// Ends the pull indicator at once when no request is running, so a pull that starts
		// nothing does not spin forever. While a request runs, feedsLoaded ends it instead.
		if (!presenter.isLoading()) {
			listView.onRefreshComplete();
		}
	}

	@Override
	public Activity getActivity() {
		return this;
	}

	@Override
	public void showUserDetail() {
		// The feed layout is the default once the user is known. The feeds are fetched next and
		// arrive through feedsLoaded.
		showList("feed");
		presenter.refreshFeeds(userId);
	}

	/** Builds the list in one of the adapter's layouts: "feed" or "detial". */
	private void showList(String layoutType) {
		// Each tab switch makes a new adapter over the same list and presenter, so nothing is kept
		// from the previous layout's rows.
		adapter = new UserDetailAdapter(listView.getListView(), presenter, userId, layoutType, this) {
			@Override
			public void onFeedTabClick() {
				showList("feed");
			}

			@Override
			public void onDetailTabClick() {
				showList("detial");
			}

			@Override
			public void onReviewClick(int position, int height) {
				// List positions count the header row, so list position 1 is feed index 0. The
				// dialog hands that index back to onSubmit, which passes it to addComment.
				new ReviewDialog(position - 1, DetailsActivity.this) {
					@Override
					public void onSubmit(int index, String content) {
						dismiss();
						presenter.addComment(index, content);
					}
				}.show();
			}

			@Override
			public void onDeleteFeed(int feedPosition, String id) {
				// The same header offset applies: list position 1 deletes the feed at index 0.
				presenter.deleteFeed(feedPosition - 1, id);
			}

			@Override
			public void onUserClick(String id) {
				FeedParam form = new FeedParam();
				form.setUserId(id);
				// Another user's profile opens as a new instance of this screen with that id in
				// the form.
				goTo(DetailsActivity.class, form);
			}

			@Override
			public void onEmojiClick() {
			}
		};
		adapter.refreshData();
		listView.setAdapter(adapter);
	}

	@Override
	public void feedsLoaded() {
		// Both a refresh and a loaded page end the pull indicator and redraw whichever adapter is
		// current.
		listView.onRefreshComplete();
		adapter.refreshData();
	}

	@Override
	public void setTitleText(String title) {
		setTitle(title);
	}

	@Override
	public void showRightPic() {
		setRightPic(R.drawable.iv_more_false, null);
	}

	@Override
	public void startRequestData() {
		showProgress(R.string.details_loading, true);
	}

	@Override
	public void requestDataFinish() {
		hideProgress();
	}

	@Override
	public void checkPhoto(PhotoParams params) {
		goTo(PhotoActivity.class, params);
	}

	@Override
	public void toLookMorePhoto(PhotoParams params) {
		goTo(UserPhotoActivity.class, params);
	}

	/** The avatar, large; a tap closes it. */
	@Override
	public void lookAvatar(UserDetailP user) {
		// The dialog is full screen with no title and holds only the image. Tapping the image or
		// pressing back closes it.
		final Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		ImageView image = new ImageView(this);
		new ImageLoader2(R.drawable.avatar_default).displayImage(user.avatar_url, image);
		image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.setContentView(image);
		dialog.show();
	}

	@Override
	public void toLikeList(String feedId) {
		FeedParam form = new FeedParam();
		form.setFeedId(feedId);
		goTo(FeedsLikeListActivity.class, form);
	}

	@Override
	public void toUserFeedDetails(String feedId, int position) {
		// Feed details get plain "feed_id" and "position" extras instead of a form, unlike the
		// other screens opened here.
		Intent intent = new Intent(this, UserFeedDetailsActivity.class);
		intent.putExtra("feed_id", feedId);
		intent.putExtra("position", position);
		startActivity(intent);
	}
}
