/*
 * Drives the photo pagers with intents that carry a PhotoParams, and checks that the title reads
 * the current page over the page count, counting from one. Each test gets a new server from setUp.
 * photos() builds the intent, and page() flips the pager, after which the title is read straight
 * away.
 */
package com.jalbevel.main.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import apiserver.ApiServer;

import com.app.activity.PhotoActivity;
import com.app.activity.YFBaseActivity;
import com.app.model.params.PhotoParams;
import com.app.model.protocol.bean.AlbumPhotoB;
import com.google.gson.JsonParser;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhotoViewerTest {
	private ApiServer server;

	@Before
	public void setUp() {
		server = TestApp.startServer();
	}

	/**
	 * An empty albums argument is sent as null, not as an empty list, which leaves the screen to
	 * load the album of user "3" from the server, as the last test does.
	 */
	private static Intent photos(int index, AlbumPhotoB... albums) {
		PhotoParams form = new PhotoParams();
		form.setPosition(index);
		form.setAlbums(albums.length == 0 ? null : Arrays.asList(albums));
		form.setUserId("3");
		return new Intent().putExtra(YFBaseActivity.PARAM, form);
	}

	private static void page(Activity a, int index) {
		((ViewPager) a.findViewById(R.id.vp_wdiget_photo_page)).setCurrentItem(index);
	}

	@Test
	public void photoViewerStartsAtItsIndexAndCountsPages() {
		// Position 2 of three albums is the last page, so the title starts at "3/3".
		PhotoActivity a = TestApp.start(PhotoActivity.class, photos(2, new AlbumPhotoB(), new AlbumPhotoB(), new AlbumPhotoB()));
		assertEquals("3/3", a.getTitle().toString());
		page(a, 0);
		assertEquals("1/3", a.getTitle().toString());
	}

	@Test
	public void anIndexOutsideTheListStartsAtTheFirst() {
		// Position 5 is past the end of a two-item list, so both the title and the pager fall back
		// to the first page.
		PhotoActivity a = TestApp.start(PhotoActivity.class, photos(5, new AlbumPhotoB(), new AlbumPhotoB()));
		assertEquals("1/2", a.getTitle().toString());
		assertEquals(0, ((ViewPager) a.findViewById(R.id.vp_wdiget_photo_page)).getCurrentItem());
	}

	@Test
	public void albumViewerLoadsTheUsersAlbum() {
		// The two albums are stored under account "3", the user id that photos() puts in the form,
		// so the loaded title reads "1/2".
		server.getStore().account("3").add("albums", JsonParser.parseString("[{small_url:'',big_url:''},{small_url:'',big_url:''}]"));
		TestApp.login("anna", "anna123");
		UserPhotoActivity a = TestApp.start(UserPhotoActivity.class, photos(0));
		// The album arrives from a request thread, so the title is polled rather than read once.
		TestApp.waitFor(() -> "1/2".equals(a.getTitle().toString()));
		page(a, 1);
		assertEquals("2/2", a.getTitle().toString());
	}
}
