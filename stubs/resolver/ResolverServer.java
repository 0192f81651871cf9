/*
 * Stand-in for the resolver page (fdown.net/download.php) that the app posts Facebook links to,
 * a server that can't be reached here. A small local HTTP server over a folder of videos: a POST
 * of URLz takes the video id from the posted link (its "v" parameter, else its last path segment)
 * and answers a page with an anchor id="sdlink" / id="hdlink" for each of <id>_sd.mp4 and
 * <id>_hd.mp4 found in the folder; a GET serves those files.
 *
 * Start: java -cp target/classes resolver.ResolverServer <port> <folder>
 */
package resolver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class ResolverServer {
    private final HttpServer server;
    private final File folder;

    public ResolverServer(int port, File folder) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The address to point the app at, such as http://127.0.0.1:8080. */
    public String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] body;
        String type = "text/html; charset=utf-8";
        int status = 200;
        if ("POST".equals(exchange.getRequestMethod())) {
            String link = formValue(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), "URLz");
            body = page(link == null ? "" : videoId(link), "http://" + exchange.getRequestHeaders().getFirst("Host"))
                    .getBytes(StandardCharsets.UTF_8);
        } else {
            File file = new File(folder, new File(exchange.getRequestURI().getPath()).getName());
            if (file.isFile()) {
                body = Files.readAllBytes(file.toPath());
                type = "video/mp4";
            } else {
                body = new byte[0];
                status = 404;
            }
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private String page(String id, String base) {
        StringBuilder html = new StringBuilder("<html><body>\n");
        for (String quality : new String[]{"sd", "hd"}) {
            String name = id + "_" + quality + ".mp4";
            if (!id.isEmpty() && new File(folder, name).isFile()) {
                html.append("<a id=\"").append(quality).append("link\" href=\"").append(base).append('/').append(name)
                        .append("\" download=\"").append(name).append("\">").append(quality.toUpperCase()).append("</a>\n");
            }
        }
        return html.append("</body></html>\n").toString();
    }

    static String videoId(String link) {
        URI uri = URI.create(link.trim());
        String v = formValue(uri.getRawQuery(), "v");
        if (v != null) return v;
        String path = uri.getPath() == null ? "" : uri.getPath().replaceAll("/+$", "");
        return path.substring(path.lastIndexOf('/') + 1);
    }

    private static String formValue(String form, String key) {
        if (form == null) return null;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(key)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    public static void main(String[] args) throws IOException {
        ResolverServer server = new ResolverServer(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("Resolver stand-in at " + server.address() + ", serving " + new File(args[1]).getAbsolutePath());
    }
}
