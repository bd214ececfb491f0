// Stand-in for the links.example server: serves the files beside this one (link1.txt..link4.txt and
// the images that the home screen loads) over plain HTTP on 127.0.0.1. The JVM settings
// http.proxyHost/http.proxyPort point the app's http://links.example/ requests at it.
package links;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class LinksServer {
    private LinksServer() {
    }

    /** Starts serving stubs/server/links on 127.0.0.1 at the given port. */
    public static HttpServer start(int port) throws IOException {
        Path dir = Paths.get("stubs", "server", "links").toAbsolutePath();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            Path file = dir.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
            boolean found = file.startsWith(dir) && Files.isRegularFile(file);
            byte[] body = found ? Files.readAllBytes(file) : new byte[0];
            exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }
}
