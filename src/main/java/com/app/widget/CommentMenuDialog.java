/*
 * An untitled dialog with delete and translate entries for one comment. It captures the feed id,
 * the comment and its list index, so the subclass callbacks receive them unchanged.
 */
package com.app.widget;

import android.app.Dialog;
import android.view.View;
import android.view.Window;

import com.app.model.protocol.bean.FeedCommentsB;
import com.base.library.R;

/** The menu of a long-pressed comment (delete, translate); it shows itself at once. */
public abstract class CommentMenuDialog extends Dialog implements View.OnClickListener {
	private final String feedId;
	private final FeedCommentsB comment;
	private final int index;

	public CommentMenuDialog(String feedId, View anchor, FeedCommentsB comment, int index) {
		super(anchor.getContext());
		this.feedId = feedId;
		this.comment = comment;
		this.index = index;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_comment_menu);
		findViewById(R.id.txt_comment_delete).setOnClickListener(this);
		findViewById(R.id.txt_comment_translate).setOnClickListener(this);
		// The dialog is shown from the constructor, so creating an instance is enough to display
		// it.
		show();
	}

	@Override
	public void onClick(View v) {
		// The dialog closes before either callback runs; any click other than delete is treated as
		// translate.
		dismiss();
		if (v.getId() == R.id.txt_comment_delete) {
			onDelete(feedId, comment.id, index);
		} else {
			onTranslate(comment.content, comment.id, index);
		}
	}

	/** Deletes the comment (its id) shown at the list index. */
	public abstract void onDelete(String feedId, int commentId, int index);

	public abstract void onTranslate(String content, int commentId, int index);
}
