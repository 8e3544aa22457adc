/*
 * Shows the private-message list through its widget and reloads it each time the screen resumes.
 * The top bar's right and left icons open the shake and friend-list screens. The widget calls back
 * here to open a chat or profile editing and to show progress while data loads.
 */
package com.jalbevel.main.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.app.activity.YFBaseActivity;
import com.app.message.sixinlist.PrivateMessageView;
import com.app.message.sixinlist.PrivateMessageWidget;
import com.app.model.ModelManager;
import com.app.model.form.FeedParam;
import com.app.model.dao.bean.ChatUserB;
import com.app.ui.BaseWidget;

public class MessageActivity extends YFBaseActivity implements PrivateMessageView{

	private PrivateMessageWidget messageWidget = null;
	
	@Override
	protected void onAfterCreate(Bundle savedInstanceState) {
		super.onAfterCreate(savedInstanceState);
		setTitle(R.string.message_title);
		// The activity registers itself with the model manager once it has been created.
		ModelManager.getInstance().register(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Depends on messageWidget having been set in onCreateWidget before the screen resumes.
		messageWidget.refresh();
	}
	
	@Override
	protected BaseWidget onCreateWidget() {
		messageWidget = (PrivateMessageWidget)findViewById(R.id.widget_message);
		messageWidget.setWidgetView(this);
		messageWidget.initWidget();
		return messageWidget;
	}
	@Override
	protected void addViewAction() {
		super.addViewAction();
		// Despite the method names, the right icon opens the shake screen and the left icon opens
		// the friend list.
		setRightPic(R.drawable.shake_left_onlie, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				goTo(ShakeActivity.class, null);
			}
		});
		setLeftPic(R.drawable.iv_message_top_right, new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				goTo(FriendListActivity.class, null);
			}
		});
	}


	@Override
	public Activity getActivity() {
		return this;
	}

	@Override
	public void goChatActivity(ChatUserB form) {
		// The chat user chosen in the list is passed as the chat screen's parameter.
		goTo(ChatActivity.class, form);
	}

	@Override
	public void startRequestData() {
		super.startRequestData();
		showProgress(R.string.string_user_get_phone_check_num, true);
	}
	
	@Override
	public void requestDataFinish() {
		super.requestDataFinish();
		hideProgress();
	}

	@Override
	public void toProfileEidt() {
		FeedParam form = new FeedParam();
		// The type value "2" is passed to the user-info screen through the form.
		form.setType("2");
		goTo(UserInfoActivity.class, form);
	}
}
