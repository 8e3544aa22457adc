/*
 * A screen with just the title bar and back button it inherits; it adds nothing of its own.
 */
package com.jalbevel.main.activity;

public class ChatActivity extends PlainActivity {
}
