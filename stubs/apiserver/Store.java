// Stand-in for the app's API server: the in-memory store, loaded from the data file stubs/data.json.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;

public class Store {
	private final JsonObject data;
	private final Map<String, String> sessions = new HashMap<>();
	private final Map<String, List<String>> visitors = new HashMap<>();
	private final SecureRandom random = new SecureRandom();

	Store(Path file) throws IOException {
		data = JsonParser.parseString(Files.readString(file, StandardCharsets.UTF_8)).getAsJsonObject();
	}

	/** A top-level list of the data file (e.g. "accounts"), empty and kept when absent. */
	public JsonArray list(String key) {
		if (!data.has(key)) {
			data.add(key, new JsonArray());
		}
		return data.getAsJsonArray(key);
	}

	public JsonObject account(String id) {
		return find("id", id);
	}

	public JsonObject accountByLogin(String loginName) {
		return loginName.isEmpty() ? null : find("login_name", loginName);
	}

	/** The account bound to a sign-in service's user, or null. */
	public JsonObject accountByThird(String thirdName, String userId) {
		for (JsonElement e : list("accounts")) {
			JsonObject third = e.getAsJsonObject().getAsJsonObject("third");
			if (third != null && third.has(thirdName) && third.get(thirdName).getAsString().equals(userId)) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}

	private JsonObject find(String field, String value) {
		for (JsonElement e : list("accounts")) {
			JsonObject a = e.getAsJsonObject();
			if (a.has(field) && a.get(field).getAsString().equals(value)) {
				return a;
			}
		}
		return null;
	}

	/** Adds an account under the next free numeric id. */
	public JsonObject addAccount(JsonObject account) {
		account.addProperty("id", String.valueOf(nextId(list("accounts"))));
		list("accounts").add(account);
		return account;
	}

	/** One more than the largest numeric "id" of the list's items (1 when empty). */
	static int nextId(JsonArray list) {
		int max = 0;
		for (JsonElement e : list) {
			max = Math.max(max, e.getAsJsonObject().get("id").getAsInt());
		}
		return max + 1;
	}

	/** An account as a row of a user list (UserSimpleB). */
	static JsonObject userRow(JsonObject a) {
		JsonObject u = new JsonObject();
		for (String field : new String[] {"id", "nickname", "avatar_url", "country", "age", "sex"}) {
			if (a.has(field)) {
				u.add(field, a.get(field));
			}
		}
		u.addProperty("album_num", a.has("albums") ? a.getAsJsonArray("albums").size() : 0);
		u.addProperty("vip", MeApi.isVip(a));
		return u;
	}

	/** An account's profile as the app reads it (UserDetailP): no password or bindings. */
	public JsonObject profile(JsonObject account) {
		JsonObject p = account.deepCopy();
		p.remove("password");
		p.remove("third");
		p.addProperty("last_visitor_num", visitors(account.get("id").getAsString()).size());
		MeApi.addMine(this, account, p);
		return p;
	}

	public String newSession(String accountId) {
		byte[] bytes = new byte[16];
		random.nextBytes(bytes);
		String sid = HexFormat.of().formatHex(bytes);
		sessions.put(sid, accountId);
		return sid;
	}

	/** The account id of a session, or null. */
	public String sessionAccount(String sid) {
		return sessions.get(sid);
	}

	/** Records a visit; the latest visitor comes first, each once. */
	public void addVisit(String accountId, String visitorId) {
		List<String> list = visitors.computeIfAbsent(accountId, k -> new ArrayList<>());
		list.remove(visitorId);
		list.add(0, visitorId);
	}

	public List<String> visitors(String accountId) {
		return visitors.getOrDefault(accountId, List.of());
	}
}
