/*
 * Declares the host-screen callbacks LoginWidget forwards to: activity access, start process,
 * title visibility, failure and toast messages, and navigation.
 */
package com.app.login;

import android.app.Activity;

import com.app.model.StartProcess;
import com.app.ui.WidgetView;

public interface LoginView extends WidgetView {
    Activity getActivity();

    StartProcess getStartProcess();

    void hideTitle();

    void loginFail(String str);

    void sendIntent();

    void showTitle();

    void showToast(String str);

    void toFindPassword();

    void toRegister();
}
