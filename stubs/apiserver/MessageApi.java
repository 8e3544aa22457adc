// Stand-in for the app's API server: the message area (new messages sent to the session's account).
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class MessageApi {
	private MessageApi() {
	}

	static void register(ApiServer server) {
		server.on("message/new", true, MessageApi::newMessages);
	}

	/** The messages to the account not yet delivered, with their sender; each is delivered once. */
	private static JsonObject newMessages(ApiServer.Call c) {
		JsonArray list = new JsonArray();
		for (JsonElement e : c.store.list("messages")) {
			JsonObject m = e.getAsJsonObject();
			if (!m.get("to_id").getAsString().equals(c.accountId) || m.has("delivered")) {
				continue;
			}
			JsonObject sender = c.store.account(m.get("from_id").getAsString());
			JsonObject chat = new JsonObject();
			chat.add("id", m.get("id"));
			chat.add("user_id", m.get("from_id"));
			chat.add("nickname", sender.get("nickname"));
			chat.add("avatar_url", sender.get("avatar_url"));
			chat.add("content", m.get("content"));
			chat.add("created_at", m.get("created_at"));
			list.add(chat);
			m.addProperty("delivered", true);
		}
		JsonObject out = ApiServer.ok("");
		out.add("list", list);
		return out;
	}
}
