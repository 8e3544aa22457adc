/*
 * A plain screen that only sets the like-list title.
 */
package com.jalbevel.main.activity;

public class FeedsLikeListActivity extends PlainActivity {

	@Override
	protected void addViewAction() {
		super.addViewAction();
		setTitle(R.string.txt_likelist_title);
	}
}
