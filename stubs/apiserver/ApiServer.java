// Stand-in for the app's API server: HTTP POST + JSON over an in-memory Store; areas register their paths.
package apiserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class ApiServer {
	/** The areas; each registers its paths. */
	private static final List<Consumer<ApiServer>> AREAS = List.of(AccountApi::register, MeApi::register, ProfileApi::register, FeedsApi::register, MessageApi::register, DetailsApi::register, SearchApi::register);

	/** Answers one request; the answer's error fields are added when missing. */
	public interface Handler {
		JsonObject answer(Call call);
	}

	/** One request: its JSON body and the session's account id (null when none). */
	public static final class Call {
		public final JsonObject body;
		public final String accountId;
		public final Store store;

		Call(JsonObject body, String accountId, Store store) {
			this.body = body;
			this.accountId = accountId;
			this.store = store;
		}

		/** A body parameter as a string, "" when missing. */
		public String param(String name) {
			return body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsString() : "";
		}
	}

	private record Route(boolean needsSession, Handler handler) {}

	private final Map<String, Route> routes = new HashMap<>();
	private final Store store;
	private HttpServer http;

	private ApiServer(Store store) {
		this.store = store;
	}

	public static ApiServer start(int port) throws IOException {
		ApiServer server = new ApiServer(new Store(Path.of("stubs/data.json")));
		AREAS.forEach(area -> area.accept(server));
		server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.http.createContext("/", server::serve);
		server.http.start();
		return server;
	}

	/** Registers a path (without the leading "/"); needsSession demands a valid sid header. */
	public void on(String path, boolean needsSession, Handler handler) {
		routes.put(path, new Route(needsSession, handler));
	}

	public static JsonObject ok(String reason) {
		return answer(0, reason);
	}

	public static JsonObject fail(String reason) {
		return answer(1, reason);
	}

	private static JsonObject answer(int error, String reason) {
		JsonObject o = new JsonObject();
		o.addProperty("error", error);
		o.addProperty("error_reason", reason);
		return o;
	}

	private void serve(HttpExchange ex) throws IOException {
		try {
			Route route = routes.get(ex.getRequestURI().getPath().substring(1));
			if (route == null) {
				ex.sendResponseHeaders(404, -1);
				return;
			}
			String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			JsonObject body = text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
			String sid = ex.getRequestHeaders().getFirst("sid");
			JsonObject out;
			synchronized (store) {
				String account = sid == null ? null : store.sessionAccount(sid);
				out = route.needsSession() && account == null ? fail("Please log in first")
						: route.handler().answer(new Call(body, account, store));
			}
			if (!out.has("error")) {
				out.addProperty("error", 0);
			}
			if (!out.has("error_reason")) {
				out.addProperty("error_reason", "");
			}
			byte[] bytes = out.toString().getBytes(StandardCharsets.UTF_8);
			ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
			ex.sendResponseHeaders(200, bytes.length);
			try (OutputStream os = ex.getResponseBody()) {
				os.write(bytes);
			}
		} catch (RuntimeException e) {
			ex.sendResponseHeaders(400, -1);
		} finally {
			ex.close();
		}
	}

	public int getPort() {
		return http.getAddress().getPort();
	}

	public String getBaseUrl() {
		return "http://127.0.0.1:" + getPort() + "/";
	}

	public Store getStore() {
		return store;
	}

	public void stop() {
		http.stop(0);
	}

	public static void main(String[] args) throws Exception {
		ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8341);
		System.out.println("API server at " + server.getBaseUrl());
		Thread.currentThread().join();
	}
}
