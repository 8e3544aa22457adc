/*
 * Reuses MyFeedActivity's feed list and replaces its view action with a title and a publish button
 * that calls toWriteFedd.
 */
package com.jalbevel.main.activity;

import android.view.View;

/** MainActivity's first tab: everyone's feeds, with the write button and no back button. */
public class UsersFeedsActivity extends MyFeedActivity {

	@Override
	protected void addViewAction() {
		setTitle(R.string.txt_usersfeeds_title);
		setRightPic(R.drawable.publish_feeds_main, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				toWriteFedd();
			}
		});
	}
}
