/*
 * Shows the users that LookedPresenter loads in a ListView backed by an in-memory list, with a tip
 * view for locked, refused and empty results. getPresenter and initView must both run before
 * loadData, which uses the presenter, the image loader and the tip view. Tapping a row opens that
 * user's details, and the row's greet button greets the user. Every host-level callback passes
 * straight to the LookedView set through setWidgetView.
 */
package com.app.lookedmewidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.activity.base.ImageLoader2;
import com.app.activity.form.UserListParam;
import com.app.activity.presenter.Presenter;
import com.app.model.form.FeedParam;
import com.app.model.protocol.bean.UserSimpleB;
import com.app.ui.BaseWidget;
import com.app.ui.WidgetView;
import com.jalbevel.main.activity.R;

import java.util.ArrayList;
import java.util.List;

/** The users its presenter loads (likes me or visitors), or a tip when the list is locked, refused or empty. */
public class LookedWidget extends BaseWidget implements LookedDataView {
	private LookedView view = null;
	private LookedPresenter presenter = null;
	private TextView tipView = null;
	private ImageLoader2 imageLoader = null;
	/**
	 * The rows the adapter shows. showUsers appends to this list, and nothing here removes
	 * entries.
	 */
	private final List<UserSimpleB> users = new ArrayList<UserSimpleB>();
	private final BaseAdapter adapter = new BaseAdapter() {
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
		public View getView(int position, View row, ViewGroup parent) {
			if (row == null) {
				// Rows are inflated once and then reused, so every field below is set again for
				// each position.
				row = View.inflate(getContext(), R.layout.item_lookedme, null);
			}
			final UserSimpleB user = users.get(position);
			((TextView) row.findViewById(R.id.txt_lookedme_name)).setText(user.getNickname());
			((TextView) row.findViewById(R.id.txt_lookedme_info)).setText(user.getAge() + "/" + user.getCountry());
			ImageView avatar = (ImageView) row.findViewById(R.id.img_lookedme_avatar);
			imageLoader.displayImage(user.getAvatar_url(), avatar);
			// The listener is replaced on every bind, so a reused row greets the user it now
			// shows.
			row.findViewById(R.id.img_lookedme_greet).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					presenter.greet(user.getId());
				}
			});
			return row;
		}
	};

	public LookedWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setWidgetView(WidgetView iview) {
		view = (LookedView) iview;
	}

	@Override
	public Presenter getPresenter() {
		if (presenter == null) {
			// Created once, on first request. loadData depends on this having run.
			presenter = new LookedPresenter(this);
		}
		return presenter;
	}

	@Override
	protected void initView() {
		setContentView(R.layout.widget_lookedme);
		imageLoader = new ImageLoader2(R.drawable.avatar_default);
		tipView = (TextView) findViewById(R.id.txt_lookedme_tip);
		ListView listView = (ListView) findViewById(R.id.lst_lookedme);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
				FeedParam form = new FeedParam();
				// position indexes users directly, so the list must have no header rows.
				form.setUserId(users.get(position).getId());
				toUserDetail(form);
			}
		});
	}

	@Override
	protected void loadData() {
		presenter.loadUsers();
	}

	@Override
	public void showLocked() {
		// The locked case reuses the tip view with the buy-VIP text.
		showTip(getString2(R.string.buy_vip_looked_me));
	}

	@Override
	public void showTip(String tip) {
		tipView.setText(tip);
		tipView.setVisibility(View.VISIBLE);
	}

	@Override
	public void showUsers(List<UserSimpleB> list) {
		// A null list and an empty list both show the no-data tip and leave the current rows
		// unchanged.
		if (list == null || list.isEmpty()) {
			showTip(getString2(R.string.txt_no_data));
		} else {
			// The ListView redraws only after notifyDataSetChanged is called.
			users.addAll(list);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void netUnable() {
		// This method and the ones after it forward to the host view, which setWidgetView must
		// have set first.
		view.netUnable();
	}

	@Override
	public void netUnablePrompt() {
		view.netUnablePrompt();
	}

	@Override
	public void startRequestData() {
		view.startRequestData();
	}

	@Override
	public void requestDataFinish() {
		view.requestDataFinish();
	}

	@Override
	public void requestDataFail(String msg) {
		view.requestDataFail(msg);
	}

	@Override
	public void shoeToast(String string) {
		view.shoeToast(string);
	}

	@Override
	public UserListParam getUserFrom() {
		return view.getUserFrom();
	}

	@Override
	public void greetSuccess(String msg) {
		view.greetSuccess(msg);
	}

	@Override
	public void greetFail(String msg) {
		view.greetFail(msg);
	}

	@Override
	public void toUserDetail(FeedParam form) {
		view.toUserDetail(form);
	}
}
