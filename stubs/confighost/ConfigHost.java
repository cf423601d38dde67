// Stand-in for the config host https://config.example/: serves stubs/confighost/ads.json and apps.json on 127.0.0.1 and routes https to it.
package confighost;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.file.Files;
import java.nio.file.Paths;

public final class ConfigHost {
    /**
     * Starts the server once per JVM (the port is kept in a system property, since test sandboxes
     * load this class more than once) and returns its port. Any other path answers 404.
     */
    public static synchronized int start() {
        String kept = System.getProperty("confighost.port");
        if (kept != null) {
            return Integer.parseInt(kept);
        }
        HttpServer server;
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (String name : new String[] {"ads.json", "apps.json"}) {
            server.createContext("/" + name, exchange -> {
                byte[] body = Files.readAllBytes(Paths.get("stubs/confighost", name));
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            });
        }
        server.start();
        int port = server.getAddress().getPort();
        URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL u) throws IOException {
                return new URL("http", "127.0.0.1", port, u.getFile()).openConnection();
            }
        });
        System.setProperty("confighost.port", String.valueOf(port));
        return port;
    }
}
