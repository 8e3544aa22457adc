/*
 * Edits up to five frequent regions, one per row, and returns them as one comma-joined string.
 * After setWidgetView, initViews binds the rows and reads the saved string from the form, and
 * loadData fills rows from it. The add button reveals a hidden row while the first row has text.
 * Delete buttons clear a row, and for rows two to five also hide it and lower regionCount. submit
 * gathers the non-empty rows, posts them on the default EventBus and asks the view to go back.
 */
package com.app.oftenregions;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.activity.presenter.Presenter;
import com.app.newinterest.InterestForm;
import com.app.ui.BaseWidget;
import com.app.ui.WidgetView;
import com.app.resources.AppResources.ColorRes;
import com.app.resources.AppResources.DrawableRes;
import com.app.resources.AppResources.IdRes;
import com.app.resources.AppResources.LayoutRes;
import com.app.resources.AppResources.StringRes;

import de.greenrobot.event.EventBus;

public class OftenRegionsWidget extends BaseWidget implements View.OnClickListener{
		private EditText editOne,editTwo,editThree, editFour,editFive;
		private ImageView delOneView , delTwoView , delThreeView , delFourView , delFiveView;
		private TextView addText;
		/**
		 * Counts rows added beyond the first. Add raises it and deleting rows two to five lowers
		 * it; restoring saved regions sets it to the rows restored beyond the first.
		 */
		private int regionCount = 0;
		private int maxRegionCount;
		private View itemOneLayout,itemTwoLayout,itemThreeLayout,itemFourLayout,itemFiveLayout;
		/**
		 * Saved comma-joined regions read from the form in initViews and restored into the rows by
		 * loadData.
		 */
		private String formRegions;
		private String[] regions;
		/**
		 * Cap on regionCount checked by the add button; a count of five is rolled back to four by
		 * updateVisibleItems.
		 */
		private final int maxRegions = 5;
		private OftenRegionsView view;
		/**
		 * Both row arrays are built only in restoreRegions, so they stay null when there is
		 * nothing to restore.
		 */
		private View[] itemLayouts;
		private EditText[] editTexts;
	public OftenRegionsWidget(Context context) {
		super(context);
	}

	  public OftenRegionsWidget(Context context, AttributeSet attrs) {
	        super(context, attrs);
	    }

	    public OftenRegionsWidget(Context context, AttributeSet attrs, int defStyle) {
	        super(context, attrs, defStyle);
	    }

	@Override
	protected void initViews() {
		setContentLayout(LayoutRes.widget_regions);
		itemOneLayout = findViewById(IdRes.layout_item_one);
		itemTwoLayout = findViewById(IdRes.layout_item_two);
		itemThreeLayout = findViewById(IdRes.layout_item_three);
		itemFourLayout = findViewById(IdRes.layout_item_four);
		itemFiveLayout = findViewById(IdRes.layout_item_five);
		delOneView = (ImageView)findViewById(IdRes.iv_del_one);
		delTwoView= (ImageView)findViewById(IdRes.iv_del_two);
		delThreeView= (ImageView)findViewById(IdRes.iv_del_three);
		delFourView= (ImageView)findViewById(IdRes.iv_del_four);
		delFiveView= (ImageView)findViewById(IdRes.iv_del_five);
		editOne = (EditText)findViewById(IdRes.edit_write_one);
		editTwo= (EditText)findViewById(IdRes.edit_write_two);
		editThree= (EditText)findViewById(IdRes.edit_write_three);
		editFour= (EditText)findViewById(IdRes.edit_write_four);
		editFive= (EditText)findViewById(IdRes.edit_write_five);
		addText= (TextView)findViewById(IdRes.txt_add);
		// view must already be set by setWidgetView, since getForm reads through it.
		maxRegionCount = getForm().getType();
		formRegions = getForm().getExitedValue();
	}
	private InterestForm getForm() {
		return view.getForm();
	}
	@Override
	public void setWidgetView(WidgetView widgetView) {
		view=(OftenRegionsView)widgetView;
	}
	@Override
	protected void loadData() {
		restoreRegions(formRegions);//把添加的地址加载
	 }

	@Override
	protected void bindListeners() {
		delOneView.setOnClickListener(this);
		delTwoView.setOnClickListener(this);
		delThreeView.setOnClickListener(this);
		delFourView.setOnClickListener(this);
		delFiveView.setOnClickListener(this);
		addText.setOnClickListener(this);
	}

	@Override
	public Presenter getPresenter() {
		return null;
	}
	
	public String getTitle() {
        return getResources().getString(StringRes.details_often_regions);
    }
	
