// Stand-in for Android-PickerView's time picker (not served by any registry): shows the SDK's DatePickerDialog and hands on the picked date.
package com.bigkoo.pickerview;

import android.app.DatePickerDialog;
import android.content.Context;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
	public enum Type {
		YEAR_MONTH_DAY
	}

	public interface OnTimeSelectListener {
		void onTimeSelect(Date date);
	}

	private final Context context;
	private int startYear = 1900;
	private int endYear = 2100;
	private Date time;
	private boolean cancelable = true;
	private OnTimeSelectListener listener;

	/** The dialog picks a date, whatever the type. */
	public TimePickerView(Context context, Type type) {
		this.context = context;
	}

	public void setRange(int startYear, int endYear) {
		this.startYear = startYear;
		this.endYear = endYear;
	}

	public void setTime(Date date) {
		time = date;
	}

	/** Cyclic wheels: the dialog has none. */
	public void setCyclic(boolean cyclic) {
	}

	public void setCancelable(boolean cancelable) {
		this.cancelable = cancelable;
	}

	public void setOnTimeSelectListener(OnTimeSelectListener listener) {
		this.listener = listener;
	}

	/** Shows the dialog at the set time, limited to the year range; the picked date becomes the next start. */
	public void show() {
		Calendar start = Calendar.getInstance();
		if (time != null) {
			start.setTime(time);
		}
		DatePickerDialog dialog = new DatePickerDialog(context, (view, year, month, day) -> {
			Calendar picked = Calendar.getInstance();
			picked.clear();
			picked.set(year, month, day);
			time = picked.getTime();
			if (listener != null) {
				listener.onTimeSelect(time);
			}
		}, start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
		Calendar bound = Calendar.getInstance();
		bound.clear();
		bound.set(startYear, Calendar.JANUARY, 1);
		dialog.getDatePicker().setMinDate(bound.getTimeInMillis());
		bound.set(endYear, Calendar.DECEMBER, 31);
		dialog.getDatePicker().setMaxDate(bound.getTimeInMillis());
		dialog.setCancelable(cancelable);
		dialog.show();
	}
}
