/*
 * Wires a pull-to-refresh list to UserFeedsAdapter and UserFeedsPresenter. The host must call
 * setWidgetView before initWidget, because getPresenter hands the view to the presenter and
 * initViews hands both to the adapter. Pulls and the first load go through the adapter, and
 * answers come back through showFeeds.
 */
package com.app.userfeeds.widget;

import java.util.List;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.app.activity.presenter.Presenter;
import com.app.model.protocol.bean.FeedsB;
import com.app.ui.BaseWidget;
import com.app.ui.WidgetView;
import com.base.library.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/** A list of feeds, newest first: pull down to reload, pull up for the next page. */
public class UserFeedsWidget extends BaseWidget {
	private UserFeedsView view = null;
	private UserFeedsPresenter presenter = null;
	private PullToRefreshListView listView = null;
	private UserFeedsAdapter adapter = null;

	public UserFeedsWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setWidgetView(WidgetView widgetView) {
		// Cast without a check, so the host must implement UserFeedsView.
		view = (UserFeedsView) widgetView;
	}

	@Override
	public Presenter getPresenter() {
		// Built once and lazily, so the first call from initWidget creates it before initViews
		// needs it.
		if (presenter == null) {
			presenter = new UserFeedsPresenter(view, this);
		}
		return presenter;
	}

	@Override
	protected void initViews() {
		setContentLayout(R.layout.user_feeds_widget);
		listView = (PullToRefreshListView) findViewById(R.id.lst_user_feeds);
		// BOTH allows pulling down to reload and pulling up for more.
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		adapter = new UserFeedsAdapter(listView.getListView(), presenter, view);
		listView.setAdapter(adapter);
	}

	@Override
	protected void bindListeners() {
		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				adapter.refresh();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// When every row is already loaded no request is made, so the pull is ended here;
				// otherwise its spinner would keep showing.
				if (!adapter.loadMore()) {
					listView.onRefreshComplete();
				}
			}
		});
		listView.getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
				view.toUserFeedDetails(adapter.getListItem(position).id, position);
			}
		});
	}

	@Override
	protected void loadData() {
		// The first load, run when initWidget reaches its data hooks.
		adapter.refresh();
	}

	/** Shows the feeds loaded so far and ends the pull. */
	void showFeeds(List<FeedsB> feeds, int total) {
		// The presenter passes its full list, so setData replaces the rows rather than adding to
		// them.
		adapter.setData(feeds, total, 0);
		listView.onRefreshComplete();
	}

	/** A feed written or changed on the screen it opened: the list is loaded again. */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any other result code, such as a cancel, leaves the list as it is.
		if (resultCode == Activity.RESULT_OK) {
			adapter.refresh();
		}
	}
}
