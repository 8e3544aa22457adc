/*
 * Owns the loaded feed list and the paging state, asks RequestManager for pages and like toggles,
 * and pushes the whole list back to the widget after each answer.
 */
package com.app.userfeeds.widget;

import java.util.ArrayList;
import java.util.List;

import com.app.activity.presenter.Presenter;
import com.app.controller.AccountManager;
import com.app.controller.DataCallback;
import com.app.controller.RequestManager;
import com.app.model.form.FeedParam;
import com.app.model.protocol.UserFeedsP;
import com.app.model.protocol.bean.FeedsB;
import com.app.ui.WidgetView;

/** Loads the feeds page by page (newest first) and sends likes; the widget shows what it holds. */
public class UserFeedsPresenter extends Presenter {
	private final UserFeedsView view;
	private final UserFeedsWidget widget;
	private final RequestManager requestManager = AccountManager.getRequestManager();
	/**
	 * Holds every page loaded so far; the widget's adapter copies it on each showFeeds.
	 */
	private final List<FeedsB> feeds = new ArrayList<FeedsB>();
	/**
	 * The last page the server reported, 0 before any load.
	 */
	private int page = 0;
	private int total = 0;

	public UserFeedsPresenter(UserFeedsView view, UserFeedsWidget widget) {
		this.view = view;
		this.widget = widget;
	}

	@Override
	public void init() {
	}

	@Override
	public WidgetView getView() {
		return view;
	}

	/** The first page when first, else the page after the last one loaded. */
	public void getFeeds(final boolean first) {
		FeedParam form = view.getDataForm();
		view.startRequestData();
		// A null form gives a null user id. The page is 1 when first is true, else page + 1, so
		// after page 3 has loaded the next call asks for 4.
		requestManager.getFeeds(form == null ? null : form.getUserId(), first ? 1 : page + 1,
				new DataCallback<UserFeedsP>() {
					@Override
					public void dataCallback(UserFeedsP obj) {
						// Finish is reported before any checks, so the host's loading state ends
						// even when the request fails.
						view.requestDataFinish();
						if (checkCallbackData(obj, true)) {
							if (obj.getError() == UserFeedsP.ErrorNone) {
								if (first) {
									// Cleared only on a successful first-page answer, so a failed
									// reload keeps the old rows.
									feeds.clear();
								}
								feeds.addAll(obj.feeds);
								page = obj.current_page;
								total = obj.total_entries;
							} else {
								view.requestDataFail(obj.getError_reason());
							}
						}
						// Called after every answer, failed or not, so the pull-to-refresh spinner
						// always stops.
						widget.showFeeds(feeds, total);
					}
				});
	}

	/** Likes the feed, or unlikes it when liked; the server's answer replaces it in the list. */
	public void like(final FeedsB feed) {
		requestManager.likeFeed(feed.id, !feed.is_like, new DataCallback<FeedsB>() {
			@Override
			public void dataCallback(FeedsB obj) {
				if (checkCallbackData(obj, true)) {
					if (obj.getError() == FeedsB.ErrorNone) {
						// Swaps in the server's copy at the same index; if a reload has replaced
						// the list in the meantime, the answer is not placed.
						if (feeds.contains(feed)) {
							feeds.set(feeds.indexOf(feed), obj);
						}
						// Only a successful answer redraws the list; a failure only reports its
						// reason.
						widget.showFeeds(feeds, total);
					} else {
						view.requestDataFail(obj.getError_reason());
					}
				}
			}
		});
	}
}
