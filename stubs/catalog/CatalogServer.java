// Small working replacement for the "more apps" catalog server (http://apps.catalog.example),
// which can't be had here. It serves GET /android/all_apps.php from all_apps.json beside this file
// and GET /pics/<name> from the pictures in pics/; any other path is a 404. It listens on
// 127.0.0.1 and also takes the absolute request URIs that a proxy gets, so the app keeps its host
// name and is pointed here with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=<port>.
// Start: java stubs/catalog/CatalogServer.java <port>   (from the project's folder)
package catalog;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class CatalogServer {

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), Paths.get("stubs", "catalog"));
    }

    public static HttpServer start(int port, Path dir) throws IOException {
        final Path catalog = dir.resolve("all_apps.json");
        final Path pics = dir.resolve("pics");
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String path = exchange.getRequestURI().getPath();
                Path file = null;
                String type = null;
                if (path.equals("/android/all_apps.php")) {
                    file = catalog;
                    type = "application/json";
                } else if (path.startsWith("/pics/")) {
                    file = pics.resolve(Paths.get(path).getFileName());
                    type = "image/png";
                }
                if (!"GET".equals(exchange.getRequestMethod()) || file == null || !Files.isRegularFile(file)) {
                    exchange.sendResponseHeaders(404, -1);
                    exchange.close();
                    return;
                }
                byte[] body = Files.readAllBytes(file);
                exchange.getResponseHeaders().set("Content-Type", type);
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        });
        server.start();
        return server;
    }
}
