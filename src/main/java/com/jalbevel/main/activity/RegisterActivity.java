package com.jalbevel.main.activity;

/**
 * A plain screen with only the inherited title bar and back button.
 */
public class RegisterActivity extends PlainActivity {
}
