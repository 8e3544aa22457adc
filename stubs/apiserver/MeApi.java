// Stand-in for the app's API server: the Me area (my counts and list addresses, avatar upload, likes-me and visitor lists).
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

final class MeApi {
	static final Path UPLOADS = Path.of("target", "uploads");

	private MeApi() {
	}

	static void register(ApiServer server) {
		server.on("user/upload_avatar", true, MeApi::uploadAvatar);
		server.on("user/likes_me", true, c -> list(c, likers(c.store, c.accountId)));
		server.on("user/visitors", true, c -> list(c, c.store.visitors(c.accountId)));
	}

	/** Adds to a profile its counts, the addresses of its lists and whether they may be viewed (VIP only). */
	static void addMine(Store store, JsonObject account, JsonObject p) {
		String id = account.get("id").getAsString();
		boolean vip = isVip(account);
		p.addProperty("follow_num", account.has("likes") ? account.getAsJsonArray("likes").size() : 0);
		p.addProperty("fans_num", likers(store, id).size());
		p.addProperty("bylikes", "user/likes_me");
		p.addProperty("visitors", "user/visitors");
		p.addProperty("can_view_fans", vip);
		p.addProperty("can_view_visitor", vip);
	}

	static boolean isVip(JsonObject account) {
		return account.has("vip") && account.get("vip").getAsBoolean();
	}

	/** The ids of the accounts whose "likes" hold the given id. */
	private static List<String> likers(Store store, String id) {
		List<String> ids = new ArrayList<>();
		for (JsonElement e : store.list("accounts")) {
			JsonObject a = e.getAsJsonObject();
			if (a.has("likes") && a.getAsJsonArray("likes").contains(new JsonPrimitive(id))) {
				ids.add(a.get("id").getAsString());
			}
		}
		return ids;
	}

	private static JsonObject list(ApiServer.Call c, List<String> ids) {
		if (!isVip(c.store.account(c.accountId))) {
			return ApiServer.fail("Only VIP members can see this list");
		}
		JsonArray users = new JsonArray();
		for (String id : ids) {
			users.add(Store.userRow(c.store.account(id)));
		}
		JsonObject out = ApiServer.ok("");
		out.add("users", users);
		return out;
	}

	private static JsonObject uploadAvatar(ApiServer.Call c) {
		byte[] bytes;
		try {
			bytes = Base64.getDecoder().decode(c.param("avatar"));
		} catch (IllegalArgumentException e) {
			bytes = new byte[0];
		}
		if (bytes.length == 0) {
			return ApiServer.fail("No picture received");
		}
		String name = "avatar_" + c.accountId + "_" + System.nanoTime() + ".jpg";
		try {
			Files.createDirectories(UPLOADS);
			Files.write(UPLOADS.resolve(name), bytes);
		} catch (IOException e) {
			return ApiServer.fail("The picture could not be stored");
		}
		String url = UPLOADS.toAbsolutePath().resolve(name).toUri().toString();
		c.store.account(c.accountId).addProperty("avatar_url", url);
		JsonObject out = ApiServer.ok("Avatar uploaded");
		out.addProperty("small_url", url);
		return out;
	}
}
