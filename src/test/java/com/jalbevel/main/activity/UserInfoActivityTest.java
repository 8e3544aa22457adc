/*
 * Exercises the profile editor and the screens it opens: pop-up pickers, the birthday dialog, the
 * languages dialog, the text editors, frequent regions and interests. Every test logs in and opens
 * the profile with open(), then changes values on screen. Where saving is checked, it presses back
 * and uses backAndSaved to wait until the new server's store holds the value. Child screens are
 * started from the intent the profile launched, and their results show on the profile at once,
 * before anything is saved.
 */
package com.jalbevel.main.activity;

import static com.jalbevel.main.activity.TestApp.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.app.activity.YFBaseActivity;
import com.app.model.form.FeedParam;

import com.google.gson.JsonElement;

import apiserver.ApiServer;

import java.time.Duration;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {
	private ApiServer server;

	@Before
	public void setUp() {
		server = TestApp.startServer();
	}

	/**
	 * The password is the user name plus "123". The id row getting text marks that the profile's
	 * data has arrived.
	 */
	private UserInfoActivity open(String user, FeedParam form) {
		TestApp.login(user, user + "123");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class);
		intent.putExtra(YFBaseActivity.PARAM, form);
		UserInfoActivity a = TestApp.start(UserInfoActivity.class, intent);
		TestApp.waitFor(() -> text(a, R.id.txt_user_info_id).length() > 0);
		return a;
	}

	/**
	 * Returns the intent the row launched, so the test can start that screen itself.
	 */
	private static Intent next(Activity a, int rowId) {
		TestApp.click(a, rowId);
		return shadowOf(a).getNextStartedActivity();
	}

	private String stored(String field) {
		// Locks the store because the server writes to it from its own thread. Account "1" is the
		// one logged in as "anna", and a missing field reads as "".
		synchronized (server.getStore()) {
			JsonElement value = server.getStore().account("1").get(field);
			return value == null ? "" : value.getAsString();
		}
	}

	/** Presses back on the profile and waits until the server holds the value. */
	private void backAndSaved(Activity a, String field, String value) {
		// Saving starts only after back and runs asynchronously, so the store is polled rather
		// than read once.
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(a.isFinishing());
		TestApp.waitFor(() -> value.equals(stored(field)));
	}

	private static ListView popupList() {
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		// Null while the latest pop-up is closed, which lets a test check that back dismissed it.
		return popup.isShowing() ? (ListView) popup.getContentView().findViewById(R.id.lst_multiple) : null;
	}

	private static void pick(ListView list, int position) {
		// No row view is passed, and the position doubles as the item id.
		list.performItemClick(null, position, position);
	}

	@Test
	public void loadFillsEveryRowAndScrollsToTarget() {
		FeedParam form = new FeedParam();
		// Type "2" makes the profile scroll to a target row once it has loaded, which shows after
		// a second of looper time.
		form.setType("2");
		UserInfoActivity a = open("mei", form);
		assertEquals("Mei", text(a, R.id.txt_user_info_nickname));
		assertEquals("158cm", text(a, R.id.txt_user_info_high));
		// This account has no weight set, so the row shows the default text.
		assertEquals(a.getString(R.string.string_user_info_default), text(a, R.id.txt_user_info_weight));
		assertEquals("Japanese", text(a, R.id.txt_user_info_kids));
		assertEquals(a.getString(R.string.string_custom_integrity_nums) + "25.0%", text(a, R.id.txt_user_info_aihao));
		ScrollView scroll = a.findViewById(R.id.scroll_view);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(scroll.getScrollY() > 0);
	}

	@Test
	public void selectPopupMarksCurrentValueAndBackClosesItFirst() {
		UserInfoActivity a = open("anna", null);
		TestApp.click(a, R.id.click_user_info_weight);
		ListView list = popupList();
		// There are 271 weight choices. Row 22 reads "52kg" and row 45 reads "75kg", so row n is n
		// + 30 kg. Row 22 is marked as the account's current weight.
		assertEquals(271, list.getAdapter().getCount());
		View row = list.getAdapter().getView(22, null, list);
		assertEquals("52kg", ((TextView) row.findViewById(R.id.txt_speak_item)).getText().toString());
		assertEquals(View.VISIBLE, row.findViewById(R.id.check_hobby_item).getVisibility());
		pick(list, 45);
		assertEquals("75kg", text(a, R.id.txt_user_info_weight));
		TestApp.click(a, R.id.click_user_info_weeding);
		pick(popupList(), 1);
		TestApp.click(a, R.id.click_user_info_high);
		// Back while the height pop-up is showing closes the pop-up and leaves the profile open.
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(null, popupList());
		assertFalse(a.isFinishing());
	}

	@Test
	public void birthdayPickerSetsRowAndPresenter() {
		UserInfoActivity a = open("anna", null);
		TestApp.click(a, R.id.click_user_info_birthday);
		DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(dialog.getDatePicker().getMaxDate());
		// The picker allows birthdays from 65 years ago up to 18 years ago, counted by year.
		assertEquals(Calendar.getInstance().get(Calendar.YEAR) - 18, c.get(Calendar.YEAR));
		c.setTimeInMillis(dialog.getDatePicker().getMinDate());
		assertEquals(Calendar.getInstance().get(Calendar.YEAR) - 65, c.get(Calendar.YEAR));
		// DatePicker counts months from zero, so month 4 is May and the row reads "1990-05-03".
		dialog.updateDate(1990, 4, 3);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestApp.waitFor(() -> "1990-05-03".equals(text(a, R.id.txt_user_info_birthday)));
		backAndSaved(a, "birthday", "1990-05-03");
	}

	@Test
	public void spokenLanguagesOverMaxToastOtherwiseSet() {
		UserInfoActivity a = open("anna", null);
		TestApp.click(a, R.id.click_user_info_language);
		Dialog dialog = ShadowDialog.getLatestDialog();
		ListView list = dialog.findViewById(R.id.select_list);
		View[] rows = new View[5];
		for (int i = 0; i < 5; i++) {
			rows[i] = list.getAdapter().getView(i, null, list).findViewById(R.id.cbx_item);
		}
		assertTrue(((CheckBox) rows[0]).isChecked());
		assertFalse(((CheckBox) rows[2]).isChecked());
		// Row 0 starts checked. After rows 2 and 3 are also checked, the toast names 3. The final
		// list, taken after unchecking row 0, still holds three languages, so at least four were
		// checked here and 3 is the limit.
		rows[2].performClick();
		rows[3].performClick();
		dialog.findViewById(R.id.btn_submit_select).performClick();
		assertEquals(a.getString(R.string.txt_chose_num) + 3 + a.getString(R.string.txt_chose_ge), ShadowToast.getTextOfLatestToast());
		assertTrue(dialog.isShowing());
		rows[0].performClick();
		dialog.findViewById(R.id.btn_submit_select).performClick();
		assertFalse(dialog.isShowing());
		// The row shows a trailing comma that the saved value drops.
		assertEquals("English,Japanese,Portuguese,", text(a, R.id.txt_user_info_kids));
		backAndSaved(a, "speaking", "English,Japanese,Portuguese");
	}

	@Test
	public void textEditorsReturnToProfile() {
		UserInfoActivity a = open("anna", null);
		// Each case holds the profile row to tap, the editor's field, its save button, and the
		// profile text that shows the value.
		int[][] cases = {{R.id.click_user_info_nickname, R.id.edittxt_user_info_new_nickname, R.id.btn_user_center_info_nickname, R.id.txt_user_info_nickname},
				{R.id.click_user_info_monologue, R.id.edittxt_user_info_monologue, R.id.btn_user_info_monologue_save, R.id.txt_user_info_monologue},
				{R.id.click_user_info_region, R.id.edittxt_user_info_region, R.id.btn_user_info_region_save, R.id.txt_user_info_region}};
		for (int[] c : cases) {
			String before = text(a, c[3]);
			UserInfoEditActivity edit = TestApp.start(UserInfoEditActivity.class, next(a, c[0]));
			EditText field = edit.findViewById(c[1]);
			// The editor opens holding the current value.
			assertEquals(before, field.getText().toString());
			field.setText("new " + before);
			TestApp.click(edit, c[2]);
			assertTrue(edit.isFinishing());
			// Saving finishes the editor and updates the profile before anything is sent to the
			// server.
			assertEquals("new " + before, text(a, c[3]));
		}
		// All three values reach the server from one back. The wait is on the nickname, and the
		// other two are read once it has arrived.
		backAndSaved(a, "nickname", "new Anna");
		assertEquals("new Shanghai", stored("region"));
		assertEquals("new I like long walks and good books.", stored("monologue"));
	}

	@Test
	public void oftenRegionsRestoreAddDeleteAndSubmitReachProfile() {
		// The preset value fills rows one and two, and row three starts hidden.
		server.getStore().account("1").addProperty("often_regions", "Quincy,Salem");
		UserInfoActivity a = open("anna", null);
		OftenRegionsActivity r = TestApp.start(OftenRegionsActivity.class, next(a, R.id.click_user_often_region));
		EditText one = r.findViewById(R.id.edit_write_one);
		assertEquals("Quincy,Salem", one.getText() + "," + text(r, R.id.edit_write_two));
		assertEquals(View.GONE, r.findViewById(R.id.layout_item_three).getVisibility());
		TestApp.click(r, R.id.txt_add);
		assertEquals(View.VISIBLE, r.findViewById(R.id.layout_item_three).getVisibility());
		((EditText) r.findViewById(R.id.edit_write_three)).setText("Nanjing");
		// A row deleted in the middle is the one Add opens again.
		TestApp.click(r, R.id.iv_del_two);
		TestApp.click(r, R.id.txt_add);
		assertEquals(View.VISIBLE, r.findViewById(R.id.layout_item_two).getVisibility());
		TestApp.click(r, R.id.iv_del_three);
		// Deleting row three and then row two hides row two again.
		TestApp.click(r, R.id.iv_del_two);
		assertEquals(View.GONE, r.findViewById(R.id.layout_item_two).getVisibility());
		TestApp.click(r, R.id.iv_del_one);
		// Row one is never hidden; deleting it only clears its text.
		assertEquals("", one.getText().toString());
		TestApp.click(r, R.id.txt_add);
		// Add opens nothing while row one is empty.
		assertEquals(View.GONE, r.findViewById(R.id.layout_item_two).getVisibility());
		one.setText("Hangzhou");
		TestApp.click(r, R.id.txt_add);
		((EditText) r.findViewById(R.id.edit_write_two)).setText("Suzhou");
		// The top-right button submits the filled rows joined by commas.
		TestApp.click(r, R.id.btn_top_right);
		assertTrue(r.isFinishing());
		assertEquals("Hangzhou,Suzhou", text(a, R.id.txt_user_often_region));
		backAndSaved(a, "often_regions", "Hangzhou,Suzhou");
	}

	@Test
	public void interestsCategoriesAndTagsReturnToProfile() {
		UserInfoActivity a = open("anna", null);
		NewInterestActivity n = TestApp.start(NewInterestActivity.class, next(a, R.id.click_user_info_aihao));
		// The interests screen opens showing the industry already chosen.
		assertEquals("Design", text(n, R.id.txt_user_industry));
		ShowInterestActivity s = TestApp.start(ShowInterestActivity.class, next(n, R.id.layout_user_industry));
		ListView list = s.findViewById(R.id.lst_seletor);
		CheckBox design = list.getAdapter().getView(0, null, list).findViewById(R.id.cbx_item);
		assertTrue(design.isChecked());
		// After row 1 is checked the industry reads only "Education,", so the earlier choice does
		// not stay selected.
		list.getAdapter().getView(1, null, list).findViewById(R.id.cbx_item).performClick();
		TestApp.click(s, R.id.btn_top_right);
		assertTrue(s.isFinishing());
		assertEquals("Education,", text(n, R.id.txt_user_industry));

		s = TestApp.start(ShowInterestActivity.class, next(n, R.id.layout_user_sports));
		list = s.findViewById(R.id.lst_seletor);
		// Rows 1 to 3 are added to the sports already chosen. The toast names 3 and the screen
		// stays open. Only "Swimming" is saved later, so this selection is dropped.
		for (int i = 1; i < 4; i++) {
			list.getAdapter().getView(i, null, list).findViewById(R.id.cbx_item).performClick();
		}
		TestApp.click(s, R.id.btn_top_right);
		assertEquals(s.getString(R.string.txt_chose_num) + 3 + s.getString(R.string.txt_chose_ge), ShadowToast.getTextOfLatestToast());
		assertFalse(s.isFinishing());

		CustomTagActivity t = TestApp.start(CustomTagActivity.class, next(n, R.id.layout_custom_tag));
		ListView tags = t.findViewById(R.id.lst_custom_tags);
		((EditText) tags.getChildAt(0).findViewById(R.id.edit_item_write)).setText("Hiking");
		// A double tap on back commits twice.
		t.finish();
		t.finish();
		// The tag shows once, even though the screen committed twice.
		assertEquals("Hiking,", text(n, R.id.txt_tag_content));

		n.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(n.isFinishing());
		// Leaving the interests screen updates the profile's completeness figure.
		assertEquals(a.getString(R.string.string_custom_integrity_nums) + "62.5%", text(a, R.id.txt_user_info_aihao));
		// One back saves the industry, tags and sports together.
		backAndSaved(a, "industry", "Education");
		assertEquals("Hiking", stored("custom_tags"));
		assertEquals("Swimming", stored("sports"));
	}

	@Test
	public void customTagsCapAtTwentyAndKeepOneRow() {
		UserInfoActivity a = open("anna", null);
		NewInterestActivity n = TestApp.start(NewInterestActivity.class, next(a, R.id.click_user_info_aihao));
		CustomTagActivity t = TestApp.start(CustomTagActivity.class, next(n, R.id.layout_custom_tag));
		ListView tags = t.findViewById(R.id.lst_custom_tags);
		TextView add = t.findViewById(R.id.txt_custom_tag_add);
		// Tapped by a finger: the screen scrolls down to it as the rows grow.
		for (int i = 0; i < 25; i++) {
			TestApp.touch(t, add, 0);
		}
		// 25 taps stop at 20 rows, and at the cap the add link takes the pressed color.
		assertEquals(20, tags.getAdapter().getCount());
		assertEquals(t.getColor(R.color.color_press_txt), add.getCurrentTextColor());
		for (int i = 0; i < 20; i++) {
			// Each delete lays the list out again, so rows are waited for before the next tap on
			// row 0.
			TestApp.waitFor(() -> tags.getChildCount() > 0);
			tags.getChildAt(0).findViewById(R.id.iv_item_del).performClick();
		}
		// Deleting every row still leaves one empty row.
		assertEquals(1, tags.getAdapter().getCount());
	}

	@Test
	public void backSavesEveryFieldAndReopenShowsThem() {
		// The account starts with two custom tags.
		server.getStore().account("1").addProperty("custom_tags", "Kayaking,Chess");
		UserInfoActivity a = open("anna", null);
		// Visits without a change keep the custom tags, and the languages' OK without a change keeps them.
		for (int i = 0; i < 2; i++) {
			NewInterestActivity n = TestApp.start(NewInterestActivity.class, next(a, R.id.click_user_info_aihao));
			n.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		}
		TestApp.click(a, R.id.click_user_info_language);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_submit_select).performClick();
		// OK without a change keeps the two stored languages.
		assertEquals("Chinese,English,", text(a, R.id.txt_user_info_kids));
		TestApp.click(a, R.id.click_user_info_country);
		// Position 3 of the country pop-up and position 30 of the height pop-up come back as
		// "Brazil" and "175cm" on the reopened profile.
		pick(popupList(), 3);
		TestApp.click(a, R.id.click_user_info_high);
		pick(popupList(), 30);
		backAndSaved(a, "country", "Brazil");
		assertEquals("Kayaking,Chess", stored("custom_tags"));
		assertEquals("Chinese,English", stored("speaking"));
		// Logs in again and reloads, so the rows now come from the server.
		UserInfoActivity again = open("anna", null);
		assertEquals("Brazil", text(again, R.id.txt_user_info_country));
		assertEquals("175cm", text(again, R.id.txt_user_info_high));
		assertEquals("Chinese,English", text(again, R.id.txt_user_info_kids));
		// Mother language was never set, so the row stays empty rather than showing a default.
		assertEquals("", text(again, R.id.txt_user_mother_language));
	}
}
