/*
 * Lets the regions widget read the form it edits and close its page.
 */
package com.app.oftenregions;

import com.app.newinterest.InterestForm;
import com.app.ui.WidgetView;

public interface OftenRegionsView extends WidgetView{

   void back();
   InterestForm getForm();
}
