/*
 * Shows a user's photos in a swipeable pager and relays paging and loading state to a controller.
 * setWidgetView stores the controller, which supplies the photo params. loadData passes those
 * params to the presenter, builds the adapter around it and opens the pager at the saved index.
 * Page selections and network or request callbacks are forwarded unchanged to the controller.
 * Because loadData reads the presenter field directly, getPresenter must have created it before
 * loadData runs.
 */
package com.app.photo.user;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.app.activity.presenter.Presenter;
import com.app.model.params.PhotoParams;
import com.app.ui.BaseWidget;
import com.app.ui.WidgetView;
import com.photo.resources.R;

public class UserPhotoPagerWidget extends BaseWidget implements UserPhotoPagerView {
	
	private ViewPager pager = null ;
	
	private UserPhotoPagerPresenter presenter = null ;
	
	private UserPhotoPagerController pagerController = null ;
	
	private UserPhotoPagerAdapter adapter = null ;
	
	private PhotoParams photoForm = null ;
	
	public UserPhotoPagerWidget(Context context) {
		super(context);
	}

	 public UserPhotoPagerWidget(Context context, AttributeSet attrs) {
	        super(context, attrs);
	}

	public UserPhotoPagerWidget(Context context, AttributeSet attrs, int defStyle) {
	        super(context, attrs, defStyle);
	}

	@Override
	protected void initViews() {
		setContentLayout(R.layout.photo_pager_widget);		
		pager = (ViewPager) findViewById(R.id.vp_wdiget_photo_page);
	}

	@Override
	public void setWidgetView(WidgetView widgetView) {
		pagerController = (UserPhotoPagerController) widgetView ;
	}

	@Override
	protected void loadData() {
		photoForm = getPhotoForm() ;		
		presenter.setPhotoForm(photoForm);
		adapter = new UserPhotoPagerAdapter(getContext(), presenter) ;
		pager.setAdapter(adapter);
		adapter.refreshPhotos();
		int initPos = photoForm.getCurrentIndex();
		// The saved index counts only when it lies inside the adapter's count; otherwise the pager
		// stays on its first page and index 0 is reported, so index 5 with three photos reports 0.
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
				// Reports the newly selected page together with the presenter's current photo
				// count.
				pagerController.photoIndexChanged(index, presenter.getPhotoCount());
			}			
		});
	}

	@Override
	public Presenter getPresenter() {
		// Built on first call and then reused, so every caller and loadData share one presenter.
		if(null == presenter){
			presenter =  new UserPhotoPagerPresenter(this) ;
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
		// Removes the child views once the base class has finished its own cleanup.
		removeAllViews();
	}
}
