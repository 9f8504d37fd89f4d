// Stand-in for the app's server, which is not part of this project: a small working replacement on the
// JDK's HTTP server. Every reply is computed from catalog.json and from what the app sent before.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

public class StubServer {

    public static final String CATALOG = "stubs/server/catalog.json";

    private final HttpServer http;
    public final Api api;
    /** Bytes a second the media paths send at; 0 sends at once. */
    public volatile long mediaRate;
    /** While set, media and app-package paths answer 503, as a host that has gone away. */
    public volatile boolean mediaGone;

    public StubServer(int port) throws IOException {
        JsonObject catalog = JsonParser.parseString(
                new String(Files.readAllBytes(new File(CATALOG).toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        api = new Api(catalog);
        http.createContext("/", this::handle);
        http.start();
        api.base = "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** The address the app is pointed at, e.g. http://127.0.0.1:40123 */
    public String base() {
        return api.base;
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> query = query(ex.getRequestURI().getRawQuery());
        try {
            if (path.startsWith("/media/")) {
                media(ex, path);
            } else if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", image(path));
            } else if (path.startsWith("/app/")) {
                send(ex, mediaGone ? 503 : 200, "application/vnd.android.package-archive", Api.bytes(path, 48 * 1024));
            } else if ("GET".equals(ex.getRequestMethod())) {
                String html;
                synchronized (api) {
                    html = api.page(path, query);
                }
                if (html == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                }
            } else {
                String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
                JsonObject req;
                try {
                    JsonElement e = JsonParser.parseString(body.isEmpty() ? "{}" : body);
                    req = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
                } catch (RuntimeException bad) {
                    req = new JsonObject();
                }
                JsonObject reply;
                synchronized (api) {
                    reply = api.call(path, req);
                }
                send(ex, 200, "application/json; charset=utf-8", new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A chapter's media: a plain file, or an m3u8 playlist whose segments are served below it. */
    private void media(HttpExchange ex, String path) throws IOException {
        if (mediaGone) {
            send(ex, 503, "text/plain", "gone".getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (path.endsWith(".m3u8")) {
            // segments are named relative to the playlist's folder, as most servers write them
            String dir = path.substring(path.lastIndexOf('/') + 1, path.length() - ".m3u8".length());
            StringBuilder m3u8 = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n#EXT-X-MEDIA-SEQUENCE:0\n");
            for (int i = 0; i < Api.SEGMENTS; i++) {
                m3u8.append("#EXTINF:10.0,\n").append(dir).append('/').append(i).append(".ts\n");
            }
            m3u8.append("#EXT-X-ENDLIST\n");
            send(ex, 200, "application/vnd.apple.mpegurl", m3u8.toString().getBytes(StandardCharsets.UTF_8));
        } else if (path.endsWith(".ts")) {
            sendMedia(ex, "video/mp2t", Api.bytes(path, 512 * 1024));
        } else {
            sendMedia(ex, "video/mp4", Api.bytes(path, 1536 * 1024));
        }
    }

    /** Media bytes, at mediaRate bytes a second when a test sets one (a slow network). */
    private void sendMedia(HttpExchange ex, String type, byte[] body) throws IOException {
        long rate = mediaRate;
        if (rate <= 0) {
            send(ex, 200, type, body);
            return;
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            for (int at = 0; at < body.length; at += 16 * 1024) {
                int n = Math.min(16 * 1024, body.length - at);
                out.write(body, at, n);
                out.flush();
                try {
                    Thread.sleep(n * 1000L / rate);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }

    /** A plain solid picture for covers, avatars and icons, its colour taken from its name. */
    private static byte[] image(String path) throws IOException {
        BufferedImage img = new BufferedImage(60, 80, BufferedImage.TYPE_INT_RGB);
        Color c = Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.45f, 0.85f);
        for (int x = 0; x < 60; x++) {
            for (int y = 0; y < 80; y++) {
                img.setRGB(x, y, c.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) {
            return map;
        }
        for (String kv : raw.split("&")) {
            int eq = kv.indexOf('=');
            if (eq > 0) {
                try {
                    map.put(kv.substring(0, eq), URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
                } catch (IOException ignored) {
                }
            }
        }
        return map;
    }

    /** Runs the stand-in on its own: java stubserver.StubServer [port] */
    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("server stand-in at " + server.base());
    }
}
