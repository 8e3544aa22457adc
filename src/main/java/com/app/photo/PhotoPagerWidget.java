/*
 * Shows photos in a swipeable pager and relays paging and loading state to a controller.
 * setWidgetView stores the controller, which supplies the photo params. loadData hands those
 * params to the presenter, builds the adapter from it and starts on the saved index. Page
 * selections and network or request callbacks are passed on unchanged to the controller. loadData
 * reads the presenter field directly, so getPresenter must have created it first.
 */
package com.app.photo;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.app.activity.presenter.Presenter;
import com.app.model.params.PhotoParams;
import com.app.ui.BaseWidget;
import com.app.ui.WidgetView;
import com.photo.resources.R;

public class PhotoPagerWidget extends BaseWidget implements PhotoPagerView {
	
	private ViewPager pager = null ;
	
	private PhotoPagerPresenter presenter = null ;
	
	private PhotoPagerController pagerController = null ;
	
	private PhotoPagerAdapter adapter = null ;
	
	private PhotoParams photoForm = null ;
	
	public PhotoPagerWidget(Context context) {
		super(context);
	}

	 public PhotoPagerWidget(Context context, AttributeSet attrs) {
	        super(context, attrs);
	}

	public PhotoPagerWidget(Context context, AttributeSet attrs, int defStyle) {
	        super(context, attrs, defStyle);
	}

	@Override
	protected void initViews() {
		setContentLayout(R.layout.photo_pager_widget);		
		pager = (ViewPager) findViewById(R.id.vp_wdiget_photo_page);
	}

	@Override
	public void setWidgetView(WidgetView widgetView) {
		pagerController = (PhotoPagerController) widgetView ;
	}

	@Override
	protected void loadData() {
		photoForm = getPhotoForm() ;		
		presenter.setPhotoForm(photoForm);
		adapter = new PhotoPagerAdapter(getContext(), presenter) ;
		pager.setAdapter(adapter);
		adapter.refreshPhotos();
		int initPos = photoForm.getCurrentIndex();
		// The saved index is used only when it falls inside the adapter's count; otherwise the
		// pager stays on its first page and index 0 is reported, so index 3 with two photos
		// reports 0.
		if(initPos > -1 && initPos < adapter.getCount()){
			pager.setCurrentItem(initPos);
			photoIndexChanged(initPos, presenter.getPhotoCount());
		}else{
			photoIndexChanged(0, presenter.getPhotoCount());			
		}
	}

	@Override
	protected void bindListeners() {
		pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener(){
			@Override
			public void onPageScrollStateChanged(int arg0) {	
				
			}
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {		
				
			}
			@Override
			public void onPageSelected(int index) {	
				// Reports the newly selected page with the presenter's current photo count.
				pagerController.photoIndexChanged(index, presenter.getPhotoCount());
			}			
		});
	}

	@Override
	public Presenter getPresenter() {
		// Created on first call and then reused, so later calls return the same presenter that
		// loadData uses.
		if(null == presenter){
			presenter =  new PhotoPagerPresenter(this) ;
		}
		return presenter;
	}

	@Override
	public void netUnable() {
		pagerController.netUnable();
	}

	@Override
	public void netUnablePrompt() {
		pagerController.netUnablePrompt();		
	}

	@Override
	public void startRequestData() {
		pagerController.startRequestData();
	}

	@Override
	public void requestDataFinish() {
		pagerController.requestDataFinish();
	}

	@Override
	public void requestDataFail(String errorMessage) {
		pagerController.requestDataFail(errorMessage);
	}

	@Override
	public void photoIndexChanged(int index, int count) {
		pagerController.photoIndexChanged(index, count);
	}

	@Override
	public PhotoParams getPhotoForm() {
		return pagerController.getPhotoForm();
	}	
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Drops the child views after the base class has done its own cleanup.
		removeAllViews();
	}
}
