/*
 * A dialog subclass that inflates an input layout and, on submit, passes the row position it was
 * built with and the current text to onSubmit.
 */
package com.app.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.base.library.R;

/** A dialog to write a text for a feed's row (a comment, or a translation request); submit hands it on. */
public abstract class ReviewDialog extends Dialog {
	private final int position;

	public ReviewDialog(int position, Activity activity) {
		super(activity);
		this.position = position;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Views exist only after onCreate, which runs when the dialog is first shown.
		setContentView(R.layout.dialog_review);
		final EditText text = (EditText) findViewById(R.id.edt_review);
		findViewById(R.id.btn_review_submit).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog stays open and the text may be empty; closing is left to onSubmit.
				onSubmit(position, text.getText().toString());
			}
		});
	}

	public abstract void onSubmit(int position, String content);
}
