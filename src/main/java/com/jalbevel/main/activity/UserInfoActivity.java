/*
 * Hosts the profile-editing widget and opens the screens it asks for. The interest picker gets the
 * user data with the chosen ids and names. The regions screen and the single-text editor each get
 * an InterestForm built by editForm, holding the current value and a type mark. The title bar's
 * back button goes through the widget's key handling, so the on-screen and hardware back behave
 * the same.
 */
package com.jalbevel.main.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.app.activity.YFBaseActivity;
import com.app.model.form.FeedParam;
import com.app.model.protocol.UserEditeBackB;
import com.app.newinterest.InterestForm;
import com.app.ui.BaseWidget;
import com.app.userinfowidget.UserInfoView;
import com.app.userinfowidget.UserInfoWidget;

/** My profile editor. */
public class UserInfoActivity extends YFBaseActivity implements UserInfoView {
	private UserInfoWidget widget;

	@Override
	protected BaseWidget onCreateWidget() {
		widget = (UserInfoWidget) findViewById(R.id.widget_userinfo);
		widget.setWidgetView(this);
		widget.initWidget();
		return widget;
	}

	@Override
	protected void onAfterCreate(Bundle savedInstanceState) {
		super.onAfterCreate(savedInstanceState);
		setTitle(R.string.string_user_set_title_info);
		showLeftBack(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The event passed is null, so the back handling must work from the key code
				// alone.
				onKeyDownWidget(KeyEvent.KEYCODE_BACK, null);
			}
		});
	}

	@Override
	public FeedParam getForm() {
		return (FeedParam) getParam();
	}

	@Override
	public void toNewinterest(UserEditeBackB userInfo, String[] ids, String[] names) {
		InterestForm form = new InterestForm();
		form.setData(userInfo);
		form.setDatas(ids);
		form.setNames(names);
		goTo(NewInterestActivity.class, form);
	}

	@Override
	public void toSetRegions(String oftenRegions, int mark) {
		// The regions screen receives the same kind of form as the text editor: the current value
		// and the mark.
		goTo(OftenRegionsActivity.class, editForm(oftenRegions, mark));
	}

	@Override
	public void toMobologueOrRegionsOrNickName(String value, int mark) {
		// The mark picks the editor: UserInfoEditActivity reads 0 as monologue, 1 as region and 2
		// as nickname. Any other mark makes that screen throw.
		goTo(UserInfoEditActivity.class, editForm(value, mark));
	}

	/**
	 * setExitedValue carries the current text, and UserInfoEditActivity puts it into its field so
	 * editing starts from it.
	 */
	private InterestForm editForm(String value, int mark) {
		InterestForm form = new InterestForm();
		form.setExitedValue(value);
		form.setType(mark);
		return form;
	}
}
