/*
 * Each public call builds a JSON body, either a bean or a map from params(), and hands it to
 * request(). request() does the HTTP work on a new thread and posts the decoded bean, or null,
 * back to the main thread. The session id, the signed-in user and the saved accounts are cached in
 * fields backed by PreferenceStore: the getters read the store once, setSid writes through, and
 * saveUser changes only memory until syncLoginData writes it. Callers cannot tell a network
 * failure, a non-200 status or an unparseable answer apart; all arrive as null.
 */
package com.app.controller;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.app.model.AppModel;
import com.app.model.FeedsRequest;
import com.app.model.bean.LoginB;
import com.app.model.protocol.ChatListP;
import com.app.model.protocol.AvatarUploadResultP;
import com.app.model.protocol.GreetP;
import com.app.model.protocol.NotifiesP;
import com.app.model.protocol.SearchOptionB;
import com.app.model.protocol.SearchUsersP;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.TranslateP;
import com.app.model.protocol.UserDetailP;
import com.app.model.protocol.UserEditeBackB;
import com.app.model.protocol.UserFeedsP;
import com.app.model.protocol.bean.FeedsB;
import com.app.model.protocol.bean.MyPositionB;
import com.app.model.protocol.bean.ThirdAuthB;
import com.app.util.AppLog;
import com.app.util.PreferenceStore;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalbevel.main.activity.R;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's requests to its API server. Each is a POST of a JSON object to the base URL plus a
 * path, with the session id in the "sid" header; the JSON answer becomes the bean and reaches the
 * callback on the main thread, or null when the server could not be reached.
 */
public class RequestManager {
	/**
	 * Shared by the request threads and the main thread for encoding and decoding.
	 */
	private final Gson gson = new Gson();
	/**
	 * Delivers every answer on the main thread, where callbacks touch views.
	 */
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private String sid = null;
	private UserDetailP currentUser = null;
	private List<UserDetailP> userList = null;

	private String baseUrl() {
		// A system property of that name, when set, overrides the base URL from resources.
		return System.getProperty("api_base_url", AppModel.getInstance().getContext().getString(R.string.api_base_url));
	}

