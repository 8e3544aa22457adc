/*
 * Robolectric tests of DetailsActivity against the ApiServer from TestApp. Before each test the
 * server starts and the same account logs in. Each test edits the server's JSON store to set up a
 * case, then opens the screen for a user id (null for the signed-in account, which is "1" in the
 * store). It waits for the adapter's rows, clicks views in freshly built rows, and checks the
 * screens started, the toasts and the store. Row 0 is always the header, and adapter item 0 is row
 * 1.
 */
package com.jalbevel.main.activity;

import static com.jalbevel.main.activity.TestApp.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import apiserver.ApiServer;

import com.app.activity.PhotoActivity;
import com.app.activity.YFBaseActivity;
import com.app.model.form.FeedParam;
import com.app.model.params.PhotoParams;
import com.app.userdetail.UserDetailAdapter;
import com.app.util.ScreenUtils;
import com.app.util.UserClickSpan;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DetailsActivityTest {
	private ApiServer server;

	@Before
	public void setUp() {
		server = TestApp.startServer();
		// The intent returned by the login is not needed here; only the logged-in state is.
		TestApp.login("anna", "anna123");
	}

	/** The details of that user (null: mine), once the user and the feeds are shown. */
	private DetailsActivity open(String userId, int rows) {
		FeedParam form = new FeedParam();
		form.setUserId(userId);
		DetailsActivity a = TestApp.start(DetailsActivity.class, new Intent().putExtra(YFBaseActivity.PARAM, form));
		// Waits for an adapter, the given row count including the header, and row 1 of view type
		// 1, the feed layout. For example, 2 means the header plus one feed.
		TestApp.waitFor(() -> adapter(a) != null && adapter(a).getCount() == rows && adapter(a).getItemViewType(1) == 1);
		return a;
	}

	private static PullToRefreshListView pull(DetailsActivity a) {
		return (PullToRefreshListView) a.findViewById(R.id.prl_details);
	}

	private static UserDetailAdapter adapter(DetailsActivity a) {
		// The screen puts a new adapter on the list at every tab switch, so this always reads the
		// current one.
		return (UserDetailAdapter) pull(a).getListView().getAdapter();
	}

	private static View row(DetailsActivity a, int i) {
		ListView list = pull(a).getListView();
		// getView with no view to reuse builds a fresh row each time. A row fetched before a click
		// does not show what the click changed, which is why tests fetch rows again.
		return list.getAdapter().getView(i, null, list);
	}

	private static String opened(DetailsActivity a, Class<?> cls) {
		// Each call takes one intent off Robolectric's queue of started activities, so calls must
		// match the starts one to one.
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(cls.getName(), next.getComponent().getClassName());
		Object form = next.getSerializableExtra(YFBaseActivity.PARAM);
		// A FeedParam gives its user id. A PhotoParams gives the user id and index joined by "@",
		// so photo 5 of user "2" reads "2@5".
		return form instanceof FeedParam ? ((FeedParam) form).getUserId() : ((PhotoParams) form).getUserId()
				+ "@" + ((PhotoParams) form).getCurrentIndex();
	}

	private JsonObject feed(String id) {
		// Feed ids are read as 1-based positions in the store's feeds list, so this holds only
		// while entry n has id n.
		return server.getStore().list("feeds").get(Integer.parseInt(id) - 1).getAsJsonObject();
	}

	private static void toast(String text) {
		// Waits instead of checking once, because the toast appears only after the server answers.
		TestApp.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	private static void submitReview(String content) {
		// The review button and the translate actions both open this dialog, so the same helper
		// writes a comment or names a language.
		Dialog d = ShadowDialog.getLatestDialog();
		((EditText) d.findViewById(R.id.edt_review)).setText(content);
		d.findViewById(R.id.btn_review_submit).performClick();
	}

	@Test
	public void headerShowsTheUserAndPagesTheAlbum() {
		JsonArray albums = server.getStore().account("2").getAsJsonArray("albums");
		// Adds six entries with empty URLs. The test expects exactly six dots, so the account
		// starts with no album entries.
		for (int i = 0; i < 6; i++) {
			albums.add(JsonParser.parseString("{small_url:'',big_url:''}"));
		}
		DetailsActivity a = open("2", 2);
		View top = row(a, 0);
		assertEquals("Mei", text(top, R.id.tv_details_nickName));
		assertEquals("Mei", text(a.getWindow().getDecorView(), R.id.txt_top_center));
		assertEquals("Japan", text(top, R.id.txt_user_countrys));
		assertEquals(View.INVISIBLE, top.findViewById(R.id.img_isvip_user).getVisibility());
		assertEquals(View.VISIBLE, a.findViewById(R.id.btn_top_right).getVisibility());
		ViewGroup dots = (ViewGroup) top.findViewById(R.id.lin_points_home);
		assertEquals(6, dots.getChildCount());
		ViewGroup album = (ViewGroup) top.findViewById(R.id.lin_viewpager_home);
		// In the album layout, child 0 is the background, child 1 the pager and child 2 the more
		// button.
		ViewPager pager = (ViewPager) album.getChildAt(1);
		View more = album.getChildAt(2);
		// The more button shows only on the last page: hidden on page 4, shown on page 5 of pages
		// 0 to 5. The current page's dot alone uses the focused drawable.
		pager.setCurrentItem(4);
		assertEquals(View.GONE, more.getVisibility());
		pager.setCurrentItem(5);
		assertEquals(View.VISIBLE, more.getVisibility());
		assertEquals(R.drawable.home_point_focused, shadowOf(dots.getChildAt(5).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.home_point_normal, shadowOf(dots.getChildAt(4).getBackground()).getCreatedFromResId());
		more.performClick();
		// The more button opens the album at index 0, not at the page on screen.
		assertEquals("2@0", opened(a, UserPhotoActivity.class));
		((View) pager.getAdapter().instantiateItem(pager, 5)).performClick();
		assertEquals("2@5", opened(a, PhotoActivity.class));
		// A freshly built header row must bind a pager that still opens the photo at the tapped
		// index, here 0.
		ViewPager rebound = (ViewPager) ((ViewGroup) row(a, 0).findViewById(R.id.lin_viewpager_home)).getChildAt(1);
		((View) rebound.getAdapter().instantiateItem(rebound, 0)).performClick();
		assertEquals("2@0", opened(a, PhotoActivity.class));
		top.findViewById(R.id.img_details_avatar).performClick();
		// Tapping the avatar shows the full-screen avatar dialog.
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void feedsTabShowsTheFeedsAndOpensWhatTheyLeadTo() {
		DetailsActivity a = open("3", 2);
		View r = row(a, 1);
		assertEquals("Tom", text(r, R.id.txt_usersfeed_name));
		// The expected time comes from ScreenUtils.formatTime itself, so the check holds in any
		// locale or time zone.
		assertEquals(ScreenUtils.formatTime(1714100000000L), text(r, R.id.txt_usersfeed_time));
		assertEquals("Ran my first half marathon!", text(r, R.id.txt_usersfeed_context));
		assertEquals("Boston, United States", text(r, R.id.txt_position_userdetailesfeeds));
		// With few likes the count is hidden, and another user's feed has no delete button.
		assertEquals(View.GONE, r.findViewById(R.id.txt_zan_count).getVisibility());
		assertEquals(View.GONE, r.findViewById(R.id.img_delete_feed).getVisibility());
		GridView images = (GridView) r.findViewById(R.id.gv_usersfeeds_feedimg);
		// At a measured width of 700 pixels, the image grid lays out two columns.
		images.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY), 0);
		assertEquals(2, images.getNumColumns());
		// Image 1 opens PhotoActivity for the feed's owner at index 1.
		images.performItemClick(null, 1, 1);
		assertEquals("3@1", opened(a, PhotoActivity.class));
		GridView likes = (GridView) r.findViewById(R.id.gv_usersfeeds_zan);
		assertEquals(2, likes.getAdapter().getCount());
		// The liker at grid position 1 is user "2", whose details open.
		likes.performItemClick(null, 1, 1);
		assertEquals("2", opened(a, DetailsActivity.class));
		TextView comment = (TextView) ((ViewGroup) r.findViewById(R.id.lin_context_comment)).getChildAt(0);
		// A comment reads name, a full-width colon, then its text. The click span over the name
		// opens the commenter, user "1".
		assertEquals("Anna：Well done!", comment.getText().toString());
		((Spanned) comment.getText()).getSpans(0, 4, UserClickSpan.class)[0].onClick(comment);
		assertEquals("1", opened(a, DetailsActivity.class));
		r.findViewById(R.id.img_usersfeed_avatar).performClick();
		// The feed's own avatar opens its owner's details.
		assertEquals("3", opened(a, DetailsActivity.class));
	}

	@Test
	public void likeAndUnlikeChangeTheServerAndTheRow() {
		DetailsActivity a = open("3", 2);
		JsonArray likes = feed("2").getAsJsonArray("likes");
		// The signed-in account "1" already likes feed "2", so the first click unlikes it: "1"
		// leaves the store and the like grid drops from two to one. The second click likes it
		// again.
		row(a, 1).findViewById(R.id.btn_usersfeed_zan).performClick();
		// Item 0 is the feed shown in row 1.
		TestApp.waitFor(() -> !adapter(a).getListItem(0).is_like);
		assertFalse(likes.contains(new JsonPrimitive("1")));
		assertEquals(1, ((GridView) row(a, 1).findViewById(R.id.gv_usersfeeds_zan)).getAdapter().getCount());
		row(a, 1).findViewById(R.id.btn_usersfeed_zan).performClick();
		TestApp.waitFor(() -> adapter(a).getListItem(0).is_like);
		assertTrue(likes.contains(new JsonPrimitive("1")));
	}

	@Test
	public void likeCountAndMoreCommentsShowAboveTheirLimits() {
		JsonObject f = feed("2");
		// Each round adds one like and one comment by user "2" to feed "2".
		for (int i = 0; i < 99; i++) {
			f.getAsJsonArray("likes").add("x" + i);
			f.getAsJsonArray("comments").add(JsonParser.parseString("{id:" + (i + 2) + ",user_id:'2',user_nickname:'Mei',content:'c'}"));
			// After the ninth round (i == 8) the feed has its two starting likes plus nine, shown
			// as "11", and the more-comments link is still hidden.
			if (i == 8) {
				// A new screen is opened, because an open screen does not reread the store.
				View r = row(open("3", 2), 1);
				assertEquals("11", text(r, R.id.txt_zan_count));
				assertEquals(View.GONE, r.findViewById(R.id.txt_more_comment).getVisibility());
			}
		}
		DetailsActivity a = open("3", 2);
		View r = row(a, 1);
		// After all 99 rounds the feed has 101 likes, shown as "···" instead of a number, and the
		// more-comments link appears.
		assertEquals("···", text(r, R.id.txt_zan_count));
		assertEquals(View.VISIBLE, r.findViewById(R.id.txt_more_comment).getVisibility());
		r.findViewById(R.id.txt_zan_count).performClick();
		// The like count opens the like list.
		assertEquals(FeedsLikeListActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		r.findViewById(R.id.txt_more_comment).performClick();
		// More-comments opens the feed details with feed_id "2" as a plain extra.
		assertEquals("2", shadowOf(a).getNextStartedActivity().getStringExtra("feed_id"));
	}

	@Test
	public void feedsArePagedAndTheNoFeedRowShowsWhenNoneAreLeft() {
		JsonArray feeds = server.getStore().list("feeds");
		// User "3" now has feed "2" plus twelve new feeds with ids 10 to 21 and small created_at
		// values.
		for (int i = 0; i < 12; i++) {
			feeds.add(JsonParser.parseString("{id:'" + (10 + i) + "',user_id:'3',created_at:" + i
					+ ",content:'n',location:'',images:[],likes:[]}"));
		}
		// The first page shows 11 rows, the header and ten feeds. Pulling up brings the other
		// three, for 14 rows, and the last item, index 12, is id "10", which has the smallest
		// created_at.
		DetailsActivity a = open("3", 11);
		TestApp.pull(a, pull(a).getListView(), false);
		TestApp.waitFor(() -> adapter(a).getCount() == 14);
		assertEquals("10", adapter(a).getListItem(12).id);
		// Scrolled back up, the rows that come into sight are feed rows, not the header they pass.
		ListView list = pull(a).getListView();
		list.setSelection(1);
		TestApp.settle();
		assertEquals("Tom", text(list.getChildAt(0), R.id.txt_usersfeed_name));

		DetailsActivity mine = open(null, 2);
		View r = row(mine, 1);
		// On one's own details, each feed shows a delete button and the title bar's right button
		// is hidden.
		assertEquals(View.VISIBLE, r.findViewById(R.id.img_delete_feed).getVisibility());
		assertEquals(View.GONE, mine.findViewById(R.id.btn_top_right).getVisibility());
		r.findViewById(R.id.img_delete_feed).performClick();
		// Deleting the account's only feed leaves row 1 as view type 3, the no-feed row, and
		// removes feed "3" from the store.
		TestApp.waitFor(() -> adapter(mine).getItemViewType(1) == 3);
		assertFalse(feeds.toString().contains("\"id\":\"3\""));
	}

	@Test
	public void commentsAreWrittenDeletedAndTranslated() {
		DetailsActivity a = open("3", 2);
		row(a, 1).findViewById(R.id.btn_usersfeed_review).performClick();
		submitReview("Congrats");
		// The new comment follows the existing one, both in the adapter and in the store.
		TestApp.waitFor(() -> adapter(a).getListItem(0).feed_comments.size() == 2);
		assertEquals("Congrats", feed("2").getAsJsonArray("comments").get(1).getAsJsonObject().get("content").getAsString());

		ViewGroup comments = (ViewGroup) row(a, 1).findViewById(R.id.lin_context_comment);
		// A long click opens the comment menu. Translate then asks for a language through the
		// review dialog, and the answer comes back as a toast.
		comments.getChildAt(0).performLongClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.txt_comment_translate).performClick();
		submitReview("French");
		toast("Not translated into French (no translation service here): Well done!");

		comments.getChildAt(0).performLongClick();
		// Comment 0 belongs to the signed-in account, so deleting it works and leaves "Congrats"
		// as the first and only comment.
		ShadowDialog.getLatestDialog().findViewById(R.id.txt_comment_delete).performClick();
		TestApp.waitFor(() -> adapter(a).getListItem(0).feed_comments.size() == 1);
		assertEquals("Congrats", feed("2").getAsJsonArray("comments").get(0).getAsJsonObject().get("content").getAsString());
	}

	@Test
	public void othersCommentsOnOthersFeedsCannotBeDeletedAndBlankOnesNotTranslated() {
		// Gives feed "1", which belongs to user "2", a single blank comment by user "3", so the
		// signed-in account owns neither the feed nor the comment.
		feed("1").add("comments", JsonParser.parseString("[{id:1,user_id:'3',user_nickname:'Tom',content:' '}]"));
		DetailsActivity a = open("2", 2);
		View comment = ((ViewGroup) row(a, 1).findViewById(R.id.lin_context_comment)).getChildAt(0);
		comment.performLongClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.txt_comment_translate).performClick();
		// A blank comment is refused with the no-translation tip, before any language is asked
		// for.
		assertEquals(a.getString(R.string.txt_notranceform_tip), ShadowToast.getTextOfLatestToast());
		comment.performLongClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.txt_comment_delete).performClick();
		// Deleting is refused with a toast, and the store still holds the comment.
		toast("You cannot delete this comment");
		assertEquals(1, feed("1").getAsJsonArray("comments").size());
	}

	@Test
	public void feedTranslateShowsTheStandInAnswer() {
		DetailsActivity a = open("3", 2);
		row(a, 1).findViewById(R.id.btn_usersfeed_translation).performClick();
		// An empty language is still accepted, and the answer refers to "your language".
		submitReview("");
		toast("Not translated into your language (no translation service here): Ran my first half marathon!");
	}

	@Test
	public void detailsTabShowsTheProfileAndGiveVipIsUnpaid() {
		DetailsActivity a = open("3", 2);
		ViewGroup album = (ViewGroup) row(a, 0).findViewById(R.id.lin_viewpager_home);
		// User "3" has no album, so the pager is hidden and the background is the
		// userdetail_main_bg_man drawable.
		assertEquals(View.GONE, album.getChildAt(1).getVisibility());
		assertEquals(R.drawable.userdetail_main_bg_man, shadowOf(album.getChildAt(0).getBackground()).getCreatedFromResId());
		// The details tab rebuilds the adapter, so row 1 now uses the details layout.
		row(a, 0).findViewById(R.id.txt_user_detials).performClick();
		View d = row(a, 1);
		assertEquals("29", text(d, R.id.txt_age_detial));
		assertEquals("Engineer, runner, cook.", text(d, R.id.txt_dubai_detial));
		assertEquals(a.getString(R.string.txt_say_me), text(d, R.id.txt_made_love_detial));
		ViewGroup tags = (ViewGroup) d.findViewById(R.id.customhobbise_flowlayout);
		// Each custom tag is shown with one space on each side.
		assertEquals(" Calm ", ((TextView) tags.getChildAt(0)).getText().toString());
		assertEquals(2, ((ViewGroup) d.findViewById(R.id.exercise_flowlayout)).getChildCount());
		assertEquals(View.GONE, d.findViewById(R.id.lin_userdetails_music).getVisibility());
		assertEquals(1, ((GridView) d.findViewById(R.id.gv_userreceive_gift_detailes)).getAdapter().getCount());
		assertEquals(a.getString(R.string.details_view_vip_boy), text(d, R.id.txt_vip_content));
		d.findViewById(R.id.view_details_vip).performClick();
		// The VIP gift is refused as unpaid, and the account gains no "vip" field.
		toast("Payment required: the VIP gift for Tom is unpaid");
		assertFalse(server.getStore().account("3").has("vip"));
		row(a, 0).findViewById(R.id.txt_user_feed).performClick();
		// Switching back to feeds restores view type 1 in row 1.
		assertEquals(1, adapter(a).getItemViewType(1));
	}

	@Test
	public void ownDetailsHideGiveVipAndEmptySections() {
		DetailsActivity a = open(null, 2);
		row(a, 0).findViewById(R.id.txt_user_detials).performClick();
		View d = row(a, 1);
		// On one's own details the give-VIP view is hidden, and so is the empty received-gifts
		// section.
		assertEquals(View.GONE, d.findViewById(R.id.view_details_vip).getVisibility());
		assertEquals(View.GONE, d.findViewById(R.id.lin_userreceive_gift_detailes).getVisibility());
	}
}
