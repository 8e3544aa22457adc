/*
 * A PlainActivity screen titled with the VIP string after the inherited view setup.
 */
package com.jalbevel.main.activity;

public class VipActivity extends PlainActivity {

	@Override
	protected void addViewAction() {
		super.addViewAction();
		setTitle(R.string.usermain_vip_txt);
	}
}
