/*
 * Follows unread messages from the server to MainActivity's tab badge and to the chat list on
 * MessageActivity. loginMain waits until AccountManager reports anna's three seeded unread
 * messages before a test goes on. New messages are added to the server store under its lock, and
 * MessageManager.start() is then called to fetch them again. The chat list is driven through an
 * ActivityController, so pausing and resuming it shows when the list reloads.
 */
package com.jalbevel.main.activity;

import static com.jalbevel.main.activity.TestApp.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.app.activity.YFBaseActivity;
import com.app.controller.AccountManager;
import com.app.model.dao.bean.ChatUserB;
import com.app.model.form.FeedParam;
import com.app.msg.MessageManager;
import com.google.gson.JsonParser;

import apiserver.ApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {
	private ApiServer server;

	@Before
	public void setUp() {
		server = TestApp.startServer();
	}

	private MainActivity loginMain(String user) {
		// Each seed user's password is the name followed by 123.
		MainActivity main = TestApp.start(MainActivity.class, TestApp.login(user, user + "123"));
		// Anna has three unread messages in the seed data; waiting for that count means the first
		// fetch is done.
		TestApp.waitFor(() -> AccountManager.getInstance().getUnreadCount() == 3);
		return main;
	}

	/**
	 * The badge sits in the indicator view of tab "2", the messages tab.
	 */
	private static TextView badge(MainActivity main) {
		return (TextView) shadowOf(shadowOf(main.getTabHost()).getSpecByTag("2")).getIndicatorAsView().findViewById(R.id.txt_msgCount);
	}

	/** Mei sends Anna a new message; the app fetches the new messages again. */
	private void meiWrites() {
		// The server reads the store on its own threads, so changes hold its lock.
		synchronized (server.getStore()) {
			server.getStore().list("messages").add(JsonParser.parseString(
					"{\"id\":\"9\",\"from_id\":\"2\",\"to_id\":\"1\",\"content\":\"Tea?\",\"created_at\":1717300000000}"));
		}
		// New messages only show up after this fetch.
		MessageManager.getInstance().start();
	}

	@Test
	public void newMessagesReachMainActivityAndItsBadge() {
		MainActivity main = loginMain("anna");
		TextView badge = badge(main);
		// The badge shows the unread count with the normal background while it is small.
		TestApp.waitFor(() -> "3".equals(badge.getText().toString()));
		assertEquals(View.VISIBLE, badge.getVisibility());
		assertEquals(main.getDrawable(R.drawable.msg_badge_bg).getConstantState(), badge.getBackground().getConstantState());
		meiWrites();
		TestApp.waitFor(() -> "4".equals(badge.getText().toString()));
		synchronized (server.getStore()) {
			// Adds 120 messages (ids 10 to 129), bringing the unread count to 3 + 1 + 120 = 124.
			for (int i = 10; i < 130; i++) {
				server.getStore().list("messages").add(JsonParser.parseString(
						"{\"id\":\"" + i + "\",\"from_id\":\"2\",\"to_id\":\"1\",\"content\":\"Hi\",\"created_at\":1717300000000}"));
			}
		}
		MessageManager.getInstance().start();
		// The badge tops out at 99 and changes to the large background.
		TestApp.waitFor(() -> "99".equals(badge.getText().toString()));
		assertEquals(main.getDrawable(R.drawable.msg_badge_bg_large).getConstantState(), badge.getBackground().getConstantState());
	}

	@Test
	public void chatListOpensAChatAndMarksItRead() {
		MainActivity main = loginMain("anna");
		Intent tab = shadowOf(shadowOf(main.getTabHost()).getSpecByTag("2")).getContentAsIntent();
		// The messages tab intent is started through a controller so it can be paused and resumed
		// below.
		ActivityController<MessageActivity> controller = Robolectric.buildActivity(MessageActivity.class, tab).setup();
		ListView list = controller.get().findViewById(R.id.lst_message);
		// Two conversations: Lucas with one unread and Tom with two, adding up to the three
		// counted at login.
		assertEquals(2, list.getAdapter().getCount());
		View lucas = list.getAdapter().getView(0, null, list);
		assertEquals("Lucas|Hello from Recife!|1", text(lucas, R.id.txt_chat_name) + "|" + text(lucas, R.id.txt_chat_content) + "|" + text(lucas, R.id.txt_chat_unread));
		View tom = list.getAdapter().getView(1, null, list);
		assertEquals("Tom|Want to go for a run on Sunday?|2", text(tom, R.id.txt_chat_name) + "|" + text(tom, R.id.txt_chat_content) + "|" + text(tom, R.id.txt_chat_unread));

		// Opening Tom's chat passes his id, 3, and marks his two messages read, so the badge falls
		// from 3 to 1.
		list.performItemClick(tom, 1, 1);
		Intent chat = shadowOf(controller.get()).getNextStartedActivity();
		assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
		assertEquals("3", ((ChatUserB) chat.getSerializableExtra(YFBaseActivity.PARAM)).id);
		TestApp.waitFor(() -> "1".equals(badge(main).getText().toString()));

		// While the screen is paused, Mei's message raises the unread count to 2, and the list
		// only picks it up on resume, where Mei comes first as the newest of three rows.
		controller.pause();
		meiWrites();
		TestApp.waitFor(() -> AccountManager.getInstance().getUnreadCount() == 2);
		controller.resume();
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("Mei", text(list.getAdapter().getView(0, null, list), R.id.txt_chat_name));
	}

	@Test
	public void anotherAccountsEmptyListOffersTheProfileAndTitleBarOpensScreens() {
		loginMain("anna");
		// Logging in as mei switches the account, so a new MainActivity shows no badge and the
		// message list is empty.
		TestApp.login("mei", "mei123");
		assertEquals(View.GONE, badge(TestApp.start(MainActivity.class, null)).getVisibility());
		MessageActivity screen = TestApp.start(MessageActivity.class, null);
		assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_nullview).getVisibility());
		// The empty view's button opens UserInfoActivity with mei's own id, 2, as the target.
		TestApp.click(screen, R.id.btn_null_view);
		Intent next = shadowOf(screen).getNextStartedActivity();
		assertEquals(UserInfoActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("2", ((FeedParam) next.getSerializableExtra(YFBaseActivity.PARAM)).getTarget());
		// The title bar's right button opens ShakeActivity and its left one opens
		// FriendListActivity.
		TestApp.click(screen, R.id.btn_top_right);
		assertEquals(ShakeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		TestApp.click(screen, R.id.btn_top_left);
		assertEquals(FriendListActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}
}
