/*
 * Exercises the feed screens against a local API server: the everyone's-feeds tab, a single user's
 * paged list, liking, writing a feed with its place, and the location and error prompts. Each test
 * logs in as anna through setUp, opens activities through TestApp, and reads rows back from the
 * PullToRefreshListView adapter with the small helpers below. Server data is edited in place
 * through server.getStore() before a screen loads, and is read again afterwards to see what the
 * app sent. The latitude and longitude on AppModel are shared singleton state, so setUp blanks
 * them for each test.
 */
package com.jalbevel.main.activity;

import static com.jalbevel.main.activity.TestApp.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import apiserver.ApiServer;

import com.app.activity.PhotoActivity;
import com.app.activity.YFBaseActivity;
import com.app.model.AppModel;
import com.app.model.form.FeedParam;
import com.app.model.params.PhotoParams;
import com.app.model.protocol.bean.FeedsB;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProgressDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedsTest {
	/**
	 * Started fresh for each test; its store holds the seed feeds, users and likes that the
	 * assertions count on.
	 */
	private ApiServer server;
	/**
	 * The intent that login returns, used to start MainActivity in the tab test.
	 */
	private Intent main;

	@Before
	public void setUp() {
		server = TestApp.startServer();
		main = TestApp.login("anna", "anna123");
		// AppModel is a singleton that outlives a test, so a place found in one test would leak
		// into the next; noDeviceLocationToasts expects "" here.
		AppModel.getInstance().latitude = "";
		AppModel.getInstance().longitude = "";
	}

	/**
	 * Every helper goes through this one list id, so MyFeedActivity and UsersFeedsActivity must
	 * both lay out lst_user_feeds.
	 */
	private static PullToRefreshListView pull(Activity a) {
		return (PullToRefreshListView) a.findViewById(R.id.lst_user_feeds);
	}

	/**
	 * Reads the bean straight from the adapter, so fields such as is_like and like_users_num can
	 * be checked without drawing a row.
	 */
	private static FeedsB feed(Activity a, int i) {
		return (FeedsB) pull(a).getListView().getAdapter().getItem(i);
	}

	/**
	 * A null convertView makes the adapter build a fresh row from the current bean, so calling it
	 * again after a change shows the updated text.
	 */
	private static View row(Activity a, int i) {
		ListView list = pull(a).getListView();
		return list.getAdapter().getView(i, null, list);
	}

	/**
	 * Loading is asynchronous, so tests wait on the adapter count rather than asserting right
	 * after a screen starts.
	 */
	private static void waitCount(Activity a, int n) {
		TestApp.waitFor(() -> pull(a).getListView().getAdapter().getCount() == n);
	}

	/**
	 * MyFeedActivity takes the user whose feeds it lists as a FeedParam in the
	 * YFBaseActivity.PARAM extra.
	 */
	private MyFeedActivity myFeeds(String userId) {
		FeedParam form = new FeedParam();
		form.setUserId(userId);
		return TestApp.start(MyFeedActivity.class, new Intent().putExtra(YFBaseActivity.PARAM, form));
	}

	@Test
	public void everyonesFeedsTabListsNewestFirstAndOpensWhatAFeedLeadsTo() {
		MainActivity tabs = TestApp.start(MainActivity.class, main);
		// Tab "0" carries the intent MainActivity built for the everyone's-feeds screen; it is
		// started directly because the test host does not inflate tab content.
		UsersFeedsActivity a = TestApp.start(UsersFeedsActivity.class,
				shadowOf(shadowOf(tabs.getTabHost()).getSpecByTag("0")).getContentAsIntent());
		waitCount(a, 3);
		// The seed has three feeds and the list shows the highest id, the newest, at position 0.
		assertEquals("3 2 1", feed(a, 0).id + " " + feed(a, 1).id + " " + feed(a, 2).id);
		// Row 1 is feed 2, written by Tom (user 3) with two likes and at least two images.
		View r = row(a, 1);
		assertEquals("Tom", text(r, R.id.txt_usersfeed_nickname));
		assertEquals("Ran my first half marathon!", text(r, R.id.txt_usersfeed_content));
		assertEquals("Boston, United States", text(r, R.id.txt_usersfeed_location));
		assertEquals("2", text(r, R.id.txt_zan_count));
		((ViewGroup) r.findViewById(R.id.lin_usersfeed_images)).getChildAt(1).performClick();
		// Clicking the second image (child 1) opens PhotoActivity at index 1, so the viewer starts
		// on the tapped picture.
		Intent photo = shadowOf(a).getNextStartedActivity();
		assertEquals(PhotoActivity.class.getName(), photo.getComponent().getClassName());
		assertEquals(1, ((PhotoParams) photo.getSerializableExtra(YFBaseActivity.PARAM)).getCurrentIndex());
		r.findViewById(R.id.txt_zan_count).performClick();
		Intent likes = shadowOf(a).getNextStartedActivity();
		assertEquals(FeedsLikeListActivity.class.getName(), likes.getComponent().getClassName());
		assertEquals("2", ((FeedParam) likes.getSerializableExtra(YFBaseActivity.PARAM)).getFeedId());
		r.findViewById(R.id.img_usersfeed_avatar).performClick();
		Intent author = shadowOf(a).getNextStartedActivity();
		assertEquals(DetailsActivity.class.getName(), author.getComponent().getClassName());
		assertEquals("3", ((FeedParam) author.getSerializableExtra(YFBaseActivity.PARAM)).getUserId());
		// Position 1 and id 1 match the row taken above, so the details screen gets feed 2 and its
		// list position in plain extras.
		pull(a).getListView().performItemClick(r, 1, 1);
		Intent details = shadowOf(a).getNextStartedActivity();
		assertEquals(UserFeedDetailsActivity.class.getName(), details.getComponent().getClassName());
		assertEquals("2", details.getStringExtra("feed_id"));
		assertEquals(1, details.getIntExtra("position", -1));
	}

	@Test
	public void myFeedsListsOnlyTheUsersFeedsPageByPage() {
		JsonArray feeds = server.getStore().list("feeds");
		// Adds twelve feeds for user 3 with ids 10 to 21 and created_at 0 to 11, so with Tom's
		// seed feed 2 the user has thirteen.
		for (int i = 0; i < 12; i++) {
			feeds.add(JsonParser.parseString("{id:'" + (10 + i) + "',user_id:'3',created_at:" + i
					+ ",content:'n',location:'',images:[],likes:[]}"));
		}
		MyFeedActivity a = myFeeds("3");
		// Only ten arrive at first, so the first page holds ten: feed 2 sorts first, then ids 21
		// down to 13 at positions 1 to 9.
		waitCount(a, 10);
		assertEquals("2", feed(a, 0).id);
		assertEquals("13", feed(a, 9).id);
		// A pull with false fetches the next page here, as the count growing from 10 to 13 shows.
		TestApp.pull(a, pull(a).getListView(), false);
		waitCount(a, 13);
		// Ids 12, 11 and 10 are appended after the first page, keeping newest-first order across
		// pages.
		assertEquals("10", feed(a, 12).id);
		TestApp.pull(a, pull(a).getListView(), false);
		// A third pull with nothing left must not leave the refresh spinner running.
		assertFalse(pull(a).isRefreshing());
	}

	@Test
	public void likeAndUnlikeGoToTheServer() {
		// User 2 has one feed with one like; anna, user 1, has not liked it yet.
		MyFeedActivity a = myFeeds("2");
		waitCount(a, 1);
		// The click goes to the server, so the test waits for is_like to flip before reading the
		// count.
		row(a, 0).findViewById(R.id.img_usersfeed_zan).performClick();
		TestApp.waitFor(() -> feed(a, 0).is_like);
		assertEquals("2", feed(a, 0).like_users_num);
		// This is the live store array, so the same reference shows the removal after the unlike
		// below.
		JsonArray likes = server.getStore().list("feeds").get(0).getAsJsonObject().getAsJsonArray("likes");
		assertTrue(likes.contains(new JsonPrimitive("1")));
		row(a, 0).findViewById(R.id.img_usersfeed_zan).performClick();
		TestApp.waitFor(() -> !feed(a, 0).is_like);
		// The row is rebuilt after the unlike, so its count text drops back from 2 to 1.
		assertEquals("1", text(row(a, 0), R.id.txt_zan_count));
		assertFalse(likes.contains(new JsonPrimitive("1")));
	}

	@Test
	public void netFailureToasts() {
		// With the server down the first page request fails, and the list screen shows the
		// net-error string.
		server.stop();
		MyFeedActivity a = myFeeds("1");
		TestApp.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals(a.getString(R.string.string_user_net_error), ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Shadows the real LocationManager service so that GPS on or off and the last known fix are
	 * whatever the test sets.
	 */
	private LocationManager gps(boolean on, Location last) {
		LocationManager lm = (LocationManager) AppModel.getInstance().getContext().getSystemService(Context.LOCATION_SERVICE);
		shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
		shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, last);
		return lm;
	}

	@Test
	public void writtenFeedWithItsPlaceIsListedFirst() {
		MyFeedActivity my = myFeeds("1");
		waitCount(my, 1);
		// The write button starts UserWriteFeedsActivity for a result; that intent is replayed
		// below to bring the result back.
		my.findViewById(R.id.btn_top_right).performClick();
		Intent write = shadowOf(my).getNextStartedActivityForResult().intent;
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(42.3);
		here.setLongitude(-71.1);
		// The fix must be in place before the write screen starts, because the location click
		// reads the last known GPS location.
		gps(true, here);
		UserWriteFeedsActivity w = TestApp.start(UserWriteFeedsActivity.class, write);
		((EditText) w.findViewById(R.id.edt_write_feeds)).setText("Hello Boston");
		w.findViewById(R.id.txt_write_location).performClick();
		// The place name comes back asynchronously, so the test waits for the label to read Boston
		// before publishing.
		TestApp.waitFor(() -> text(w.getWindow().getDecorView(), R.id.txt_write_location).startsWith("Boston"));
		assertEquals("42.3", AppModel.getInstance().latitude);
		w.findViewById(R.id.btn_write_publish).performClick();
		TestApp.waitFor(w::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(w).getResultCode());
		// Robolectric does not pass the result from w to my on its own, so it is delivered by
		// hand; the list reloads and now has two feeds.
		shadowOf(my).receiveResult(write, Activity.RESULT_OK, null);
		waitCount(my, 2);
		assertEquals("Hello Boston", feed(my, 0).content);
		assertEquals("Boston, United States", feed(my, 0).location);
	}

	@Test
	public void gpsOffOffersTheSettings() {
		// With GPS off, the location click opens a dialog instead of looking for a fix.
		gps(false, null);
		UserWriteFeedsActivity w = TestApp.start(UserWriteFeedsActivity.class, new Intent());
		w.findViewById(R.id.txt_write_location).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The resource text is trimmed because the dialog message only has to start with it.
		assertTrue(shadowOf(dialog).getMessage().toString().startsWith(w.getString(R.string.tips_open_gps_meg).trim()));
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The button's handler is posted to the main looper, so it must be idled before the
		// settings intent appears.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(w).getNextStartedActivity().getAction());
	}

	@Test
	public void noDeviceLocationToasts() {
		// GPS is on but there is no fix, so the app toasts at once and closes its progress dialog
		// without setting a latitude.
		gps(true, null);
		UserWriteFeedsActivity w = TestApp.start(UserWriteFeedsActivity.class, new Intent());
		w.findViewById(R.id.txt_write_location).performClick();
		assertEquals(w.getString(R.string.tips_open_gps_fail), ShadowToast.getTextOfLatestToast());
		assertFalse(ShadowProgressDialog.getLatestDialog().isShowing());
		assertEquals("", AppModel.getInstance().latitude);
	}

	@Test
	public void serverErrorsShowTheirReason() {
		gps(true, null);
		// With a position of 0,0 the request reaches the server, and the place lookup fails with
		// the literal text below, not a string resource.
		AppModel.getInstance().latitude = "0";
		AppModel.getInstance().longitude = "0";
		UserWriteFeedsActivity w = TestApp.start(UserWriteFeedsActivity.class, new Intent());
		w.findViewById(R.id.txt_write_location).performClick();
		TestApp.waitFor(() -> "No known place near you".equals(ShadowToast.getTextOfLatestToast()));
		// After the failed lookup the user is not marked as having a position.
		assertFalse(AppModel.getInstance().getUser().is_position);
		// Publishing with an empty text box gets its own error toast, and the screen stays open.
		w.findViewById(R.id.btn_write_publish).performClick();
		TestApp.waitFor(() -> "Write something first".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(w.isFinishing());
	}
}
