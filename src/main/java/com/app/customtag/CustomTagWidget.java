/*
 * Hosts the custom tag editor. It reads a comma-separated value from the form supplied by the
 * widget view, splits it into a tag list and binds that list to a CustomTagAdapter, which shares
 * it. The add button appends an empty row while there are fewer than 20 tags. The check listener
 * highlights or dims the add button after each add and after each adapter data change.
 * setWidgetView must run before initViews, because initViews reads the form through it. loadTags
 * needs the views and text from initViews, and the add click needs the adapter and listener that
 * loadTags creates.
 */
package com.app.customtag;

import android.app.Activity;
import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.app.activity.presenter.Presenter;
import com.app.newinterest.InterestForm;
import com.app.resources.AppResources;
import com.app.ui.BaseWidget;
import com.app.ui.WidgetView;
import com.app.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

public class CustomTagWidget extends BaseWidget {
	private NoScrollListView tagList;
	private CustomTagAdapter adapter;
	private TextView addButton;
	private List<String> tags = new ArrayList<String>();
	private String tagsText;
	private String[] tagArray;

	private CustomTagView widgetView;

	@Override
	protected void initViews() {
		setContentLayout(AppResources.LayoutRes.user_customtags_layout);
		tagList = (NoScrollListView) findViewById(AppResources.IdRes.lst_custom_tags);
		addButton = (TextView) findViewById(AppResources.IdRes.txt_custom_tag_add);
		// Kept as the raw source that loadTags splits into rows.
		tagsText = getForm().getExitedValue();

	}

	private InterestForm getForm() {
		return widgetView.getForm();
	}

	@Override
	public void setWidgetView(WidgetView iv) {
		this.widgetView = (CustomTagView) iv;
	}

	@Override
	protected void loadTags() {
		// With no saved value, one blank row is shown so there is always a field to type in.
		if (TextUtils.isEmpty(tagsText) || tagsText.length() <= 0) {
			tags.add("");
		} else {
			// String.split drops trailing empty strings, so "a,b," as produced by commitTags gives
			// two rows, "a" and "b".
			tagArray = tagsText.split(",");
			for (int i = 0; i < tagArray.length; i++) {
				tags.add(tagArray[i]);
			}
		}
		adapter = new CustomTagAdapter(getContext(), tags);
		tagList.setAdapter(adapter);
		// A row deleted in the list changes the count too.
		adapter.registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				// Uses whatever listener is assigned when the change happens; loadTags assigns it
				// just below.
				listener.onCheckChanged();
			}
		});
		setmOncheckChanged(new OnCheckChangedListener(){
			@Override
			public void onCheckChanged() {
				// Example: 19 tags highlights the button, while 20 or more dims it.
				if(tags!=null&&tags.size()<20){
					highlightAddButton();
				}else{
					dimAddButton();
				}
			}
		});
	}

	public OnCheckChangedListener listener;

	public void setmOncheckChanged(OnCheckChangedListener mOncheckChanged) {
		this.listener = mOncheckChanged;
	}

	@Override
	protected void setAddClickListener() {
		addButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(tags!=null&&tags.size()<20){
					// Appends at the end, the same as add("").
					tags.add(tags.size(), "");
					// notifyDataSetChanged below also fires the observer from loadTags, so the
					// check runs twice per add with the same result.
					listener.onCheckChanged();
					hideKeyboard();
					adapter.notifyDataSetChanged();
				}
			}
		});
	}

	protected void hideKeyboard() {
		InputMethodManager inputMethodManager = (InputMethodManager) getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Catches both a missing focused view and a context that is not an Activity, since the
		// cast and the getWindowToken call would otherwise throw.
		try {
			if (inputMethodManager.isActive()) {
				inputMethodManager.hideSoftInputFromWindow(
						((Activity) getContext()).getCurrentFocus()
								.getWindowToken(), 0); // 隐藏键盘
			}
		} catch (Exception e) {
			// 没有焦点视图时忽略
		}
	}

	public interface OnCheckChangedListener {
		void onCheckChanged();
	}

	@Override
	public Presenter getPresenter() {
		return null;
	}

	public CustomTagWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public CustomTagWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomTagWidget(Context context) {
		super(context);
	}

	public void commitTags() {
		// Requires loadTags to have run, since that is where the adapter is created.
		adapter.commitTags();
	}
	
	/**
	 * 当总数小于20时，高亮添加按钮
	 */
	private void highlightAddButton(){
		addButton.setTextColor(getResources().getColor(AppResources.ColorRes.commonality_colour));
		Drawable drawable= getResources().getDrawable(AppResources.DrawableRes.iv_add_press);
		addButton.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
	}
	/**
	 * 当总数达到20时，灰显添加按钮
	 */
	private void dimAddButton(){
		addButton.setTextColor(getResources().getColor(AppResources.ColorRes.color_press_txt));
		Drawable drawable= getResources().getDrawable(AppResources.DrawableRes.iv_add_normal);
		addButton.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
	}
}
