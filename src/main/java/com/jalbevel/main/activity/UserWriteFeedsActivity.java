/*
 * A feed editor driven by WriteFeedsPresenter. Tapping the location text checks GPS and asks the
 * presenter for an address, which comes back through showLocation. Publishing sends the typed text
 * and the last stored location. The presenter reports through the UserInfoCallback methods:
 * progress, toasts, the location settings screen, and postSuccess.
 */
package com.jalbevel.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.model.protocol.bean.FeedsB;
import com.app.writefeeds.UserInfoCallback;
import com.app.writefeeds.WriteFeedsPresenter;

/** Writes a feed: its text and, when asked for, the user's position; publishing closes it with RESULT_OK. */
public class UserWriteFeedsActivity extends PlainActivity implements UserInfoCallback {
	private WriteFeedsPresenter presenter = null;
	private EditText contentEdit = null;
	private TextView locationText = null;
	/**
	 * Stays empty until an address arrives, so a feed published without asking carries an empty
	 * location.
	 */
	private String location = "";

	@Override
	protected void onAfterCreate(Bundle savedInstanceState) {
		super.onAfterCreate(savedInstanceState);
		presenter = new WriteFeedsPresenter(this);
		setTitle(R.string.txt_feed_edit);
		contentEdit = (EditText) findViewById(R.id.edt_write_feeds);
		locationText = (TextView) findViewById(R.id.txt_write_location);
		locationText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// When the check fails, no address is requested.
				if (presenter.checkGpsEnabled()) {
					presenter.requestAddress();
				}
			}
		});
		findViewById(R.id.btn_write_publish).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The text is sent exactly as typed, without trimming, together with whatever
				// location is stored at that moment.
				presenter.publishFeed(contentEdit.getText().toString(), location);
			}
		});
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
	public void postSuccess(FeedsB feed) {
		showToast(R.string.post_feed_success);
		// The result is set before finish, so the screen that started this one for a result
		// receives RESULT_OK.
		setResult(RESULT_OK);
		finish();
	}

	@Override
	public void showLocation(String location) {
		// A null location clears the stored value and shows the position prompt again. A later
		// publish then carries no place.
		this.location = location == null ? "" : location;
		locationText.setText(location == null ? getString(R.string.txt_my_position) : location);
	}

	@Override
	public Activity getActivity() {
		return this;
	}

	@Override
	public void toSetting() {
		startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
	}

	@Override
	public void showsToast(String msg) {
		showToast(msg);
	}
}
