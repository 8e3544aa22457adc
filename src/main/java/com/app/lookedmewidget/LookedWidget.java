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

import com.app.activity.YFBaseActivity;
import com.app.activity.base.ImageLoader2;
import com.app.activity.form.UserListParam;
import com.app.activity.presenter.Presenter;
import com.app.controller.AccountManager;
import com.app.controller.DataCallback;
import com.app.model.form.FeedParam;
import com.app.model.protocol.GreetP;
import com.app.model.protocol.SearchUsersP;
import com.app.model.protocol.bean.UserSimpleB;
import com.app.ui.BaseWidget;
import com.app.ui.WidgetView;
import com.jalbevel.main.activity.DetailsActivity;
import com.jalbevel.main.activity.R;

import java.util.ArrayList;
import java.util.List;

/** The users at the list address the host's param carries (likes me or visitors), locked unless it may be viewed. */
public class LookedWidget extends BaseWidget {
	private LookedView view = null;
	private Presenter presenter = null;
	private TextView tipView = null;
	private ImageLoader2 imageLoader = null;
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
				row = View.inflate(getContext(), R.layout.item_lookedme, null);
			}
			final UserSimpleB user = users.get(position);
			((TextView) row.findViewById(R.id.txt_lookedme_name)).setText(user.getNickname());
			((TextView) row.findViewById(R.id.txt_lookedme_info)).setText(user.getAge() + "/" + user.getCountry());
			ImageView avatar = (ImageView) row.findViewById(R.id.img_lookedme_avatar);
			imageLoader.displayImage(user.getAvatar_url(), avatar);
			row.findViewById(R.id.img_lookedme_greet).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					greet(user.getId());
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
			presenter = new Presenter() {
				@Override
				public void init() {
				}

				@Override
				public WidgetView getView() {
					return view;
				}
			};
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
				form.setUserId(users.get(position).getId());
				((YFBaseActivity) getContext()).goTo(DetailsActivity.class, form);
			}
		});
	}

	@Override
	protected void loadData() {
		UserListParam form = view.getUserFrom();
		boolean likeMe = form.getLikeMeUrl() != null;
		if (!(likeMe ? form.isCanViewLikeMe() : form.isCanViewVisitor())) {
			showTip(getString2(R.string.buy_vip_looked_me));
			return;
		}
		view.startRequestData();
		AccountManager.getRequestManager().getUsers(likeMe ? form.getLikeMeUrl() : form.getVisitorUrl(),
				new DataCallback<SearchUsersP>() {
					@Override
					public void dataCallback(SearchUsersP obj) {
						view.requestDataFinish();
						if (!presenter.checkCallbackData(obj, true)) {
							return;
						}
						if (obj.getError() != SearchUsersP.ErrorNone) {
							showTip(obj.getError_reason());
						} else if (obj.users == null || obj.users.isEmpty()) {
							showTip(getString2(R.string.txt_no_data));
						} else {
							users.addAll(obj.users);
							adapter.notifyDataSetChanged();
						}
					}
				});
	}

	private void showTip(String tip) {
		tipView.setText(tip);
		tipView.setVisibility(View.VISIBLE);
	}

	private void greet(String uid) {
		AccountManager.getRequestManager().greet(uid, new DataCallback<GreetP>() {
			@Override
			public void dataCallback(GreetP obj) {
				if (presenter.checkCallbackData(obj, true)) {
					if (obj.getError() == GreetP.ErrorNone) {
						view.greetSuccess(obj.getError_reason());
					} else {
						view.greetFail(obj.getError_reason());
					}
				}
			}
		});
	}
}
