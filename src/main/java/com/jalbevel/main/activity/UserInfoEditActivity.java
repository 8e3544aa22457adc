/*
 * Edits one profile text chosen by the form's type, which indexes both KEYS and VIEWS. The
 * matching layout is inflated into the screen's container, the screen is titled, and the field is
 * filled with the current value. Saving posts a two-item String array on the default EventBus, so
 * the profile side must be subscribed to receive it.
 */
package com.jalbevel.main.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.app.activity.YFBaseActivity;
import com.app.newinterest.InterestForm;
import com.app.ui.BaseWidget;

import de.greenrobot.event.EventBus;

/**
 * Edits one text of the profile (form type 0 monologue, 1 region, 2 nickname); saving posts
 * {"monologue" | "region" | "nickname", text} to the profile and closes.
 */
public class UserInfoEditActivity extends YFBaseActivity {
	/**
	 * Key i must belong to row i of VIEWS; the type indexes both arrays.
	 */
	private static final String[] KEYS = {"monologue", "region", "nickname"};
	/**
	 * Each row holds the layout, the edit text id, the save button id and the title string, read
	 * below as ids[0] to ids[3].
	 */
	private static final int[][] VIEWS = {
			{R.layout.user_center_update_monologue, R.id.edittxt_user_info_monologue, R.id.btn_user_info_monologue_save, R.string.string_user_set_title_monologue},
			{R.layout.user_center_update_region, R.id.edittxt_user_info_region, R.id.btn_user_info_region_save, R.string.string_user_info_city},
			{R.layout.user_center_info_nickname, R.id.edittxt_user_info_new_nickname, R.id.btn_user_center_info_nickname, R.string.string_user_change_nick_name}};

	@Override
	protected BaseWidget onCreateWidget() {
		return null;
	}

	@Override
	protected void onAfterCreate(Bundle savedInstanceState) {
		super.onAfterCreate(savedInstanceState);
		InterestForm form = (InterestForm) getParam();
		// The form must be present and its type must be 0, 1 or 2. Otherwise this line or the
		// array lookup below throws.
		final int mark = form.getType();
		int[] ids = VIEWS[mark];
		// With attachToRoot true, the inflated views join the container, which lets the
		// findViewById calls below find the field and the button.
		getLayoutInflater().inflate(ids[0], (ViewGroup) findViewById(R.id.layout_user_info_edit), true);
		setTitle(ids[3]);
		final EditText edit = (EditText) findViewById(ids[1]);
		edit.setText(form.getExitedValue());
		findViewById(ids[2]).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Example: type 2 with "  Sky " typed posts {"nickname", "Sky"}. An all-blank
				// field is still posted, as an empty string.
				EventBus.getDefault().post(new String[] {KEYS[mark], edit.getText().toString().trim()});
				finish();
			}
		});
		showLeftBack();
	}
}
