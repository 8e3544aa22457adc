/*
 * Subclasses fill in only the hooks they need and inflate their layout into this frame;
 * getPresenter is the only hook they must supply.
 */
package com.app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.app.activity.presenter.Presenter;

/**
 * A screen's content view. The widgets name the same hooks differently, so each name is declared
 * here with an empty body; initWidget() runs them once, after setWidgetView: the presenter, then
 * the views, then the listeners, then the data.
 */
public abstract class BaseWidget extends FrameLayout {

	public BaseWidget(Context context) {
		super(context);
	}

	public BaseWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BaseWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void initWidget() {
		// Called first so that a lazily built presenter exists before the view and listener hooks
		// that use it; the returned value is dropped.
		getPresenter();
		initView();
		// Both view hooks run before any listener hook, so listeners can find the views they
		// attach to.
		initViews();
		bindListeners();
		addListeners();
		initListener();
		setAddClickListener();
		// Data hooks run last, once views and listeners are in place; UserFeedsWidget starts its
		// first load here.
		initData();
		bindData();
		loadData();
		loadTags();
	}

	public abstract Presenter getPresenter();

	public void setWidgetView(WidgetView view) {
	}

	public void setContentView(int layoutRes) {
		// Inflates with attachToRoot true, so the layout's root becomes a child of this widget;
		// calling it twice adds two copies.
		LayoutInflater.from(getContext()).inflate(layoutRes, this, true);
	}

	/**
	 * Same as setContentView, under another name.
	 */
	public void setContentLayout(int layoutRes) {
		setContentView(layoutRes);
	}

	public void inflateLayout(int layoutRes) {
		setContentView(layoutRes);
	}

	public String getString2(int resId) {
		return getContext().getString(resId);
	}

	protected void initView() {
	}

	protected void initViews() {
	}

	protected void bindListeners() {
	}

	protected void addListeners() {
	}

	protected void initListener() {
	}

	protected void setAddClickListener() {
	}

	protected void initData() {
	}

	protected void bindData() {
	}

	protected void loadData() {
	}

	protected void loadTags() {
	}

	/**
	 * The life-cycle hooks do nothing here; the host has to forward them for a subclass override
	 * to run.
	 */
	public void onResume() {
	}

	public void onStop() {
	}

	public void onDestroy() {
	}

	public void onDetach() {
	}
}
