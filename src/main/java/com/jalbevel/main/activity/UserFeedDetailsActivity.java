/*
 * A plain screen that sets the feed-details title after the inherited view action.
 */
package com.jalbevel.main.activity;

public class UserFeedDetailsActivity extends PlainActivity {

	@Override
	protected void addViewAction() {
		super.addViewAction();
		setTitle(R.string.txt_feedsdetailes_title);
	}
}
