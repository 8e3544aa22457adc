/*
 * A plain screen that sets its title once the inherited view action has run.
 */
package com.jalbevel.main.activity;

public class CoinsActivity extends PlainActivity {

	@Override
	protected void addViewAction() {
		super.addViewAction();
		setTitle(R.string.usermain_jinbi_txt);
	}
}