	@Override
	public void onClick(View v) {
		if(v.getId()==IdRes.txt_add){
		//增加文本输入框
			if (!TextUtils.isEmpty(editOne.getText().toString().trim())&&regionCount<maxRegions) {
					++regionCount;
					updateVisibleItems(regionCount);
			}
		}else if(v.getId() == IdRes.iv_del_one){
		    //第一项不隐藏，只清空输入框的内容
			if (!editOne.getText().toString().trim().equals("")) {
				editOne.setText("");
			}
		}else if (v.getId() == IdRes.iv_del_two) {
			if(editTwo.getText().toString().trim().equals("")){
				itemTwoLayout.setVisibility(View.GONE);
			} else {
				editTwo.setText("");
				itemTwoLayout.setVisibility(View.GONE);
			}
			// Lowering the count lets a later add press reopen this row; with rows two and three
			// open at count 2, deleting row two leaves count 1, and the next add raises it to 2
			// and reopens row two first.
			--regionCount;
		}else if (v.getId() == IdRes.iv_del_three) { //删除地址
			if(editThree.getText().toString().trim().equals("")){
				itemThreeLayout.setVisibility(View.GONE);
		     }else {
		    	editThree.setText("");
				itemThreeLayout.setVisibility(View.GONE);
		     }
		    --regionCount;
		}else if (v.getId() == IdRes.iv_del_four) {
			
			if(editFour.getText().toString().trim().equals("")){
			   itemFourLayout.setVisibility(View.GONE);
		    }else {
			   editFour.setText("");
			   itemFourLayout.setVisibility(View.GONE);
		    }
		    --regionCount;
		}else if (v.getId() == IdRes.iv_del_five) {
			if(editFive.getText().toString().trim().equals("")){
				itemFiveLayout.setVisibility(View.GONE);
			}else {
		    	editFive.setText("");
			    itemFiveLayout.setVisibility(View.GONE);
		    }
		    --regionCount;
		}
	}
	/**
	 * A row of two to n deleted in the middle opens again first. Else a count of n reveals row
	 * n+1, but only when row n is visible, so rows open in order. For example, a count of 2 shows
	 * row three only if row two is showing. A count of 5 is rolled back to 4, so a fifth press
	 * changes nothing.
	 */
	private void updateVisibleItems(int regionCount)
	{ 
		View[] rows = {itemTwoLayout, itemThreeLayout, itemFourLayout, itemFiveLayout};
		// Checks rows two to n, the first n-1 entries of rows, and reopens only the first hidden
		// one; for a count of 3 it checks rows two and three.
		for (int i = 0; i < regionCount - 1; i++) {
			if (rows[i].getVisibility() != View.VISIBLE) {
				rows[i].setVisibility(View.VISIBLE);
				return;
			}
		}
		if (regionCount == 1) {
			itemTwoLayout.setVisibility(View.VISIBLE);
			highlightAddButton();
		} else if (regionCount == 2) {
			if (itemTwoLayout.getVisibility() == View.VISIBLE) {
				itemThreeLayout.setVisibility(View.VISIBLE);
			}
		} else if (regionCount == 3) {
			if (itemThreeLayout.getVisibility() == View.VISIBLE) {
				itemFourLayout.setVisibility(View.VISIBLE);
			}
		}
		else if (regionCount == 4) {
			if (itemFourLayout.getVisibility() == View.VISIBLE) {
				itemFiveLayout.setVisibility(View.VISIBLE);
			}
		}
		else if (regionCount == 5) {
			// The parameter shadows the field, so this. is needed to roll back the stored count.
			--this.regionCount;
		}
	}
	private void highlightAddButton() {
		addText.setTextColor(getResources().getColor(ColorRes.dating_mainColor));
		Drawable drawable = getResources().getDrawable(DrawableRes.iv_add_press);
		addText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
	}
	 
	 
	public void submit()
	{
		String one = editOne.getText().toString().trim();
		String two = editTwo.getText().toString().trim();
		String three = editThree.getText().toString().trim();
		String four = editFour.getText().toString().trim();
		String five = editFive.getText().toString().trim();
		// Deleted rows were cleared, so they add nothing, and joinRegions skips blank entries.
		regions = new String[]{one,two,three,four,five};
	    sendResult(joinRegions(regions));
	}
	public void sendResult(String regions) {
		/** 发消息 通知地址内容 */
		 EventBus.getDefault().post(new String[]{"2",regions});
		 finishPage();
	}
	public void finishPage() {
			view.back();
	}
	
	/**回显收集的绑定地址**/
	private void restoreRegions(String exitedValue){
		if (TextUtils.isEmpty(exitedValue) || exitedValue.length()<=0) {
			return;
		}
		// String.split drops trailing empty pieces, so one,two, gives two rows; the loop below
		// expects at most five pieces, one per row.
		String[] splits = exitedValue.split(",");
		
		editTexts = new EditText[]{editOne,editTwo,editThree,editFour,editFive};
		itemLayouts = new View[]{itemOneLayout,itemTwoLayout,itemThreeLayout,itemFourLayout,itemFiveLayout};
		for (int i = 0; i < splits.length; ++i) {
			editTexts[i].setText(splits[i]);
			editTexts[i].setSelection(editTexts[i].getText().length());
			itemLayouts[i].setVisibility(View.VISIBLE);
			highlightAddButton();
		}
		// Keeps the count in step with the rows shown; for one,two it is 1, so the next add press
		// shows row three.
		regionCount = splits.length - 1;
		return;
	}
	/**** 把非空地址用逗号拼接 ***/
	private String joinRegions(String[] regions) {
		if (regions.length == 0) {
			return "";
		}
		String result = "";
		if (regions != null && regions.length > 0) {
			for (int i = 0; i < regions.length; i++) {
				if(regions[i]!=null&&!"".equals(regions[i].trim())){
				// Each kept entry gets a trailing comma; for one, blank, three the result grows to
				// one,three, before the last comma is cut below.
				result += regions[i] + ",";
				}
			}
		}
		// Skipped when every entry was blank, so the result stays empty.
		if (result.length() > 0) {
			result = result.substring(0, result.length() - 1);
		}
		return result;
	}
}
