/*
 * Shows a user's feed list through the feeds widget and turns the widget's requests into
 * navigation. It opens the details, like-list and photo screens, the feed writer, and single-feed
 * details. Screens opened for a result use request code 1 for writing a feed and 0 for feed
 * details. Their results are forwarded to the widget, which can tell them apart by those codes.
 * The feed to show comes from the opening parameter through getDataForm.
 */
package com.jalbevel.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.app.activity.PhotoActivity;
import com.app.activity.YFBaseActivity;
import com.app.activity.presenter.Presenter;
import com.app.model.form.FeedParam;
import com.app.model.params.PhotoParams;
import com.app.ui.BaseWidget;
import com.app.userfeeds.widget.UserFeedsView;
import com.app.userfeeds.widget.UserFeedsWidget;

public class MyFeedActivity extends YFBaseActivity implements UserFeedsView{

	private UserFeedsWidget feedsWidget = null;

	@Override
	protected Presenter getPresenter() {
		// No presenter is supplied for this screen.
		return null;
	}
	

	@Override
	protected BaseWidget onCreateWidget() {
		feedsWidget = (UserFeedsWidget) findViewById(R.id.myfeeds_widget);
        feedsWidget.setWidgetView(this);
        feedsWidget.initWidget();
        return feedsWidget;
	}
	
	@Override
	protected void addViewAction() {
		super.addViewAction();
		setTitle(R.string.txt_my_feed);
		
		setRightPic(R.drawable.publish_feeds_main, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				toWriteFedd();
			}
		});
		
		 setLeftPic(R.drawable.back_arrow, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	


	public void toWriteFedd() {
		Intent intent = new Intent(this,UserWriteFeedsActivity.class);
    	// Request code 1 marks a result from the feed writer when it comes back through
    	// onActivityResult.
    	startActivityForResult(intent, 1);
	}

	
	@Override
	public void startRequestData() {
		super.startRequestData();
		showProgress(R.string.string_user_get_phone_check_num, true);
	}
	
	@Override
	public void netUnablePrompt() {
		super.netUnablePrompt();
		showToast(R.string.string_user_net_error);
	}
	
	@Override
	public void requestDataFinish() {	
		super.requestDataFinish();
		hideProgress();
	}


	@Override
	public void toDetailes(String id) {
		// Only the user id is set, so the details screen identifies the user by id alone.
		FeedParam form = new FeedParam();
		form.setUserId(id);
		goTo(DetailsActivity.class,form);
	}
	
	@Override
	public void toastMsg(String str) {
		showToast(str);
	}
	
	public void showNotify(View view) {
		
	}

	


	@Override
	public void notifyTipGone() {
		
	}

	@Override
	public void notifyTipVis() {
		
	}

	@Override
	public void toReport(FeedParam form) {
		
	}

	@Override
	public void toUserFeedDetails(String feed_id, int position) {
		Intent detailsIntent = new Intent(this,UserFeedDetailsActivity.class);
    	// The extra keys "feed_id" and "position" are what the details screen receives. Position
    	// identifies the list row the result refers to.
    	detailsIntent.putExtra("feed_id", feed_id);
    	detailsIntent.putExtra("position",position);
    	// Request code 0 marks a result from feed details.
    	startActivityForResult(detailsIntent, 0);
	}

	@Override
	public Activity getActivity() {
		return this;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The widget sees every key first, but its result is ignored. The base class then still
		// handles the key, so back still takes its usual effect.
		feedsWidget.onKeyDown(keyCode, event);
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void toLikeList(String feed_id) {
		FeedParam form = new FeedParam();
		form.setFeedId(feed_id);
		goTo(FeedsLikeListActivity.class, form);
	}

	@Override
	public void checkPhoto(PhotoParams form) {
		goTo(PhotoActivity.class, form);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Base handling runs first, then the widget receives the request code (0 or 1) with the
		// result data.
		feedsWidget.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public FeedParam getDataForm() {
		// The cast requires the opener to have passed a FeedParam; any other type throws
		// ClassCastException.
		FeedParam form = (FeedParam)getParam();
		return form;
	}

	@Override
	public void getPhoto(View vv) {
		
	}
}
