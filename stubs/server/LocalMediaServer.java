// Stand-in for the servers the app talks to (playlist host, Xtream-style player API, XMLTV guide,
// portal): a JDK HttpServer on this machine that answers each request path from a file made for
// it. A provider entry's URL points the app at it, or, for a server the code names, the JVM's proxy
// setting (http.proxyHost/http.proxyPort): requests are answered by their path, whatever the host.
// No fixed host is ever called.
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public final class LocalMediaServer implements AutoCloseable {
    private final HttpServer server;

    /**
     * Serves root: GET /a/b?x=1 answers with root/a/b, or with root/a/b_x=1 where such a file
     * exists (so one path can give different answers per query, as player_api.php does); a missing
     * file answers 404.
     */
    public LocalMediaServer(File root) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String query = exchange.getRequestURI().getRawQuery();
            File file = new File(root, path);
            if (query != null) {
                File withQuery = new File(root, path + "_" + query.replace('/', '_'));
                if (withQuery.isFile()) {
                    file = withQuery;
                }
            }
            byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
            exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    /** The base URL of this server, e.g. http://127.0.0.1:41234 */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
