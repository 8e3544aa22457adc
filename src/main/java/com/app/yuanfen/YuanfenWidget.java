/*
 * Hosts a user list screen. It builds a pull-to-refresh list backed by YuanfenAdapter, swaps the
 * list for a search-condition panel, and collects age, country, language and sex filters through
 * wheel dialogs. The UserInfoModel presenter is created lazily in getPresenter and shared with the
 * adapter. Result callbacks such as getDataSuccess update the list and the refresh state, then
 * forward to the outer YuanfenBaseView given through setWidgetView. Search options arrive through
 * setSearchOptions and must be present before a dialog choice is applied. The notification button
 * and dot read their state from the presenter's app controller.
 */
package com.app.yuanfen;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.activity.presenter.Presenter;
import com.app.controller.AccountManager;
import com.app.model.protocol.EditListSexB;
import com.app.model.protocol.SearchOptionB;
import com.app.model.protocol.bean.EditListB;
import com.app.ui.BaseWidget;
import com.app.ui.WidgetView;
import com.app.util.ScreenUtils;
import com.app.widget.PopupDialog;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

public class YuanfenWidget extends BaseWidget implements View.OnClickListener,
		YuanfenView {

	/**
	 * The outer screen that most callbacks are forwarded to; it is set through setWidgetView, and
	 * getActivity, toasts and the failure callbacks go through it.
	 */
	private YuanfenBaseView view = null;
	private UserInfoModel presenter = null;
	private YuanfenAdapter adapter = null;
	private PullToRefreshListView listView = null;
	private ProgressBar progressBar = null;
	private TextView titleText = null;
	private RelativeLayout titleLayout = null;
	private View notifyTip = null;
	private Button backButton = null;
	private Button searchButton = null;
	private Button dialogOkButton = null;
	private Button notifyButton = null;
	private Button okButton = null;
	private FrameLayout notifyFrame = null;
	/**
	 * Set when the search button opens the condition panel and cleared by the OK button; read
	 * through getIsSearch.
	 */
	private boolean isSearch = false;
	private SearchOptionB searchOption = null;
	private List<EditListB> languageOptions = null;
	private List<EditListSexB> countryOptions = null;
	private List<EditListB> ageOptions = null;
	private List<EditListSexB> sexOptions = null;
	/**
	 * "empty" and -1 mark "no choice" for the string and integer filters; the OK button applies
	 * only filters that differ from these markers.
	 */
	private String selectedAge = "empty";
	private int selectedCountry = -1;
	private String selectedLanguage = "empty";
	private int selectedSex = -1;
	private View layoutCondition;
	private View dialogView = null;
	private Dialog dialog = null;
	private TextView ageText = null;
	private TextView countryText = null;
	private TextView languageText = null;
	private TextView sexText = null;
	private LinearLayout ageLayout = null;
	private LinearLayout countryLayout = null;
	private LinearLayout languageLayout = null;
	private LinearLayout sexLayout = null;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * The index last reported by the open wheel's change listener; the dialog's OK button uses it
	 * to pick from the matching option list.
	 */
	private int selectedIndex;

	public YuanfenWidget(Context context) {
		super(context);

	};

	public YuanfenWidget(Context context, AttributeSet attrs) {
		super(context, attrs);

	};

	public YuanfenWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

	};

	@Override
	protected void initView() {
		setContentLayout(R.layout.yuanfen_widget);
		searchButton = (Button) findViewById(R.id.btn_top_left_search);
		notifyFrame = (FrameLayout) findViewById(R.id.fra_right_top_tongzhi);
		titleText = (TextView) findViewById(R.id.txt_top_center);

		layoutCondition = findViewById(R.id.layout_condition);
		ageText = (TextView) findViewById(R.id.txt_search_age);
		countryText = (TextView) findViewById(R.id.txt_search_country);
		languageText = (TextView) findViewById(R.id.txt_search_language);
		sexText = (TextView) findViewById(R.id.txt_search_sex);
		ageLayout = (LinearLayout) findViewById(R.id.lin_search_age);
		countryLayout = (LinearLayout) findViewById(R.id.lin_search_country);
		languageLayout = (LinearLayout) findViewById(R.id.lin_search_language);
		sexLayout = (LinearLayout) findViewById(R.id.lin_search_sex);

		searchButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_search_online_ok));
		searchButton.setVisibility(View.VISIBLE);

		notifyButton = (Button) findViewById(R.id.btn_right_top_tongzhi);
		Drawable img = getDrawable2(R.drawable.img_tongzhi);
		notifyButton.setCompoundDrawables(img, null, null, null);
		notifyButton.setVisibility(View.VISIBLE);
		
		notifyFrame.setVisibility(View.VISIBLE);

		okButton = (Button) findViewById(R.id.btn_right_top_ok);
		titleText.setText(getResources().getString(R.string.txt_top_search));
		backButton = (Button) findViewById(R.id.btn_left_top_back);

		listView = (PullToRefreshListView) findViewById(R.id.prg_widget_yuanfen);
		// BOTH turns on pull-down refresh and pull-up loading, which the listener set in
		// addListeners handles.
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.setShowIndicator(false);
		// The adapter receives the presenter field as it is at this point, so getPresenter must
		// already have created the presenter.
		adapter = new YuanfenAdapter(listView.getListView(),
				getActivity(), presenter);
		listView.setAdapter(adapter);
		progressBar = (ProgressBar) findViewById(R.id.pgb_wait);

		// The title is looked up and set a second time, so the online title replaces the search
		// title set above.
		titleText = (TextView) findViewById(R.id.txt_top_center);
		titleText.setText(getResources().getString(R.string.txt_online_title));

		titleText.setVisibility(View.VISIBLE);

		titleLayout = (RelativeLayout) this.findViewById(R.id.title);

		
		notifyTip = this.findViewById(R.id.view_notif_tip);
	}

	/**
	 * Compound drawables are drawn only with explicit bounds; this sets them to 18 dp square, for
	 * example 54 px at a density of 3.
	 */
	public Drawable getDrawable2(int resId)

	{
		Drawable drawable = getResources().getDrawable(resId);
		drawable.setBounds(0, 0,
				(int) ScreenUtils.dip2px(getContext(), 18),
				(int) ScreenUtils.dip2px(getContext(), 18));
		return drawable;

	}
	@Override
	protected void loadData() {
		presenter.loadFirstPage();
	}

	@Override
	protected void addListeners() {

		searchButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		ageLayout.setOnClickListener(this);
		countryLayout.setOnClickListener(this);
		languageLayout.setOnClickListener(this);
		sexLayout.setOnClickListener(this);
		notifyButton.setOnClickListener(this);
		okButton.setOnClickListener(this);

		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				adapter.refresh();

			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

				// When loadMore returns false, the indicator is closed right away; otherwise it
				// stays until a result callback such as getDataSuccess or getDataFail calls
				// onRefreshComplete.
				if (!adapter.loadMore()) {
					listView.onRefreshComplete();
				}

			}
		});
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// The search button shows the condition panel in place of the list, hides the notification
		// controls and asks the presenter for search options.
		if (id == R.id.btn_top_left_search) {

			searchButton.setVisibility(View.GONE);
			notifyButton.setVisibility(View.GONE);
			notifyFrame.setVisibility(View.GONE);
			layoutCondition.setVisibility(View.VISIBLE);
			backButton.setVisibility(View.VISIBLE);
			okButton.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
			presenter.requestSearchOptions();
			isSearch = true;
		} else if (id == R.id.btn_right_top_ok) {

			// Filters still at their "no choice" markers are not sent to the presenter.
			if (!selectedAge.equals("empty")) {
				presenter.setAge(selectedAge);
			}
			if (selectedCountry != -1) {
				presenter.setCountryId(selectedCountry);
			}
			if (!selectedLanguage.equals("empty")) {
				presenter.setLanguage(selectedLanguage);
			}
			if (selectedSex != -1) {
				presenter.setSex(selectedSex);
			}
			// Any chosen filter clears the adapter's rows; if the presenter reports that it needs
			// clearing, its data is emptied as well and the list is redrawn before the first page
			// is loaded in search mode.
			if (!selectedAge.equals("empty") || selectedCountry != -1
					|| selectedSex != -1 || !selectedLanguage.equals("empty")) {
				adapter.clear();
			}
			if (presenter.needsClear()) {
				adapter.clear();
				presenter.clearData();
				adapter.notifyDataSetChanged();
			}

			presenter.setSearchMode(true);
			presenter.loadFirstPage();

			okButton.setVisibility(View.GONE);
			layoutCondition.setVisibility(View.GONE);
			backButton.setVisibility(View.GONE);
			notifyButton.setVisibility(View.VISIBLE);
			notifyFrame.setVisibility(View.VISIBLE);

			searchButton.setVisibility(View.VISIBLE);

			listView.setVisibility(View.VISIBLE);
			isSearch = false;

		} else if (id == R.id.btn_left_top_back) {
			// The back button closes the panel and shows the list again, without applying filters
			// or reloading.
			backButton.setVisibility(View.GONE);
			layoutCondition.setVisibility(View.GONE);
			notifyButton.setVisibility(View.VISIBLE);
			notifyFrame.setVisibility(View.VISIBLE);

			searchButton.setVisibility(View.VISIBLE);
			okButton.setVisibility(View.GONE);

			listView.setVisibility(View.VISIBLE);
		} else if (id == R.id.lin_search_age) {
			showOptionDialog("age");
		} else if (id == R.id.lin_search_country) {
			showOptionDialog("country");
		} else if (id == R.id.lin_search_language) {
			showOptionDialog("language");
		} else if (id == R.id.lin_search_sex) {
			showOptionDialog("sex");
		} else if (id == R.id.btn_right_top_tongzhi) {

			// The dot is hidden first; when showNotify returns false, a toast with the
			// no-notification text is shown instead.
			notifyTip.setVisibility(View.GONE);
			if (!presenter.getAppController().getNotifyManager().showNotify(titleLayout)) {
				view.showToast(getResources().getString(R.string.txt_not_notify));
			}

		}

	}

	@Override
	public Presenter getPresenter() {
		// Created on the first call and cached; the adapter and every presenter call in this class
		// use this one instance.
		if (presenter == null) {
			presenter = new UserInfoModel(this);
		}

		return presenter;
	}

	@Override
	public void netUnable() {
		// The failure callbacks close the pull-to-refresh indicator before forwarding to the outer
		// view, so a pull gesture does not stay in its refreshing state.
		listView.onRefreshComplete();
		view.netUnable();
	}

	@Override
	public void netUnablePrompt() {
		listView.onRefreshComplete();
		view.netUnablePrompt();
		hideProgress();

	}

	public void startRequestData() {
		view.startRequestData();

	}

	@Override
	public void getDataFail(String message) {
		listView.onRefreshComplete();
		view.getDataFail(message);
		hideProgress();

	}

	@Override
	public void getDataSuccess() {
		// The order matters: the indicator closes, the adapter copies the presenter's list, the
		// outer view is told, and the progress bar is hidden last.
		listView.onRefreshComplete();
		adapter.refreshData();
		view.getDataSuccess();
		hideProgress();

	}

	public void greetSuccess(String msg) {
		view.greetSuccess(msg);
	}

	public void greetFirst(String msg) {
		view.greetFirst(msg);
	}

	public void greetFail(String msg, String userId, ImageView imgGreetFav) {
		view.greetFail(msg, userId, imgGreetFav);
	}

	public void visite(String userId) {
		view.visite(userId);
	}

	@Override
	public void setWidgetView(WidgetView widgetView) {
		// The argument must be a YuanfenBaseView; any other type makes this cast throw
		// ClassCastException.
		view = (YuanfenBaseView) widgetView;
	}

	public void hideProgress() {
		progressBar.setVisibility(View.GONE);
	}

	@Override
	public void requestDataFail(String error) {
		view.requestDataFail(error);

		hideProgress();
		listView.onRefreshComplete();

	}

	@Override
	public void requestDataFinish() {
		view.requestDataFinish();

	}

	public void refreshList() {
		listView.setRefreshing(PullToRefreshBase.Mode.PULL_FROM_START);

	}

	@Override
	public void showNoData() {

		// Only the indicator is closed and a no-data toast is shown; the rows already in the
		// adapter are left as they are.
		listView.onRefreshComplete();
		view.showToast(getResources().getString(R.string.txt_no_data));

	}

	@Override
	public void onResume() {
		super.onResume();
		// On each resume the dot follows hasNewNotify, while updateNotifyTip uses the notify
		// manager's read state.
		if (presenter.getAppController().hasNewNotify()) {
			notifyTip.setVisibility(View.VISIBLE);
		} else {
			notifyTip.setVisibility(View.GONE);
		}
	}

	public void updateNotifyTip() {
		if (presenter.getAppController().getNotifyManager().isNotifyRead()) {
			notifyTip.setVisibility(View.GONE);
		} else {
			notifyTip.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void showToast(String message) {
		view.showToast(message);

	}

	public boolean getIsSearch() {
		return isSearch;
	}

	@Override
	public void setSearchOptions(SearchOptionB options) {
		searchOption = options;
		if (options != null) {
			languageOptions = options.getLanguage_options().getList();
			countryOptions = options.getCountry_id_options().getList();
			ageOptions = options.getAge_options().getList();
			sexOptions = options.getSex_options().getList();
		}
	}

	/**
	 * type must be "age", "country", "language" or "sex"; it chooses the wheel's InterestAdapter
	 * content and, on OK, which option list and presenter setter receive selectedIndex. Any other
	 * string just dismisses the dialog.
	 */
	public void showOptionDialog(final String type) {

		LayoutInflater inflater = LayoutInflater.from(getContext());
		dialogView = inflater.inflate(R.layout.souyuan_dialog, null);

		WheelView wheelview_select = (WheelView) dialogView
				.findViewById(R.id.wheelview_select);
		wheelview_select.setVisibleItems(2);
		wheelview_select.setViewAdapter(new InterestAdapter(getContext(),
				searchOption, type));
		wheelview_select.addChangingListener(new OnWheelChangedListener() {
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				selectedIndex = newValue;
			}
		});

		wheelview_select.setCurrentItem(1);

		dialogOkButton = (Button) dialogView.findViewById(R.id.btn_ok_dialog);
		dialog = new Dialog(getContext());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(dialogView);
		dialog.show();
		dialogOkButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				
				if (searchOption != null) {
					if (type.equals("age")) {
						// The wheel index is used directly as an index into the matching option
						// list, so that list must line up item for item with what InterestAdapter
						// shows for the same type.
						ageText.setText(ageOptions.get(selectedIndex).getName());
						selectedAge = ageOptions.get(selectedIndex).getId();
						// The choice is sent to the presenter right away and remembered, so the
						// panel's OK button sends it again.
						presenter.setAge(selectedAge);
					} else if (type.equals("country")) {
						countryText.setText(countryOptions.get(selectedIndex)
								.getName());
						selectedCountry = countryOptions.get(selectedIndex)
								.getId();
						presenter.setCountryId(selectedCountry);
					} else if (type.equals("language")) {
						languageText.setText(languageOptions
								.get(selectedIndex).getName());
						selectedLanguage = languageOptions.get(selectedIndex)
								.getId();
						presenter.setLanguage(selectedLanguage);
					} else if (type.equals("sex")) {
						sexText.setText(sexOptions.get(selectedIndex).getName());
						selectedSex = sexOptions.get(selectedIndex).getId();
						presenter.setSex(selectedSex);
					}
				}
				dialog.dismiss();
				
			}
		});
	}

	public Activity getActivity() {
		// Resolved through the outer view, so setWidgetView must have run first; initView builds
		// the adapter with this Activity.
		return view.getActivity();
	}

	public void showGreetNotify(final String showUrl) {

		PopupDialog.getInstance().show(1, "", "", "","");
		// Only confirming opens showUrl through the web manager; cancelling and item clicks do
		// nothing.
		PopupDialog.getInstance().setListener(new PopupDialog.Listener() {

			@Override
			public void onCancel() {

			}

			@Override
			public void onItemClick(int status, View v) {
			}

			@Override
			public void onConfirm() {

				AccountManager.getWebManager()
						.openUrl(showUrl);

			}
		});
	}

}
