/*
 * A plain screen that sets its title after the inherited view action.
 */
package com.jalbevel.main.activity;

public class MyGiftsActivity extends PlainActivity {

	@Override
	protected void addViewAction() {
		super.addViewAction();
		setTitle(R.string.usermain_mygift_txt);
	}
}
