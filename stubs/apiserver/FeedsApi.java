// Stand-in for the app's API server: the feeds area (list, publish, like / unlike) and the position look-up.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class FeedsApi {
	static final int PER_PAGE = 10;
	/** How far (in degrees) a place of the data file may be from the given position. */
	private static final double NEAR = 2;

	private FeedsApi() {
	}

	static void register(ApiServer server) {
		server.on("feeds/list", true, FeedsApi::list);
		server.on("feeds/publish", true, FeedsApi::publish);
		server.on("feeds/like", true, c -> like(c, true));
		server.on("feeds/unlike", true, c -> like(c, false));
		server.on("user/position", true, FeedsApi::position);
	}

	/** A page (from 1) of a user's feeds, or of everyone's when no user_id is given; newest first. */
	private static JsonObject list(ApiServer.Call c) {
		String userId = c.param("user_id");
		int page = c.param("page").isEmpty() ? 1 : Math.max(1, Integer.parseInt(c.param("page")));
		List<JsonObject> feeds = new ArrayList<>();
		for (JsonElement e : c.store.list("feeds")) {
			if (userId.isEmpty() || userId.equals(e.getAsJsonObject().get("user_id").getAsString())) {
				feeds.add(e.getAsJsonObject());
			}
		}
		feeds.sort(Comparator.comparingLong((JsonObject f) -> f.get("created_at").getAsLong())
				.thenComparingInt(f -> f.get("id").getAsInt()).reversed());
		JsonArray out = new JsonArray();
		for (int i = (page - 1) * PER_PAGE; i < Math.min(feeds.size(), page * PER_PAGE); i++) {
			out.add(view(c, feeds.get(i)));
		}
		JsonObject answer = new JsonObject();
		answer.add("feeds", out);
		answer.addProperty("total_entries", feeds.size());
		answer.addProperty("current_page", page);
		return answer;
	}

	private static JsonObject publish(ApiServer.Call c) {
		if (c.param("content").isBlank()) {
			return ApiServer.fail("Write something first");
		}
		JsonObject feed = new JsonObject();
		feed.addProperty("id", String.valueOf(Store.nextId(c.store.list("feeds"))));
		feed.addProperty("user_id", c.accountId);
		feed.addProperty("content", c.param("content"));
		feed.addProperty("location", c.param("location"));
		feed.addProperty("created_at", System.currentTimeMillis());
		feed.add("images", new JsonArray());
		feed.add("likes", new JsonArray());
		c.store.list("feeds").add(feed);
		return view(c, feed);
	}

	/** Adds or removes the caller's like (once each); answers the feed as it now is. */
	private static JsonObject like(ApiServer.Call c, boolean like) {
		JsonObject feed = feed(c.store, c.param("feed_id"));
		if (feed == null) {
			return ApiServer.fail("No such feed");
		}
		JsonPrimitive me = new JsonPrimitive(c.accountId);
		feed.getAsJsonArray("likes").remove(me);
		if (like) {
			feed.getAsJsonArray("likes").add(me);
		}
		return view(c, feed);
	}

	/** The name of the data file's place nearest to latitude / longitude. */
	private static JsonObject position(ApiServer.Call c) {
		double lat;
		double lng;
		try {
			lat = Double.parseDouble(c.param("latitude"));
			lng = Double.parseDouble(c.param("longitude"));
		} catch (NumberFormatException e) {
			return ApiServer.fail("Unknown position");
		}
		String name = null;
		double best = NEAR * NEAR;
		for (JsonElement e : c.store.list("places")) {
			JsonObject p = e.getAsJsonObject();
			double dLat = p.get("latitude").getAsDouble() - lat;
			double dLng = p.get("longitude").getAsDouble() - lng;
			if (dLat * dLat + dLng * dLng <= best) {
				best = dLat * dLat + dLng * dLng;
				name = p.get("name").getAsString();
			}
		}
		if (name == null) {
			return ApiServer.fail("No known place near you");
		}
		JsonObject answer = ApiServer.ok("");
		answer.addProperty("location", name);
		return answer;
	}

	static JsonObject feed(Store store, String id) {
		for (JsonElement e : store.list("feeds")) {
			if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}

	/** A feed as the app reads it (FeedsB): with its author, its likes and whether the caller likes it. */
	static JsonObject view(ApiServer.Call c, JsonObject feed) {
		JsonObject author = c.store.account(feed.get("user_id").getAsString());
		JsonObject out = new JsonObject();
		for (String field : new String[] {"id", "user_id", "created_at", "content", "location"}) {
			out.add(field, feed.get(field));
		}
		out.addProperty("user_nickname", author == null ? "" : author.get("nickname").getAsString());
		out.addProperty("user_avatar_url", author == null || !author.has("avatar_url") ? "" : author.get("avatar_url").getAsString());
		out.addProperty("user_vip", author != null && MeApi.isVip(author));
		out.addProperty("user_sex", author == null || !author.has("sex") ? "" : author.get("sex").getAsString());
		out.add("feed_images", feed.get("images"));
		JsonArray likes = feed.getAsJsonArray("likes");
		JsonArray likeUsers = new JsonArray();
		for (JsonElement id : likes) {
			JsonObject liker = c.store.account(id.getAsString());
			JsonObject u = new JsonObject();
			u.add("id", id);
			u.addProperty("avatar_url", liker == null || !liker.has("avatar_url") ? "" : liker.get("avatar_url").getAsString());
			likeUsers.add(u);
		}
		out.add("like_users", likeUsers);
		out.addProperty("like_users_num", String.valueOf(likes.size()));
		out.addProperty("is_like", likes.contains(new JsonPrimitive(c.accountId)));
		JsonArray comments = feed.has("comments") ? feed.getAsJsonArray("comments") : new JsonArray();
		out.add("feed_comments", comments);
		out.addProperty("feed_comments_num", String.valueOf(comments.size()));
		return out;
	}
}
