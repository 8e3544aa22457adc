/*
 * Robolectric tests that drive YuanFenActivity, the Search tab, against a local ApiServer whose
 * in-memory store each test fills or changes directly. The helpers log in through MainActivity,
 * reuse the intent of its tab "1", and wait until the progress bar hides. They then read rows
 * straight from the list adapter, pull the list and wait for the refresh to end, and pick values
 * in the condition wheels. Server work runs on its own threads, so every check of an asynchronous
 * result goes through TestApp.waitFor rather than a single read.
 */
package com.jalbevel.main.activity;

import static com.jalbevel.main.activity.TestApp.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.app.activity.YFBaseActivity;
import com.app.controller.AccountManager;
import com.app.model.form.FeedParam;
import com.google.gson.JsonParser;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import apiserver.ApiServer;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class YuanFenActivityTest {
	/**
	 * Set in setUp before each test; tests write to its store, and one test stops it to cut the
	 * network.
	 */
	private ApiServer server;

	@Before
	public void setUp() {
		server = TestApp.startServer();
	}

	/** Logs in, opens the Search tab from MainActivity's tab intent and waits for the first answer. */
	private ActivityController<YuanFenActivity> open(String user) {
		MainActivity main = TestApp.start(MainActivity.class, TestApp.login(user, user + "123"));
		Intent tab = shadowOf(shadowOf(main.getTabHost()).getSpecByTag("1")).getContentAsIntent();
		// setup() takes the activity through create, start and resume, so its first search request
		// has already been sent.
		ActivityController<YuanFenActivity> controller = Robolectric.buildActivity(YuanFenActivity.class, tab).setup();
		// pgb_wait turning GONE marks the first answer as handled; without this wait, the rows
		// read next would still be empty.
		TestApp.waitFor(() -> controller.get().findViewById(R.id.pgb_wait).getVisibility() == View.GONE);
		return controller;
	}

	private static PullToRefreshListView pull(Activity s) {
		return s.findViewById(R.id.prg_widget_yuanfen);
	}

	private static View row(Activity s, int position) {
		ListView list = pull(s).getListView();
		// Passing null as convertView asks the adapter for a new row built from its current data,
		// not a recycled on-screen one, so clicks on it reach that row's own listeners.
		return list.getAdapter().getView(position, null, list);
	}

	/** The nickname of each row, "ad" for an advert row. */
	private static String names(Activity s) {
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < pull(s).getListView().getAdapter().getCount(); i++) {
			View r = row(s, i);
			// Advert rows are told apart by having an iv_ad view, because they have no nickname
			// field.
			names.add(r.findViewById(R.id.iv_ad) != null ? "ad" : text(r, R.id.txt_online_username_1));
		}
		return String.join(",", names);
	}

	private static void refresh(Activity s, Mode from) {
		// The flag is true for a pull down from the start (reload) and false for a pull up from
		// the end (next page).
		TestApp.pull(s, pull(s).getListView(), from == Mode.PULL_FROM_START);
		TestApp.waitFor(() -> !pull(s).isRefreshing());
	}

	private static int bg(View v, int id) {
		// getCreatedFromResId gives the drawable resource the background was loaded from, so
		// states can be compared with R.drawable ids.
		return shadowOf(v.findViewById(id).getBackground()).getCreatedFromResId();
	}

	private static void addUser(ApiServer server, String json) {
		// Locks the same store object that the server holds while it answers a request, so this
		// write never lands in the middle of one.
		synchronized (server.getStore()) {
			server.getStore().addAccount(JsonParser.parseString(json).getAsJsonObject());
		}
	}

	private static void greet(ApiServer server, String from, String to) {
		synchronized (server.getStore()) {
			server.getStore().list("greets").add(JsonParser.parseString("{\"from\":\"" + from + "\",\"to\":\"" + to + "\",\"time\":1717100000000}"));
		}
	}

	/** Opens the option's wheel (once the options arrived), turns it to index and presses its OK. */
	private static void choose(Activity s, int option, int index) {
		// A one-element array lets the lambda hand back the dialog it found, since captured locals
		// must be effectively final.
		Dialog[] dialog = new Dialog[1];
		TestApp.waitFor(() -> {
			TestApp.click(s, option);
			dialog[0] = ShadowDialog.getLatestDialog();
			WheelView wheel = dialog[0].findViewById(R.id.wheelview_select);
			wheel.setCurrentItem(index);
			// Until the options arrive, the wheel cannot move to the index and keeps its old item;
			// the dialog is then dismissed so that the next poll opens a new one instead of
			// stacking dialogs.
			if (wheel.getCurrentItem() != index) {
				dialog[0].dismiss();
			}
			return wheel.getCurrentItem() == index;
		});
		// Pressed only once the wheel holds the index, so the pick goes through the dialog's own
		// OK handler.
		dialog[0].findViewById(R.id.btn_ok_dialog).performClick();
	}

	@Test
	public void listShowsUsersAndAdvertAndPages() {
		addUser(server, "{\"nickname\":\"Vera\",\"sex\":0,\"age\":22,\"country\":\"France\",\"vip\":true,\"albums\":[{},{}]}");
		for (int i = 0; i < 11; i++) {
			addUser(server, "{\"nickname\":\"U" + i + "\",\"sex\":1,\"age\":40,\"country\":\"France\"}");
		}
		YuanFenActivity s = open("anna").get();
		// The first page holds 10 users (the data file's Mei, Tom and Lucas, then Vera, then U0 to
		// U5 in the order they were added), with the advert ahead of them, making 11 rows.
		assertEquals("ad,Mei,Tom,Lucas,Vera,U0,U1,U2,U3,U4,U5", names(s));
		View mei = row(s, 1);
		assertEquals("31/|Japan|0", text(mei, R.id.txt_fav_age) + "|" + text(mei, R.id.txt_fav_country) + "|" + text(mei, R.id.txt_photo_num));
		assertEquals(R.drawable.online_woman, bg(mei, R.id.img_online_sex_1));
		assertEquals(R.drawable.online_man, bg(row(s, 2), R.id.img_online_sex_1));
		assertEquals(R.drawable.photo_default, shadowOf(((ImageView) mei.findViewById(R.id.img_online_avatar_1)).getDrawable()).getCreatedFromResId());
		assertEquals(View.GONE, mei.findViewById(R.id.img_is_vip).getVisibility());
		View vera = row(s, 4);
		assertEquals(View.VISIBLE, vera.findViewById(R.id.img_is_vip).getVisibility());
		assertEquals("2", text(vera, R.id.txt_photo_num));

		// A pull up appends the next page: U6 to U10, five users.
		refresh(s, Mode.PULL_FROM_END);
		assertTrue(names(s).endsWith("U5,U6,U7,U8,U9,U10"));
		refresh(s, Mode.PULL_FROM_END);
		assertEquals(s.getString(R.string.txt_no_data), ShadowToast.getTextOfLatestToast());
		// The third page is empty, so the no_data toast shows and the list keeps 1 advert + 15
		// users = 16 rows.
		assertEquals(16, pull(s).getListView().getAdapter().getCount());
		// A pull down reloads from page 1, dropping back to 11 rows.
		refresh(s, Mode.PULL_FROM_START);
		assertEquals(11, pull(s).getListView().getAdapter().getCount());
	}

	@Test
	public void failedAnswersReachTheHostAndHideTheProgress() {
		MainActivity main = TestApp.start(MainActivity.class, TestApp.login("anna", "anna123"));
		// Replacing the session id after login makes the server reject every request that needs a
		// session with "Please log in first".
		AccountManager.getRequestManager().setSid("expired");
		YuanFenActivity s = TestApp.start(YuanFenActivity.class, shadowOf(shadowOf(main.getTabHost()).getSpecByTag("1")).getContentAsIntent());
		TestApp.waitFor(() -> s.findViewById(R.id.pgb_wait).getVisibility() == View.GONE);
		assertEquals("Please log in first", ShadowToast.getTextOfLatestToast());
		// With the server stopped, the next request fails at the network level instead of getting
		// an error answer.
		server.stop();
		refresh(s, Mode.PULL_FROM_START);
		assertEquals(s.getString(R.string.string_user_net_error), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void conditionsFilterTheListAndBackKeepsIt() {
		YuanFenActivity s = open("anna").get();
		TestApp.click(s, R.id.btn_top_left_search);
		assertEquals(View.GONE, pull(s).getVisibility());
		assertEquals(View.VISIBLE, s.findViewById(R.id.layout_condition).getVisibility());
		choose(s, R.id.lin_search_sex, 2);
		// Back only closes the panel: the list stays as it was (Mei, a woman, still shows although
		// Male was picked), and no search is sent.
		TestApp.click(s, R.id.btn_left_top_back);
		assertEquals(View.VISIBLE, pull(s).getVisibility());
		assertEquals(View.GONE, s.findViewById(R.id.layout_condition).getVisibility());
		// Lets any pending work finish, so a search wrongly started by back would show in the
		// list.
		TestApp.settle();
		assertEquals("ad,Mei,Tom,Lucas", names(s));

		TestApp.click(s, R.id.btn_top_left_search);
		choose(s, R.id.lin_search_age, 2);
		choose(s, R.id.lin_search_country, 3);
		choose(s, R.id.lin_search_language, 2);
		View panel = s.findViewById(R.id.layout_condition);
		// Wheel indices 2, 3 and 2 give these texts, and the sex picked earlier stays in the
		// panel.
		assertEquals("26-30|United States|English|Male", text(panel, R.id.txt_search_age) + "|" + text(panel, R.id.txt_search_country)
				+ "|" + text(panel, R.id.txt_search_language) + "|" + text(panel, R.id.txt_search_sex));
		TestApp.click(s, R.id.btn_right_top_ok);
		assertEquals(View.VISIBLE, pull(s).getVisibility());
		assertEquals(View.GONE, s.findViewById(R.id.layout_condition).getVisibility());
		// Only Tom matches every condition.
		TestApp.waitFor(() -> names(s).equals("ad,Tom"));

		TestApp.click(s, R.id.btn_top_left_search);
		// Language index 3 matches nobody, so the list empties and the no_data toast appears.
		choose(s, R.id.lin_search_language, 3);
		TestApp.click(s, R.id.btn_right_top_ok);
		TestApp.waitFor(() -> s.getString(R.string.txt_no_data).equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("", names(s));
		// A pull up with nothing more to load ends at once, and a pull down still searches again.
		TestApp.pull(s, pull(s).getListView(), false);
		assertFalse(pull(s).isRefreshing());
		// Cleared so that the toast checked after the pull down must be a new one.
		ShadowToast.reset();
		refresh(s, Mode.PULL_FROM_START);
		assertEquals(s.getString(R.string.txt_no_data), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void greetIsRecordedOnceAndAMatchOpensItsPage() {
		YuanFenActivity s = open("anna").get();
		View mei = row(s, 1);
		mei.findViewById(R.id.img_greet_fav).performClick();
		// The icon changes right after the click, before any server answer.
		assertEquals(R.drawable.hi_click, bg(mei, R.id.img_greet_fav));
		// The greet toast uses a custom view, so its text is read from txt_toast_greet and not
		// from the toast message.
		TestApp.waitFor(() -> ShadowToast.getLatestToast().getView() != null);
		assertEquals(s.getString(R.string.txt_greet_send), text(ShadowToast.getLatestToast().getView(), R.id.txt_toast_greet));

		refresh(s, Mode.PULL_FROM_START);
		View again = row(s, 1);
		// After a reload the icon is still hi_click, so the greeted state comes from the server
		// data, not from the old row.
		assertEquals(R.drawable.hi_click, bg(again, R.id.img_greet_fav));
		again.findViewById(R.id.img_greet_fav).performClick();
		TestApp.waitFor(() -> "You have already greeted Mei".equals(ShadowToast.getTextOfLatestToast()));

		// Tom has already greeted anna, so greeting him back is a match, which opens an alert
		// dialog.
		row(s, 2).findViewById(R.id.img_greet_fav).performClick();
		TestApp.waitFor(() -> "Tom greeted you first: you match!".equals(ShadowToast.getTextOfLatestToast()));
		AlertDialog popup = ShadowAlertDialog.getLatestAlertDialog();
		popup.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Intent[] page = new Intent[1];
		TestApp.waitFor(() -> (page[0] = shadowOf(s).getNextStartedActivity()) != null);
		assertEquals(Intent.ACTION_VIEW, page[0].getAction());
		// uid 3 is Tom's account id.
		assertEquals("https://www.example.com/match?uid=3", page[0].getDataString());
	}

	@Test
	public void rowOpensDetailsWhichTheServerCountsAsAVisit() {
		YuanFenActivity s = open("anna").get();
		// Row 3 is Lucas (after the advert, Mei and Tom), whose user id is "4".
		row(s, 3).performClick();
		Intent details = shadowOf(s).getNextStartedActivity();
		assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
		assertEquals("4", ((FeedParam) details.getSerializableExtra(YFBaseActivity.PARAM)).getUserId());
		TestApp.start(DetailsActivity.class, details);
		// Opening the details sends user/detail with id "4"; the server records a visit from the
		// caller "1" only because the two ids differ.
		TestApp.waitFor(() -> server.getStore().visitors("4").contains("1"));
	}

	@Test
	public void notificationsTipAndPopup() {
		ActivityController<YuanFenActivity> controller = open("anna");
		YuanFenActivity s = controller.get();
		View tip = s.findViewById(R.id.view_notif_tip);
		// The tip shows once anna's notifications have been fetched.
		TestApp.waitFor(() -> tip.getVisibility() == View.VISIBLE);
		// Pausing the first activity puts the second, started with no intent, in front.
		controller.pause();
		YuanFenActivity other = TestApp.start(YuanFenActivity.class, null);
		TestApp.click(other, R.id.btn_right_top_tongzhi);
		assertEquals(View.GONE, other.findViewById(R.id.view_notif_tip).getVisibility());
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		ListView list = popup.getContentView().findViewById(R.id.lv_notifys);
		// One notification: Tom's greeting.
		assertEquals(1, list.getAdapter().getCount());
		View tom = list.getAdapter().getView(0, null, list);
		assertEquals("Tom greeted you", text(tom, R.id.txt_notify_name) + " " + text(tom, R.id.txt_notify_content));
		controller.resume();
		// Reading the notifications in the second activity also clears the tip of the first when
		// it resumes, so the read state is shared.
		assertEquals(View.GONE, tip.getVisibility());

		// Account "4" greets "1" (anna's id); the next reload must bring the tip back.
		greet(server, "4", "1");
		refresh(s, Mode.PULL_FROM_START);
		TestApp.waitFor(() -> tip.getVisibility() == View.VISIBLE);

		YuanFenActivity mei = open("mei").get();
		TestApp.click(mei, R.id.btn_right_top_tongzhi);
		// Mei has no notifications, so a toast replaces the popup.
		assertEquals(mei.getString(R.string.txt_not_notify), ShadowToast.getTextOfLatestToast());
	}
}