	private <T> void request(final String path, final Object params, final Class<T> type, final DataCallback<T> callback) {
		// The sid is read on the calling thread before the thread starts, so a later setSid does
		// not change a request already made.
		final String currentSid = getSid();
		// Each request gets its own new thread with no queue, so answers to several requests may
		// arrive in any order.
		new Thread("request") {
			@Override
			public void run() {
				T result = null;
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(baseUrl() + path).openConnection();
					conn.setRequestMethod("POST");
					conn.setDoOutput(true);
					// Allows 10 s to connect and 20 s per read. A timeout throws, and the callback
					// gets null.
					conn.setConnectTimeout(10000);
					conn.setReadTimeout(20000);
					conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
					if (currentSid != null) {
						conn.setRequestProperty("sid", currentSid);
					}
					OutputStream out = conn.getOutputStream();
					// A null params object still sends the body {}.
					out.write(gson.toJson(params == null ? new HashMap<String, Object>() : params).getBytes("UTF-8"));
					out.close();
					// Any status other than 200 leaves result null without reading the response
					// body.
					if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
						result = gson.fromJson(new String(readAll(conn.getInputStream()), "UTF-8"), type);
					}
					conn.disconnect();
				} catch (Exception e) {
					result = null;
				}
				final T answer = result;
				// Posted even when result is null, so every call hears back exactly once.
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						callback.dataCallback(answer);
					}
				});
			}
		}.start();
	}

	/**
	 * Reads until the end of the stream through one reused 4 KB buffer, then closes the stream.
	 */
	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		for (int n; (n = in.read(buf)) > 0;) {
			bytes.write(buf, 0, n);
		}
		in.close();
		return bytes.toByteArray();
	}

	/**
	 * Takes alternating keys and values: params("id", "7", "page", 2) gives {id=7, page=2}. An odd
	 * number of arguments throws at the missing value.
	 */
	private static Map<String, Object> params(Object... keyValues) {
		Map<String, Object> map = new HashMap<String, Object>();
		for (int i = 0; i < keyValues.length; i += 2) {
			map.put((String) keyValues[i], keyValues[i + 1]);
		}
		return map;
	}

	public void setSid(String sid) {
		this.sid = sid;
		// Written through to preferences, so a new process gets it back in getSid.
		PreferenceStore.getInstance().putString("sid", sid);
	}

	private String getSid() {
		// Read from preferences on first use. While the store has no value, each call reads it
		// again.
		if (sid == null) {
			sid = PreferenceStore.getInstance().getString("sid");
		}
		return sid;
	}

	public UserDetailP getCurrentUser() {
		if (currentUser == null) {
			String json = PreferenceStore.getInstance().getString("current_user");
			// Parsed from the stored JSON on first use and then kept in memory.
			currentUser = json == null ? null : gson.fromJson(json, UserDetailP.class);
		}
		return currentUser;
	}

	/** The accounts saved on this device. */
	public List<UserDetailP> getUserList() {
		if (userList == null) {
			String json = PreferenceStore.getInstance().getString("users");
			userList = json == null ? null : gson.<List<UserDetailP>>fromJson(json, new TypeToken<List<UserDetailP>>() {
			}.getType());
		}
		return userList;
	}

	/** Makes the user the current one and the first saved account; syncLoginData writes them. */
	public void saveUser(UserDetailP user, LoginB login) {
		// With a null login, login_name stays as the server sent it.
		if (login != null) {
			user.login_name = login.userName;
		}
		currentUser = user;
		List<UserDetailP> users = new ArrayList<UserDetailP>();
		// The user goes first, followed by the other saved accounts in their old order, with any
		// earlier entry of the same id dropped. For example, saved [B, A] and user A gives [A, B].
		// Every saved account needs a non-null id for the comparison.
		users.add(user);
		if (getUserList() != null) {
			for (UserDetailP saved : getUserList()) {
				if (!saved.id.equals(user.id)) {
					users.add(saved);
				}
			}
		}
		userList = users;
	}

	public void syncLoginData() {
		// Must follow saveUser for the change to survive a restart.
		PreferenceStore.getInstance().putString("current_user", gson.toJson(getCurrentUser()));
		PreferenceStore.getInstance().putString("users", gson.toJson(getUserList()));
	}

	public void login(LoginB login, DataCallback<UserDetailP> callback) {
		request("user/login", login, UserDetailP.class, callback);
	}

	public void thirdLogin(ThirdAuthB auth, DataCallback<UserDetailP> callback) {
		request("user/third_login", auth, UserDetailP.class, callback);
	}

	public void getUserDetail(String id, DataCallback<UserDetailP> callback) {
		request("user/detail", params("id", id), UserDetailP.class, callback);
	}

	/** Sends the picture at path as the new avatar; an unreadable file sends none. */
	public void uploadAvatar(String path, DataCallback<AvatarUploadResultP> callback) {
		String data = "";
		try {
			// The whole file is read into memory and sent as base64 without line breaks.
			data = Base64.encodeToString(readAll(new FileInputStream(path)), Base64.NO_WRAP);
		} catch (IOException e) {
			// The request is still sent, with an empty avatar string.
			AppLog.debug("avatar unreadable: " + path);
		}
		request("user/upload_avatar", params("avatar", data), AvatarUploadResultP.class, callback);
	}

	/** The users of a list whose address the server gave (likes me, visitors). */
	public void getUsers(String url, DataCallback<SearchUsersP> callback) {
		// The given path is appended to the base URL like the fixed paths, and an empty body is
		// sent.
		request(url, null, SearchUsersP.class, callback);
	}

	public void publishFeeds(DataCallback<FeedsB> callback, String content, String location, FeedsRequest request) {
		request("feeds/publish", params("content", content, "location", location), FeedsB.class, callback);
	}

	/** A page (from 1) of one user's feeds, or everyone's when userId is null. */
	public void getFeeds(String userId, int page, DataCallback<UserFeedsP> callback) {
		// page counts from 1; DetailsPresenter asks for current_page + 1 to get the next page.
		request("feeds/list", params("user_id", userId, "page", page), UserFeedsP.class, callback);
	}

	/** Likes or unlikes a feed; the answer is the feed as it now is. */
	public void likeFeed(String feedId, boolean like, DataCallback<FeedsB> callback) {
		// Both actions share one callback type because each answers with the updated feed.
		request(like ? "feeds/like" : "feeds/unlike", params("feed_id", feedId), FeedsB.class, callback);
	}

	/** Comments on a feed; the answer is the feed as it now is. */
	public void addComment(String feedId, String content, DataCallback<FeedsB> callback) {
		request("feeds/comment", params("feed_id", feedId, "content", content), FeedsB.class, callback);
	}

	public void deleteComment(String feedId, int commentId, DataCallback<FeedsB> callback) {
		request("feeds/comment/delete", params("feed_id", feedId, "comment_id", commentId), FeedsB.class, callback);
	}

	public void deleteFeed(String feedId, DataCallback<BaseProtocol> callback) {
		request("feeds/delete", params("feed_id", feedId), BaseProtocol.class, callback);
	}

	/** Translates a feed (commentId 0) or one of its comments into the language. */
	public void translate(String feedId, int commentId, String language, DataCallback<TranslateP> callback) {
		// A commentId of 0 asks for the feed's own text.
		request("feeds/translate", params("feed_id", feedId, "comment_id", commentId, "language", language), TranslateP.class, callback);
	}

	/** Gives the user VIP: a purchase, answered by the billing. */
	public void giveVip(String userId, DataCallback<BaseProtocol> callback) {
		request("user/give_vip", params("user_id", userId), BaseProtocol.class, callback);
	}

	/** The messages other users sent me that I have not yet received. */
	public void getNewMessages(DataCallback<ChatListP> callback) {
		request("message/new", null, ChatListP.class, callback);
	}

	public void requestMyPosition(DataCallback<MyPositionB> callback) {
		AppModel model = AppModel.getInstance();
		// Sends the position last stored in AppModel's latitude and longitude.
		request("user/position", params("latitude", model.latitude, "longitude", model.longitude), MyPositionB.class, callback);
	}

	/** My editable profile with its option lists. */
	public void getProfile(DataCallback<UserEditeBackB> callback) {
		request("user/profile", null, UserEditeBackB.class, callback);
	}

	/** Saves the profile fields given (e.g. "nickname", "height", "speaking_ids"). */
	public void saveProfile(Map<String, Object> fields, DataCallback<BaseProtocol> callback) {
		// The fields map is sent as the body unchanged.
		request("user/profile/save", fields, BaseProtocol.class, callback);
	}

	public void searchUsers(int page, String age, int countryId, String language, int sex, DataCallback<SearchUsersP> callback) {
		request("search/users", params("page", page, "age", age, "country_id", countryId, "language", language, "sex", sex), SearchUsersP.class, callback);
	}

	public void getSearchOptions(DataCallback<SearchOptionB> callback) {
		request("search/options", null, SearchOptionB.class, callback);
	}

	public void greet(String uid, DataCallback<GreetP> callback) {
		request("search/greet", params("uid", uid), GreetP.class, callback);
	}

	public void getNotifies(DataCallback<NotifiesP> callback) {
		request("notify/list", null, NotifiesP.class, callback);
	}
}
