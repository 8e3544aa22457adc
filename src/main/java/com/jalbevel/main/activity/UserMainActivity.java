/*
 * Hosts the Me widget and carries out its requests: opening list and feed screens with the forms
 * it builds, showing progress during loads, sharing through the system chooser, and fetching a
 * picture. takePicture stores the callback and starts the album or camera app. onActivityResult
 * writes the image to one file in the cache directory and gives the stored callback its path.
 */
package com.jalbevel.main.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import com.app.activity.YFBaseActivity;
import com.app.activity.form.UserListParam;
import com.app.controller.DataCallback;
import com.app.model.form.FeedParam;
import com.app.ui.BaseWidget;
import com.app.userwidget.UserMainView;
import com.app.userwidget.UserMainWidget;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/** The Me tab: my data and the screens it opens. */
public class UserMainActivity extends YFBaseActivity implements UserMainView {
	/**
	 * The request codes tell onActivityResult where the image is: a content URI from the album, or
	 * a bitmap extra from the camera.
	 */
	private static final int REQUEST_ALBUM = 1;
	private static final int REQUEST_CAMERA = 2;
	private UserMainWidget widget = null;
	/**
	 * Set by takePicture and never cleared, so a later result goes to the latest caller.
	 */
	private DataCallback<String> pictureCallback = null;

	@Override
	protected BaseWidget onCreateWidget() {
		widget = (UserMainWidget) findViewById(R.id.widget_usermain);
		widget.setWidgetView(this);
		widget.initWidget();
		return widget;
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
	public void toMyAttention() {
		goTo(MyAttentionActivity.class, null);
	}

	@Override
	public void toLookedMe(UserListParam from) {
		goTo(LookedMeActivity.class, from);
	}

	@Override
	public void toLikeMe(UserListParam from) {
		goTo(LookedMeActivity.class, from);
	}

	@Override
	public void tomyFeed(FeedParam from) {
		goTo(MyFeedActivity.class, from);
	}

	@Override
	public void toMyFeedDetial(FeedParam from) {
		goTo(UserFeedDetailsActivity.class, from);
	}

	/** Offers album, camera or cancel; the picture comes back through onActivityResult. */
	@Override
	public void takePicture(DataCallback<String> callback) {
		// The callback is stored before the menu shows, because the answer arrives later in
		// onActivityResult.
		pictureCallback = callback;
		final Dialog menu = new Dialog(this);
		menu.requestWindowFeature(Window.FEATURE_NO_TITLE);
		menu.setContentView(R.layout.camera_pop_menu);
		View.OnClickListener listener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				menu.dismiss();
				if (v.getId() == R.id.btn_camera_pop_album) {
					// The album answer's data holds a content URI, which onActivityResult opens
					// through the content resolver.
					startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), REQUEST_ALBUM);
				} else if (v.getId() == R.id.btn_camera_pop_camera) {
					// Without EXTRA_OUTPUT the camera returns only a small bitmap in the "data"
					// extra, which is what onActivityResult reads.
					startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
				}
			}
		};
		menu.findViewById(R.id.btn_camera_pop_album).setOnClickListener(listener);
		menu.findViewById(R.id.btn_camera_pop_camera).setOnClickListener(listener);
		// Cancel matches neither id, so the listener only dismisses the menu.
		menu.findViewById(R.id.btn_camera_pop_cancel).setOnClickListener(listener);
		menu.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick, an answer with no intent, or no waiting callback ends here, and the
		// callback is not called.
		if (resultCode != RESULT_OK || data == null || pictureCallback == null) {
			return;
		}
		// The file name is always the same, so each picture overwrites the last. The callback gets
		// a path, not the image.
		File file = new File(getCacheDir(), "avatar.jpg");
		try {
			OutputStream out = new FileOutputStream(file);
			// A camera bitmap is re-encoded as JPEG at quality 90. An album pick is copied
			// unchanged, in whatever format it has.
			if (requestCode == REQUEST_CAMERA) {
				((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
			} else {
				InputStream in = getContentResolver().openInputStream(data.getData());
				byte[] buf = new byte[4096];
				// Copies in 4096-byte blocks until read returns -1 at the end of the stream.
				for (int n; (n = in.read(buf)) > 0;) {
					out.write(buf, 0, n);
				}
				in.close();
			}
			out.close();
		} catch (Exception e) {
			// Any failure to open, read or write shows the request-failure toast and leaves the
			// callback uncalled.
			showToast(R.string.error_request_fail);
			return;
		}
		pictureCallback.dataCallback(file.getPath());
	}

	@Override
	public void toShare(String shareContent, String shareUrl) {
		// Null or empty content falls back to the app's share text. The URL is added after a space
		// only when present: "Hi" and "u" give "Hi u", and "Hi" with no URL gives "Hi".
		String text = TextUtils.isEmpty(shareContent) ? getString(R.string.usermain_share_content) : shareContent;
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, TextUtils.isEmpty(shareUrl) ? text : text + " " + shareUrl);
		startActivity(Intent.createChooser(intent, getString(R.string.usermain_share_title)));
	}
}
