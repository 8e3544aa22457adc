/*
 * Lets the user pick interest tags, driven by the interest widget. Every exit through the back
 * arrow or the back key goes through PostFinish, which posts the current selection before closing.
 * The widget reads its starting form through getForm and asks this screen to open the tag-detail
 * or custom-tag screens.
 */
package com.jalbevel.main.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.app.activity.YFBaseActivity;
import com.app.model.protocol.ItemoptionB;
import com.app.newinterest.InterestForm;
import com.app.newinterest.InterestView;
import com.app.newinterest.NewInterestWidget;
import com.app.ui.BaseWidget;

public class NewInterestActivity extends YFBaseActivity implements InterestView{
	
	private NewInterestWidget interestWidget;
	
	@Override
	protected void onAfterCreate(Bundle savedInstanceState) {
		super.onAfterCreate(savedInstanceState);
		setTitle(getString(R.string.string_interest_custom_tag_title));
		showLeftBack(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				PostFinish();
				
			}
		});
	}
	
	public void PostFinish(){
		// The selection is posted before finish so it is sent on each exit path this screen
		// handles.
		interestWidget.postSelection();
		finish();
	}
	
	@Override
	protected BaseWidget onCreateWidget() {
		
		// The widget is looked up and initialized only once, even if this method is called again.
		if (interestWidget == null) {
			interestWidget = (NewInterestWidget) findViewById(R.id.widget_newinterest);
			interestWidget.setWidgetView(this);
			interestWidget.initWidget();
		}
		return interestWidget;
	}

	@Override
	public void toMainChar(ItemoptionB ib,String exited,String title,int type) {
		// The item, its current value, title and type are packed into one form for the tag-detail
		// screen.
		InterestForm form = new InterestForm();
		form.setData(ib);
		form.setExitedValue(exited);
		form.setTitle(title);
		form.setType(type);
		goTo(ShowInterestActivity.class, form);
	}

	@Override
	public InterestForm getForm() {
		InterestForm cumForm=(InterestForm)getParam();
		// Without a parameter, the screen is asked to finish, but null is still returned, so
		// callers must handle null.
		if(cumForm==null){
			finish();
		}
		return cumForm;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled=false;
		// The back key is consumed here so it posts the selection instead of taking the default
		// back action.
		if(keyCode==KeyEvent.KEYCODE_BACK){
			PostFinish();
			handled=true;
		}else{
			handled=super.onKeyDown(keyCode, event);
		}
		return handled;
	}

	@Override
	public void toCustom_tag(String str_custom_tag) {
		InterestForm cumForm = new InterestForm();
		// Only the current custom tag text is passed to the custom-tag screen.
		cumForm.setExitedValue(str_custom_tag);
		goTo(CustomTagActivity.class, cumForm);
	}

}
