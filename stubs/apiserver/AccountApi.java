// Stand-in for the app's API server: the account area (password login, third-party login, user detail).
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class AccountApi {
	private AccountApi() {
	}

	static void register(ApiServer server) {
		server.on("user/login", false, AccountApi::login);
		server.on("user/third_login", false, AccountApi::thirdLogin);
		server.on("user/detail", true, AccountApi::detail);
	}

	private static JsonObject login(ApiServer.Call c) {
		JsonObject account = c.store.accountByLogin(c.param("userName"));
		if (account == null || !account.get("password").getAsString().equals(c.param("password"))) {
			return ApiServer.fail("Wrong user name or password");
		}
		JsonObject out = ApiServer.ok("Login successful");
		out.addProperty("sid", c.store.newSession(account.get("id").getAsString()));
		return out;
	}

	private static JsonObject thirdLogin(ApiServer.Call c) {
		String name = c.param("third_name");
		String userId = c.param("qq".equals(name) ? "openid" : "id");
		if (c.param("access_token").isEmpty() || userId.isEmpty()) {
			return ApiServer.fail("Third-party login failed");
		}
		JsonObject account = c.store.accountByThird(name, userId);
		if (account == null) {
			account = new JsonObject();
			account.addProperty("login_name", "");
			account.addProperty("nickname", c.param("name").isEmpty() ? name + " " + userId : c.param("name"));
			account.add("albums", new JsonArray());
			account.add("gifts", new JsonArray());
			JsonObject third = new JsonObject();
			third.addProperty(name, userId);
			account.add("third", third);
			c.store.addAccount(account);
		}
		JsonObject out = c.store.profile(account);
		out.addProperty("sid", c.store.newSession(account.get("id").getAsString()));
		out.addProperty("error_reason", "Login successful");
		return out;
	}

	private static JsonObject detail(ApiServer.Call c) {
		String id = c.param("id");
		JsonObject account = c.store.account(id.isEmpty() ? c.accountId : id);
		if (account == null) {
			return ApiServer.fail("No such user");
		}
		if (!id.isEmpty() && !id.equals(c.accountId)) {
			c.store.addVisit(id, c.accountId);
		}
		return c.store.profile(account);
	}
}
