// Stands in for the app-search server: answers /app/search/tags from the catalog stubs/apps.tsv, on port 80.
package appstore;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.*;
import java.util.stream.Collectors;

public class AppServer {
	public static void main(String[] args) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(80), 0);
		server.createContext("/app/search/tags", AppServer::search);
		server.start();
	}
	static void search(HttpExchange exchange) throws IOException {
		Map<String, String> form = new HashMap<String, String>();
		for (String pair : new String(exchange.getRequestBody().readAllBytes(), UTF_8).split("&")) {
			String[] field = pair.split("=", 2);
			form.put(field[0], URLDecoder.decode(field.length > 1 ? field[1] : "", UTF_8));
		}
		int page = Integer.parseInt(form.get("page"));
		int pageSize = Integer.parseInt(form.get("pageSize"));
		if (page < 1 || pageSize < 1) {
			exchange.sendResponseHeaders(400, -1);
			exchange.close();
			return;
		}
		byte[] body = Files.readAllLines(Paths.get("stubs/apps.tsv")).stream()
				.map(line -> line.split("\t"))
				.filter(app -> Arrays.asList(app[5].split(",")).contains(form.get("word")))
				.sorted(Comparator.comparingLong((String[] app) -> Long.parseLong(app[4])).reversed())
				.skip((long) (page - 1) * pageSize).limit(pageSize)
				.map(app -> "{\"id\":" + app[0] + ",\"name\":" + quote(app[1]) + ",\"packageName\":" + quote(app[2]) + ",\"icon\":" + quote(app[3]) + "}")
				.collect(Collectors.joining(",", "[", "]")).getBytes(UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		exchange.sendResponseHeaders(200, body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}
	static String quote(String text) {
		return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}
}
