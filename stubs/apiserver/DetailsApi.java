// Stand-in for the app's API server: the user details area (comments, feed delete, translation, give-VIP billing).
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class DetailsApi {
	private DetailsApi() {
	}

	static void register(ApiServer server) {
		server.on("feeds/comment", true, DetailsApi::comment);
		server.on("feeds/comment/delete", true, DetailsApi::deleteComment);
		server.on("feeds/delete", true, DetailsApi::deleteFeed);
		server.on("feeds/translate", true, DetailsApi::translate);
		server.on("user/give_vip", true, DetailsApi::giveVip);
	}

	private static JsonArray comments(JsonObject feed) {
		if (!feed.has("comments")) {
			feed.add("comments", new JsonArray());
		}
		return feed.getAsJsonArray("comments");
	}

	private static JsonObject comment(JsonObject feed, String id) {
		for (JsonElement e : comments(feed)) {
			if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}

	/** Adds the caller's comment; answers the feed as it now is. */
	private static JsonObject comment(ApiServer.Call c) {
		JsonObject feed = FeedsApi.feed(c.store, c.param("feed_id"));
		if (feed == null) {
			return ApiServer.fail("No such feed");
		}
		if (c.param("content").isBlank()) {
			return ApiServer.fail("Comment cannot be empty");
		}
		JsonObject comment = new JsonObject();
		comment.addProperty("id", Store.nextId(comments(feed)));
		comment.addProperty("user_id", c.accountId);
		comment.add("user_nickname", c.store.account(c.accountId).get("nickname"));
		comment.addProperty("content", c.param("content"));
		comments(feed).add(comment);
		return FeedsApi.view(c, feed);
	}

	/** The comment's author or the feed's owner may delete it; answers the feed as it now is. */
	private static JsonObject deleteComment(ApiServer.Call c) {
		JsonObject feed = FeedsApi.feed(c.store, c.param("feed_id"));
		JsonObject comment = feed == null ? null : comment(feed, c.param("comment_id"));
		if (comment == null) {
			return ApiServer.fail("No such comment");
		}
		if (!c.accountId.equals(comment.get("user_id").getAsString())
				&& !c.accountId.equals(feed.get("user_id").getAsString())) {
			return ApiServer.fail("You cannot delete this comment");
		}
		comments(feed).remove(comment);
		return FeedsApi.view(c, feed);
	}

	private static JsonObject deleteFeed(ApiServer.Call c) {
		JsonObject feed = FeedsApi.feed(c.store, c.param("feed_id"));
		if (feed == null) {
			return ApiServer.fail("No such feed");
		}
		if (!c.accountId.equals(feed.get("user_id").getAsString())) {
			return ApiServer.fail("You can only delete your own feeds");
		}
		c.store.list("feeds").remove(feed);
		return ApiServer.ok("Feed deleted");
	}

	/** No translation service is connected: the answer is the text as it is, saying so. */
	private static JsonObject translate(ApiServer.Call c) {
		JsonObject feed = FeedsApi.feed(c.store, c.param("feed_id"));
		JsonObject source = feed == null || c.param("comment_id").matches("0?") ? feed : comment(feed, c.param("comment_id"));
		if (source == null) {
			return ApiServer.fail("Nothing to translate");
		}
		String language = c.param("language").isBlank() ? "your language" : c.param("language").trim();
		JsonObject out = ApiServer.ok("");
		out.addProperty("translation", "Not translated into " + language + " (no translation service here): "
				+ source.get("content").getAsString());
		return out;
	}

	/** Giving VIP is a purchase; this billing stand-in takes no payment, so every order stays unpaid. */
	private static JsonObject giveVip(ApiServer.Call c) {
		JsonObject user = c.store.account(c.param("user_id"));
		if (user == null || c.accountId.equals(c.param("user_id"))) {
			return ApiServer.fail("No such user");
		}
		return ApiServer.fail("Payment required: the VIP gift for " + user.get("nickname").getAsString() + " is unpaid");
	}
}
