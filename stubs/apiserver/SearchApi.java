// Stand-in for the app's API server: the search area (user search with filters and paging, search options, greets, notifications).
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Arrays;

final class SearchApi {
	static final int PAGE_SIZE = 10;

	private SearchApi() {
	}

	static void register(ApiServer server) {
		server.on("search/users", true, SearchApi::users);
		server.on("search/options", true, SearchApi::options);
		server.on("search/greet", true, SearchApi::greet);
		server.on("notify/list", true, SearchApi::notifies);
	}

	/** An "Any" choice (id anyId), then the options of the "profile_options" group, or else of the top-level list, of that name. */
	private static JsonObject group(Store store, String name, JsonPrimitive anyId) {
		JsonArray list = new JsonArray();
		JsonObject any = new JsonObject();
		any.add("id", anyId);
		any.addProperty("name", "Any");
		list.add(any);
		for (JsonElement e : store.list("profile_options")) {
			if (e.getAsJsonObject().get("name").getAsString().equals(name)) {
				list.addAll(e.getAsJsonObject().getAsJsonArray("list"));
			}
		}
		if (list.size() == 1) {
			list.addAll(store.list(name));
		}
		JsonObject out = new JsonObject();
		out.add("list", list);
		return out;
	}

	private static JsonObject options(ApiServer.Call c) {
		JsonObject out = new JsonObject();
		out.add("age_options", group(c.store, "search_age_options", new JsonPrimitive("")));
		out.add("country_id_options", group(c.store, "country_id_options", new JsonPrimitive(0)));
		out.add("language_options", group(c.store, "speaking_options", new JsonPrimitive("")));
		out.add("sex_options", group(c.store, "sex_options", new JsonPrimitive(-1)));
		return out;
	}

	/** The name of the option with this id in the group, or null. */
	private static String optionName(ApiServer.Call c, String group, String id) {
		for (JsonElement e : group(c.store, group, new JsonPrimitive("")).getAsJsonArray("list")) {
			if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
				return e.getAsJsonObject().get("name").getAsString();
			}
		}
		return null;
	}

	private static String text(JsonObject a, String field) {
		return a.has(field) ? a.get(field).getAsString() : "";
	}

	/** Whether the account meets the conditions sent: an empty age or language, country 0 or sex -1 is any. */
	private static boolean matches(ApiServer.Call c, JsonObject a) {
		String age = c.param("age");
		if (!age.isEmpty()) {
			String[] range = age.split("-");
			int years = a.has("age") ? a.get("age").getAsInt() : 0;
			if (years < Integer.parseInt(range[0]) || years > Integer.parseInt(range[1])) {
				return false;
			}
		}
		String country = c.param("country_id");
		if (!country.isEmpty() && Integer.parseInt(country) > 0 && !text(a, "country").equals(optionName(c, "country_id_options", country))) {
			return false;
		}
		String language = c.param("language");
		if (!language.isEmpty() && !Arrays.asList(text(a, "speaking").split(",")).contains(optionName(c, "speaking_options", language))) {
			return false;
		}
		String sex = c.param("sex");
		return sex.isEmpty() || Integer.parseInt(sex) < 0 || text(a, "sex").equals(sex);
	}

	private static JsonObject greetOf(Store store, String from, String to) {
		for (JsonElement e : store.list("greets")) {
			JsonObject g = e.getAsJsonObject();
			if (text(g, "from").equals(from) && text(g, "to").equals(to)) {
				return g;
			}
		}
		return null;
	}

	/** A page of the other users meeting the conditions; the first page starts with the adverts. */
	private static JsonObject users(ApiServer.Call c) {
		JsonArray matched = new JsonArray();
		for (JsonElement e : c.store.list("accounts")) {
			JsonObject a = e.getAsJsonObject();
			String id = a.get("id").getAsString();
			if (id.equals(c.accountId) || !matches(c, a)) {
				continue;
			}
			JsonObject u = Store.userRow(a);
			u.addProperty("has_ring", greetOf(c.store, c.accountId, id) != null);
			matched.add(u);
		}
		int page = c.param("page").isEmpty() ? 1 : Math.max(1, Integer.parseInt(c.param("page")));
		JsonArray users = new JsonArray();
		for (int i = (page - 1) * PAGE_SIZE; i < Math.min(matched.size(), page * PAGE_SIZE); i++) {
			users.add(matched.get(i));
		}
		if (page == 1 && !users.isEmpty()) {
			JsonArray rows = new JsonArray();
			for (JsonElement ad : c.store.list("adverts")) {
				JsonObject row = ad.getAsJsonObject().deepCopy();
				row.addProperty("infoType", "ADV");
				rows.add(row);
			}
			rows.addAll(users);
			users = rows;
		}
		JsonObject out = ApiServer.ok("");
		out.add("users", users);
		return out;
	}

	/** Records a greet, once per pair; a greet back to who greeted first brings the match page. */
	private static JsonObject greet(ApiServer.Call c) {
		String to = c.param("uid");
		JsonObject target = c.store.account(to);
		if (target == null || to.equals(c.accountId)) {
			return ApiServer.fail("No such user");
		}
		String name = text(target, "nickname");
		if (greetOf(c.store, c.accountId, to) != null) {
			return ApiServer.fail("You have already greeted " + name);
		}
		JsonObject g = new JsonObject();
		g.addProperty("from", c.accountId);
		g.addProperty("to", to);
		g.addProperty("time", System.currentTimeMillis());
		c.store.list("greets").add(g);
		boolean first = greetOf(c.store, to, c.accountId) != null;
		JsonObject out = ApiServer.ok(first ? name + " greeted you first: you match!" : "You greeted " + name);
		out.addProperty("first", first);
		if (first) {
			for (JsonElement e : c.store.list("web_pages")) {
				if (text(e.getAsJsonObject(), "name").equals("match")) {
					out.addProperty("show_url", text(e.getAsJsonObject(), "url") + to);
				}
			}
		}
		return out;
	}

	/** The greets the user received, newest first. */
	private static JsonObject notifies(ApiServer.Call c) {
		JsonArray list = new JsonArray();
		JsonArray greets = c.store.list("greets");
		for (int i = greets.size() - 1; i >= 0; i--) {
			JsonObject g = greets.get(i).getAsJsonObject();
			JsonObject from = c.store.account(text(g, "from"));
			if (text(g, "to").equals(c.accountId) && from != null) {
				JsonObject n = new JsonObject();
				n.addProperty("user_id", text(g, "from"));
				n.addProperty("nickname", text(from, "nickname"));
				n.addProperty("content", "greeted you");
				n.add("created_at", g.get("time"));
				list.add(n);
			}
		}
		JsonObject out = ApiServer.ok("");
		out.add("notifies", list);
		return out;
	}
}
