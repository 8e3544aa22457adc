/*
 * Lets the interest editor read its form and open either the option selector or the custom-tag
 * screen.
 */
package com.app.newinterest;

import com.app.model.protocol.ItemoptionB;
import com.app.ui.WidgetView;

public interface InterestView extends WidgetView {
    InterestForm getForm();

    void toMainChar(ItemoptionB items, String id, String title, int selectType);

    void toCustom_tag(String mTag);
}
