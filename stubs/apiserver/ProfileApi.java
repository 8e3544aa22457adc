// Stand-in for the app's API server: the profile editor's area (my profile with its option lists, profile save).
package apiserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class ProfileApi {
	/** Choices kept on the account as option names, each with the option group its ids come from. */
	private static final String[][] CHOICES = {{"marriage", "marriage_options"}, {"purpose", "purpose_options"},
			{"sexual_orientation", "sexual_orientation_options"}, {"speaking", "speaking_options"},
			{"language", "speaking_options"}, {"interests", "interests_options"}, {"industry", "industry_options"},
			{"characters", "characters_options"}, {"constellation", "constellation_options"},
			{"foods", "foods_options"}, {"sports", "sports_options"}, {"musics", "musics_options"},
			{"opposites", "opposites_options"}};
	private static final String[] TEXTS = {"nickname", "birthday", "region", "often_regions", "monologue",
			"custom_interests", "custom_tags"};

	private ProfileApi() {
	}

	static void register(ApiServer server) {
		server.on("user/profile", true, ProfileApi::profile);
		server.on("user/profile/save", true, ProfileApi::save);
	}

	/** The option group of the data file's "profile_options" with this name. */
	private static JsonObject group(Store store, String name) {
		for (JsonElement e : store.list("profile_options")) {
			if (e.getAsJsonObject().get("name").getAsString().equals(name)) {
				return e.getAsJsonObject();
			}
		}
		throw new IllegalStateException("no option group " + name);
	}

	/** Maps each comma-separated value (blanks skipped) from one field of the group's options to the other; null when one is unknown. */
	private static String map(JsonObject group, String values, String from, String to) {
		List<String> out = new ArrayList<>();
		for (String v : values.split(",")) {
			if (v.isBlank()) {
				continue;
			}
			String found = null;
			for (JsonElement e : group.getAsJsonArray("list")) {
				if (e.getAsJsonObject().get(from).getAsString().equals(v.trim())) {
					found = e.getAsJsonObject().get(to).getAsString();
				}
			}
			if (found == null) {
				return null;
			}
			out.add(found);
		}
		return String.join(",", out);
	}

	private static String text(JsonObject account, String field) {
		return account.has(field) ? account.get(field).getAsString() : "";
	}

	private static JsonObject profile(ApiServer.Call c) {
		JsonObject account = c.store.account(c.accountId);
		JsonObject out = new JsonObject();
		for (JsonElement e : c.store.list("profile_options")) {
			JsonObject g = e.getAsJsonObject().deepCopy();
			out.add(g.remove("name").getAsString(), g);
		}
		out.add("id", account.get("id"));
		for (String f : TEXTS) {
			out.addProperty(f, text(account, f));
		}
		out.addProperty("height", account.has("height") ? account.get("height").getAsInt() : 0);
		out.addProperty("weight", account.has("weight") ? account.get("weight").getAsInt() : 0);
		out.addProperty("country", text(account, "country"));
		out.addProperty("sex_text", map(group(c.store, "sex_options"), text(account, "sex"), "id", "name"));
		for (String[] f : CHOICES) {
			String names = text(account, f[0]);
			String ids = map(group(c.store, f[1]), names, "name", "id");
			out.addProperty(f[0], names);
			out.addProperty(f[0] + "_ids", ids == null ? "" : ids);
		}
		return out;
	}

	/** Stores every field sent; choices come as option ids and are kept as names. Nothing is stored when an id is unknown. */
	private static JsonObject save(ApiServer.Call c) {
		JsonObject changes = new JsonObject();
		for (String[] f : CHOICES) {
			if (c.body.has(f[0] + "_ids")) {
				String names = map(group(c.store, f[1]), c.param(f[0] + "_ids"), "id", "name");
				if (names == null) {
					return ApiServer.fail("Unknown choice for " + f[0]);
				}
				changes.addProperty(f[0], names);
			}
		}
		if (c.body.has("country_id")) {
			String country = map(group(c.store, "country_id_options"), c.param("country_id"), "id", "name");
			if (country == null || country.isEmpty()) {
				return ApiServer.fail("Unknown country");
			}
			changes.addProperty("country", country);
		}
		for (String f : TEXTS) {
			if (c.body.has(f)) {
				changes.addProperty(f, c.param(f));
			}
		}
		for (String f : new String[] {"height", "weight"}) {
			if (c.body.has(f)) {
				changes.addProperty(f, c.body.get(f).getAsInt());
			}
		}
		JsonObject account = c.store.account(c.accountId);
		changes.entrySet().forEach(e -> account.add(e.getKey(), e.getValue()));
		return ApiServer.ok("Saved");
	}
}
