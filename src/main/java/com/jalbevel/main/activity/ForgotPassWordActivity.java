/*
 * A plain screen with only the inherited title bar and back button.
 */
package com.jalbevel.main.activity;

public class ForgotPassWordActivity extends PlainActivity {
}
