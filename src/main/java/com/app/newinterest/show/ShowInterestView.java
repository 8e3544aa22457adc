/*
 * Gives the selector its form and a way to close the screen.
 */
package com.app.newinterest.show;

import com.app.newinterest.InterestForm;
import com.app.ui.WidgetView;

public interface ShowInterestView extends WidgetView {
    InterestForm getForm();

    void finish();
}
