package com.jalbevel.main.activity;

/**
 * A plain screen that sets its title after the inherited view action.
 */
public class SettingsActivity extends PlainActivity {

	@Override
	protected void addViewAction() {
		super.addViewAction();
		setTitle(R.string.usermain_setting_txt);
	}
}
