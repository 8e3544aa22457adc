/*
 * Supplies the InterestForm whose saved value the tag widget edits.
 */
package com.app.customtag;

import com.app.newinterest.InterestForm;
import com.app.ui.WidgetView;

public interface CustomTagView extends WidgetView {
	InterestForm getForm();
}
