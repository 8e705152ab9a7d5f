/*
 * Stand-in for the catalog servers that RequestTask names, which can't be had here: a small file
 * server on this machine. The app reaches it through the JVM's standard http.proxyHost and
 * http.proxyPort settings, so its URLs stay as written; the server answers each request's path
 * with the file of that path under its folder (files/ beside this file), else 404.
 * Start: java stubs/catalog/CatalogServer.java [port] [folder]
 */
package catalog;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class CatalogServer {

    private final HttpServer server;

    public CatalogServer(int port, Path folder) throws IOException {
        final Path root = folder.toAbsolutePath().normalize();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            Path file = root.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
            boolean found = file.startsWith(root) && Files.isRegularFile(file);
            byte[] body = found ? Files.readAllBytes(file) : "not found".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(found ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path folder = Paths.get(args.length > 1 ? args[1] : "stubs/catalog/files");
        CatalogServer server = new CatalogServer(port, folder);
        System.out.println("catalog stand-in on 127.0.0.1:" + server.getPort() + ", serving " + folder);
    }
}
