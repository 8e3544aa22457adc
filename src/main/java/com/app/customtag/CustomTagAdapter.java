/*
 * Backs an editable list of tag rows, each an EditText with a delete icon, over a string list
 * passed in by the caller. Each keystroke writes the row's text back into that list at the
 * holder's current position. Delete removes a row and notifies observers, unless only one row is
 * left, in which case it just clears that row. commitTags joins the non-blank entries and posts
 * the result as a SelectionEvent on the EventBus.
 */
package com.app.customtag;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;

import com.app.resources.AppResources;
import com.app.util.SelectionEvent;

import java.util.ArrayList;
import java.util.List;

public class CustomTagAdapter extends BaseAdapter {
	private List<String> tags = new ArrayList<String>();
	/**
	 * Rebuilt from scratch on each commitTags call.
	 */
	private String joinedTags = "";
	private Context context;

	public CustomTagAdapter(Context context, List<String> list) {
		this.context = context;
		// Stored by reference, so edits and removals made here show up in the caller's list.
		this.tags = list;
	}

	@Override
	public int getCount() {
		return tags.size() == 0 ? 0 : tags.size();
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		// Rows are recycled, so views are looked up once and cached in a ViewHolder kept in the
		// view's tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					AppResources.LayoutRes.item_custom_tags, parent, false);
			holder.editText = (EditText) convertView
					.findViewById(AppResources.IdRes.edit_item_write);
			holder.deleteButton = (ImageView) convertView
					.findViewById(AppResources.IdRes.iv_item_del);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Refreshed on every bind, so the text watcher writes to the row a recycled view now shows
		// rather than the row it first showed.
		holder.position=position;
		holder.editText.setText(tags.get(position));
		// Puts the cursor after the existing text.
		holder.editText.setSelection(holder.editText.getText().length());
		holder.editText.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2,
					int arg3) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
					int arg3) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				tags.set(holder.position, s.toString());
			}
		});
		holder.deleteButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// At least one row always stays. With one row, clearing the text fires
				// afterTextChanged, which stores "" in the list.
				if (tags.size() > 1) {
					tags.remove(position);
					hideKeyboard(holder.editText);
					// Also reaches observers registered on this adapter, such as the widget's
					// count check.
					notifyDataSetChanged();
				} else {
					holder.editText.setText("");
				}
			}
		});

		return convertView;
	}

	public class ViewHolder {
		EditText editText;
		ImageView deleteButton;
		int position;
	}

	public void commitTags() {
		joinedTags = "";
		// If the list is null, no event is posted.
		if (tags != null) {
			for (int i = 0; i < tags.size(); i++) {
				// Blank or whitespace-only entries are skipped and each kept tag gets a trailing
				// comma: ["a", " ", "b"] gives "a,b,".
				if (tags.get(i) != null&&!"".equals(tags.get(i).trim())) {
					joinedTags += tags.get(i) + ",";
				}
			}
			// Posted even when every entry is blank, in which case the string is "".
			de.greenrobot.event.EventBus.getDefault().post(new SelectionEvent(joinedTags));
		}
	}

	protected void hideKeyboard(EditText editText) {
		InputMethodManager inputMethodManager = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The hide request is only sent while the input method is active.
		if (inputMethodManager.isActive()) {
			inputMethodManager.hideSoftInputFromWindow(
					editText.getWindowToken(), 0); // 隐藏键盘
		}
	}
}
