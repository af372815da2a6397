// Stand-in for the app's own sync/backup service: a JDK HttpServer on this machine answering the
// three calls the app makes, each with a JSON {"success": bool, "code": text}. backup_store keeps
// the posted "data" under a new code, backup_load gives back what is kept under "code" (a code it
// does not know answers success false), and the premium check "hello" always refuses.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SyncServer implements AutoCloseable {
    /** The backups kept, by code. */
    public final Map<String, String> backups = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer server;

    /** Listens on the loopback address at port (0 picks a free one). */
    public SyncServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    /** Starts the service and prints the address to give the app as -Dapp.sync.url. */
    public static void main(String[] args) throws IOException {
        System.out.println(new SyncServer(args.length > 0 ? Integer.parseInt(args[0]) : 0).url());
    }

    /** The base URL of this service, e.g. http://127.0.0.1:41234 */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void answer(HttpExchange exchange) throws IOException {
        String action = exchange.getRequestURI().getPath().replaceAll("^/+", "");
        Map<String, String> params = form(exchange.getRequestURI().getRawQuery());
        params.putAll(form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        String reply;
        if (action.equals("backup_store") && params.get("data") != null) {
            String code;
            do {
                code = String.valueOf(100000 + random.nextInt(900000));
            } while (backups.putIfAbsent(code, params.get("data")) != null);
            reply = result(true, code);
        } else if (action.equals("backup_load")) {
            String data = backups.get(String.valueOf(params.get("code")).trim());
            reply = result(data != null, data);
        } else if (action.equals("hello")) {
            reply = result(false, "");
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> form(String text) {
        Map<String, String> map = new HashMap<>();
        if (text != null && !text.isEmpty()) {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                map.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    private static String result(boolean success, String code) {
        StringBuilder json = new StringBuilder("{\"success\":").append(success);
        if (code != null) {
            json.append(",\"code\":\"");
            for (char c : code.toCharArray()) {
                if (c == '"' || c == '\\') {
                    json.append('\\').append(c);
                } else if (c < 0x20) {
                    json.append(String.format("\\u%04x", (int) c));
                } else {
                    json.append(c);
                }
            }
            json.append('"');
        }
        return json.append('}').toString();
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
