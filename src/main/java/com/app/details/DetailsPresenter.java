/*
 * Drives a user's details screen. loadUserDetail and the feed loaders fetch data into fields that
 * the view reads back through getters. Each feed action sends a request whose answer updates
 * feedsData in place, then view.feedsLoaded() redraws. answered() is the shared gate: it turns
 * null answers into network callbacks and error answers into requestDataFail. Feed actions need
 * feedsData loaded first, because they index into its list.
 */
package com.app.details;

import com.app.activity.presenter.Presenter;
import com.app.controller.AccountManager;
import com.app.controller.DataCallback;
import com.app.controller.RequestManager;
import com.app.model.params.PhotoParams;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.TranslateP;
import com.app.model.protocol.UserDetailP;
import com.app.model.protocol.UserFeedsP;
import com.app.model.protocol.bean.FeedsB;
import com.app.ui.WidgetView;

/**
 * A user's details: loads the user and the user's feeds, and sends the screen's actions to the
 * server. A feed's index is its place in getFeedsData().feeds; comment actions get the list
 * position (one more, for the header row).
 */
public class DetailsPresenter extends Presenter {
	private final DetailsView view;
	private final RequestManager requests = AccountManager.getRequestManager();
	private UserDetailP userDetail = null;
	private UserFeedsP feedsData = null;
	/**
	 * True while a feed page request is outstanding; the view reads it through isLoading().
	 */
	private boolean loading = false;

	public DetailsPresenter(DetailsView view) {
		this.view = view;
	}

	@Override
	public void init() {
	}

	@Override
	public WidgetView getView() {
		return view;
	}

	public UserDetailP getUserDetail() {
		return userDetail;
	}

	public UserFeedsP getFeedsData() {
		return feedsData;
	}

	public boolean isLoading() {
		return loading;
	}

	public void showToast(String msg) {
		view.showToast(msg);
	}

	/** True for an answer without error; otherwise the view hears why. */
	private boolean answered(BaseProtocol result) {
		// A null answer has by this point been reported to the view as a network error.
		if (!checkCallbackData(result, true)) {
			return false;
		}
		if (result.getError() != BaseProtocol.ErrorNone) {
			view.requestDataFail(result.getError_reason());
			return false;
		}
		return true;
	}

	public void loadUserDetail(String userId) {
		// startRequestData and requestDataFinish bracket the request. Finish is called before the
		// answer is checked, so it runs on failure too.
		view.startRequestData();
		requests.getUserDetail(userId, new DataCallback<UserDetailP>() {
			@Override
			public void dataCallback(UserDetailP user) {
				view.requestDataFinish();
				if (answered(user)) {
					userDetail = user;
					view.showUserDetail();
				}
			}
		});
	}

	public void refreshFeeds(String userId) {
		loadFeeds(userId, 1);
	}

	public void loadMoreFeeds(String userId) {
		// Asks for the page after the last one received: with page 2 loaded, page 3 is requested.
		// With nothing loaded yet, page 1 is requested.
		loadFeeds(userId, feedsData == null ? 1 : feedsData.current_page + 1);
	}

	private void loadFeeds(String userId, final int page) {
		loading = true;
		requests.getFeeds(userId, page, new DataCallback<UserFeedsP>() {
			@Override
			public void dataCallback(UserFeedsP result) {
				loading = false;
				if (answered(result)) {
					// Later pages keep the feeds already held ahead of the new ones: 10 loaded
					// plus 10 arriving gives the 20 in order. Page 1 replaces the list outright.
					if (page > 1 && feedsData != null) {
						result.feeds.addAll(0, feedsData.feeds);
					}
					feedsData = result;
				}
				// Called after failures too, so the view always hears that the request has ended.
				view.feedsLoaded();
			}
		});
	}

	/** Puts the server's new state of the feed at that index. */
	private DataCallback<FeedsB> replaceFeed(final int index) {
		return new DataCallback<FeedsB>() {
			@Override
			public void dataCallback(FeedsB feed) {
				if (answered(feed)) {
					// Replaces by the index captured when the action was sent, so it relies on the
					// list keeping its order until the answer arrives.
					feedsData.feeds.set(index, feed);
					view.feedsLoaded();
				}
			}
		};
	}

	public void addLike(int index, String feedId) {
		requests.likeFeed(feedId, true, replaceFeed(index));
	}

	public void cancelLike(int index, String feedId) {
		requests.likeFeed(feedId, false, replaceFeed(index));
	}

	public void addComment(int index, String content) {
		// The feed id comes from the loaded list, so index must be valid in it.
		requests.addComment(feedsData.feeds.get(index).id, content, replaceFeed(index));
	}

	/** The comment (its id) of the feed at that list position. */
	public void deleteComment(String userId, int commentId, int position) {
		// position counts the header row, so it is one more than the feed's index: position 3 is
		// feed 2.
		requests.deleteComment(feedsData.feeds.get(position - 1).id, commentId, replaceFeed(position - 1));
	}

	public void deleteFeed(final int index, String feedId) {
		requests.deleteFeed(feedId, new DataCallback<BaseProtocol>() {
			@Override
			public void dataCallback(BaseProtocol result) {
				if (answered(result)) {
					// Removes the feed only after the server confirms. Later indexes then shift
					// down by one.
					feedsData.feeds.remove(index);
					view.feedsLoaded();
				}
			}
		});
	}

	/** Type 0 translates the feed at that index, type 1 the comment of the feed at that list position. */
	public void submitReview(int type, int commentId, int position, String language) {
		// Feed translations use the index directly. Comment translations subtract the header row:
		// type 1 at position 4 uses feed 3.
		FeedsB feed = feedsData.feeds.get(type == 0 ? position : position - 1);
		requests.translate(feed.id, type == 0 ? 0 : commentId, language, new DataCallback<TranslateP>() {
			@Override
			public void dataCallback(TranslateP result) {
				if (answered(result)) {
					view.showToast(result.translation);
				}
			}
		});
	}

	/** Giving VIP is a purchase: the user sees the billing's answer. */
	public void giveVip(String userId) {
		requests.giveVip(userId, new DataCallback<BaseProtocol>() {
			@Override
			public void dataCallback(BaseProtocol result) {
				// Only a null answer is screened out. The reason text is shown whatever the
				// billing answered.
				if (checkCallbackData(result, true)) {
					view.showToast(result.getError_reason());
				}
			}
		});
	}

	public void showFeedImage(int index, int imageIndex) {
		FeedsB feed = feedsData.feeds.get(index);
		PhotoParams params = new PhotoParams();
		// The params carry the feed's whole image list, its owner's id and the image to start at.
		params.setPosition(imageIndex);
		params.setUserId(feed.user_id);
		params.setAlbums(feed.feed_images);
		view.checkPhoto(params);
	}

	public void showLikeUsers(String feedId) {
		view.toLikeList(feedId);
	}

	public void showMoreComments(String feedId, int index) {
		view.toUserFeedDetails(feedId, index);
	}
}
