/*
 * Tests the Me tab: the counts and flags it loads for the logged-in account, avatar upload, the
 * screens its rows open with their parameters, and the likes-me and visitors lists behind a VIP
 * check. setUp keeps account "1" from the new server's store, so tests can change it on the server
 * side. open() logs in, builds the tab from MainActivity's own tab intent, and waits for the name
 * to load. Store changes show only after the screen asks again, on resume or on a newly started
 * screen.
 */
package com.jalbevel.main.activity;

import static com.jalbevel.main.activity.TestApp.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.activity.YFBaseActivity;
import com.app.activity.form.UserListParam;
import com.app.controller.AccountManager;
import com.app.controller.DataCallback;
import com.app.model.form.FeedParam;
import com.app.model.params.PhotoParams;
import com.app.model.protocol.UserDetailP;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nostra13.universalimageloader.core.ImageLoader;

import apiserver.ApiServer;

import java.io.File;
import java.io.Serializable;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserMainActivityTest {
	private ApiServer server;
	private JsonObject anna;

	@Before
	public void setUp() {
		server = TestApp.startServer();
		anna = server.getStore().account("1");
	}

	/** Logs in as anna and opens the Me tab from MainActivity's tab intent, waiting for my detail. */
	private ActivityController<UserMainActivity> open() {
		MainActivity main = TestApp.start(MainActivity.class, TestApp.login("anna", "anna123"));
		// Tab tag "3" holds the intent for this screen, so building from it gives the activity the
		// same extras MainActivity would.
		Intent tab = shadowOf(shadowOf(main.getTabHost()).getSpecByTag("3")).getContentAsIntent();
		ActivityController<UserMainActivity> c = Robolectric.buildActivity(UserMainActivity.class, tab).setup();
		TestApp.waitFor(() -> "Anna".equals(text(c.get(), R.id.txt_user_name)));
		return c;
	}

	private static int shown(Activity a, int id) {
		return a.findViewById(id).getVisibility();
	}

	/**
	 * Coins, my likes, likes of me and visitors, joined with "|".
	 */
	private static String counts(Activity a) {
		return text(a, R.id.txt_user_jinbi_num) + "|" + text(a, R.id.txt_mylike_num) + "|" + text(a, R.id.txt_likemy_num) + "|"
				+ text(a, R.id.txt_vistor_num);
	}

	@Test
	public void myDataIsShownAndReloadedOnEveryResume() {
		ActivityController<UserMainActivity> c = open();
		UserMainActivity me = c.get();
		assertEquals("0|1|2|0", counts(me));
		assertEquals(View.GONE, shown(me, R.id.img_isvip_usermain));
		assertEquals(View.VISIBLE, shown(me, R.id.img_photos_defu));
		assertEquals(View.GONE, shown(me, R.id.horizontallist_photo));
		assertEquals(View.GONE, shown(me, R.id.layout_cost_item));
		assertNull(((TextView) me.findViewById(R.id.txt_update_vip)).getCompoundDrawables()[2]);

		// Server-side changes: VIP, paid, cost display, 30 coins, two albums, and one visit from
		// account "4".
		anna.addProperty("vip", true);
		anna.addProperty("paid", true);
		anna.addProperty("is_display_cost", true);
		anna.addProperty("money_num", 30);
		anna.add("albums", JsonParser.parseString("[{\"small_url\": \"\"}, {\"small_url\": \"\"}]"));
		server.getStore().addVisit("1", "4");
		// Pause and resume trigger a reload. The answer is asynchronous, so the test waits on the
		// VIP badge before reading the rest.
		c.pause().resume();
		TestApp.waitFor(() -> shown(me, R.id.img_isvip_usermain) == View.VISIBLE);
		assertEquals("30|1|2|1", counts(me));
		assertEquals(View.GONE, shown(me, R.id.img_photos_defu));
		assertEquals(2, ((AdapterView<?>) me.findViewById(R.id.horizontallist_photo)).getAdapter().getCount());
		assertEquals(View.VISIBLE, shown(me, R.id.layout_cost_item));
		// VIP adds a right-hand drawable to the upgrade row.
		assertNotNull(((TextView) me.findViewById(R.id.txt_update_vip)).getCompoundDrawables()[2]);

		// The refresh broadcast is checked through the line the screen logs under tag "app".
		LocalBroadcastManager.getInstance(me).sendBroadcast(new Intent(AccountManager.getInstance().getRefreshAction()));
		TestApp.waitFor(() -> ShadowLog.getLogsForTag("app").stream().anyMatch(l -> l.msg.equals("onReceive = refresh2")));
	}

	@Test
	public void avatarPictureIsUploadedAndShownAndCancelUploadsNothing() throws Exception {
		UserMainActivity me = open().get();
		// Clears earlier launches, so the cancel check starts from an empty record.
		shadowOf(me).clearNextStartedActivities();
		TestApp.click(me, R.id.imgview_user_avatar);
		Dialog menu = ShadowDialog.getLatestDialog();
		menu.findViewById(R.id.btn_camera_pop_cancel).performClick();
		assertFalse(menu.isShowing());
		assertNull(shadowOf(me).getNextStartedActivityForResult());

		TestApp.click(me, R.id.imgview_user_avatar);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_camera_pop_album).performClick();
		ShadowActivity.IntentForResult pick = shadowOf(me).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		File picture = File.createTempFile("pick", ".jpg");
		Files.write(picture.toPath(), new byte[] {1, 2, 3});
		// Feeds the picker's result back as the URI of a three-byte file.
		shadowOf(me).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
		ImageView avatar = me.findViewById(R.id.imgview_user_avatar);
		TestApp.waitFor(() -> ImageLoader.getInstance().getLoadingUriForView(avatar) != null);
		String url = anna.get("avatar_url").getAsString();
		// The avatar loads from the stored avatar URL followed by "_". The uploaded bytes sit
		// under target/uploads, named after the last segment of that URL.
		assertTrue(ImageLoader.getInstance().getLoadingUriForView(avatar).startsWith(url + "_"));
		assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(Path.of("target/uploads", url.substring(url.lastIndexOf('/') + 1))));
	}

	@Test
	public void itemsOpenTheirScreens() {
		anna.addProperty("share_content", "Meet Anna");
		anna.addProperty("share_url", "http://share.test/1");
		UserMainActivity me = open().get();
		// Each pair holds a view to touch and the activity it is expected to open.
		Object[][] items = {{R.id.layout_userinfo_items, UserInfoActivity.class}, {R.id.layout_userphoto_item, UserPhotoActivity.class},
				{R.id.img_photos_defu, UserPhotoActivity.class}, {R.id.layout_userfeed_item, MyFeedActivity.class},
				{R.id.lin_mylike_user, MyAttentionActivity.class}, {R.id.lin_likemy_user, LookedMeActivity.class},
				{R.id.lin_vistor_user, LookedMeActivity.class}, {R.id.layout_setting_item, SettingsActivity.class},
				{R.id.layout_update_vip, VipActivity.class}, {R.id.layout_jinbi_item, CoinsActivity.class},
				{R.id.layout_mygift_item, MyGiftsActivity.class}};
		List<Serializable> params = new ArrayList<Serializable>();
		// Each tapped by a finger on its middle.
		for (Object[] item : items) {
			TestApp.touch(me, me.findViewById((Integer) item[0]), 0);
			Intent next = shadowOf(me).getNextStartedActivity();
			assertEquals(((Class<?>) item[1]).getName(), next.getComponent().getClassName());
			// Params are kept in item order: index 2 is the photo placeholder, 3 the feed, 5 likes
			// me and 6 visitors.
			params.add(next.getSerializableExtra(YFBaseActivity.PARAM));
		}
		assertEquals("1", ((PhotoParams) params.get(2)).getUserId());
		assertEquals("1", ((FeedParam) params.get(3)).getUserId());
		UserListParam likeMe = (UserListParam) params.get(5);
		UserListParam visitors = (UserListParam) params.get(6);
		assertEquals("user/likes_me", likeMe.getLikeMeUrl());
		// The account is not VIP, so the likes-me list is not viewable, and the visitors param
		// carries only the visitor URL.
		assertFalse(likeMe.isCanViewLikeMe());
		assertEquals("user/visitors", visitors.getVisitorUrl());
		assertNull(visitors.getLikeMeUrl());

		TestApp.click(me, R.id.layout_share_item);
		Intent chooser = shadowOf(me).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		// The share text is the content, a space, then the URL.
		assertEquals("Meet Anna http://share.test/1", send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void likesMeRowsGreetAndOpenDetails() {
		// VIP lets the likes-me list show its rows.
		anna.addProperty("vip", true);
		UserMainActivity me = open().get();
		TestApp.click(me, R.id.lin_likemy_user);
		LookedMeActivity looked = TestApp.start(LookedMeActivity.class, shadowOf(me).getNextStartedActivity());
		ListView list = looked.findViewById(R.id.lst_lookedme);
		TestApp.waitFor(() -> list.getAdapter().getCount() == 2);
		View mei = list.getAdapter().getView(0, null, list);
		assertEquals("Mei", ((TextView) mei.findViewById(R.id.txt_lookedme_name)).getText().toString());
		assertEquals("31/Japan", ((TextView) mei.findViewById(R.id.txt_lookedme_info)).getText().toString());

		// A baseline count makes the wait end only on a new toast.
		int toasts = ShadowToast.shownToastCount();
		mei.findViewById(R.id.img_lookedme_greet).performClick();
		TestApp.waitFor(() -> ShadowToast.shownToastCount() > toasts);
		TextView greet = ShadowToast.getLatestToast().getView().findViewById(R.id.txt_toast_greet);
		// The first greeting shows a custom toast view. The second, below, shows a plain text
		// toast instead.
		assertEquals(looked.getString(R.string.txt_greet_send), greet.getText().toString());
		mei.findViewById(R.id.img_lookedme_greet).performClick();
		TestApp.waitFor(() -> ShadowToast.shownToastCount() > toasts + 1);
		assertEquals("You have already greeted Mei", ShadowToast.getTextOfLatestToast());

		// Row 1 opens details for user "3".
		shadowOf(list).performItemClick(1);
		Intent details = shadowOf(looked).getNextStartedActivity();
		assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
		assertEquals("3", ((FeedParam) details.getSerializableExtra(YFBaseActivity.PARAM)).getUserId());
	}

	@Test
	public void visitorsStayLockedUntilTheServerSaysVip() {
		// Logging in as "tom" and fetching the detail of user "1" gives that account the one
		// visitor asserted below; open() then logs in as "anna".
		TestApp.login("tom", "tom123");
		UserDetailP[] seen = new UserDetailP[1];
		AccountManager.getRequestManager().getUserDetail("1", new DataCallback<UserDetailP>() {
			@Override
			public void dataCallback(UserDetailP user) {
				seen[0] = user;
			}
		});
		TestApp.waitFor(() -> seen[0] != null);
		UserMainActivity me = open().get();
		assertEquals("1", text(me, R.id.txt_vistor_num));
		TestApp.click(me, R.id.lin_vistor_user);
		Intent intent = shadowOf(me).getNextStartedActivity();
		LookedMeActivity locked = TestApp.start(LookedMeActivity.class, intent);
		// Without VIP the screen shows the buy-VIP tip.
		assertEquals(me.getString(R.string.buy_vip_looked_me), text(locked, R.id.txt_lookedme_tip));

		UserListParam stale = (UserListParam) intent.getSerializableExtra(YFBaseActivity.PARAM);
		// With the flag set by hand in the intent, the server still refuses and the tip shows its
		// message.
		stale.setCanViewVisitor(true);
		intent.putExtra(YFBaseActivity.PARAM, stale);
		LookedMeActivity refused = TestApp.start(LookedMeActivity.class, intent);
		TestApp.waitFor(() -> shown(refused, R.id.txt_lookedme_tip) == View.VISIBLE);
		assertEquals("Only VIP members can see this list", text(refused, R.id.txt_lookedme_tip));

		// Once the account is VIP on the server, the same intent lists its one visitor.
		anna.addProperty("vip", true);
		ListView list = TestApp.start(LookedMeActivity.class, intent).findViewById(R.id.lst_lookedme);
		TestApp.waitFor(() -> list.getAdapter().getCount() == 1);
		assertEquals("Tom", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.txt_lookedme_name)).getText().toString());
	}
}
