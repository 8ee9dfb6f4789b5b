// Stand-in for the app's backend server (the real one cannot be had): JDK's built-in HTTP server over its own
// data file (videos.json next to this file). It answers the API under /status/api/ for any host, so clients
// reach it through an HTTP proxy setting, and serves thumbnails and video bytes under /media/public/ and
// /status/public/. The data is kept in memory: view counts, reports and push ids live until reset().
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

public class StubServer {
    public static final int PAGE_SIZE = 10;
    static final Pattern MEDIA = Pattern.compile("/(thumbs|categories|videos)/(\\d+)\\.(png|mp4)");

    public final HttpServer http;
    public final Path dataFile;
    /** The data file's content as served and changed: categories, languages, keywords, videos. */
    public JsonObject data;
    /** Every request received: method, path and body. */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    /** The push ids received by "register". */
    public final List<String> playerIds = new CopyOnWriteArrayList<>();
    /** The reports received ({videoId, reason, message}). */
    public final List<JsonObject> reports = new CopyOnWriteArrayList<>();
    final Gson gson = new Gson();

    /** Port 0 takes a free one. */
    public StubServer(int port, Path dataFile) throws IOException {
        System.setProperty("java.awt.headless", "true");
        this.dataFile = dataFile;
        reset();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
    }

    /** The data file: system property backend.data, else stubs/server/backend/videos.json below the project. */
    public static Path defaultDataFile() {
        return Paths.get(System.getProperty("backend.data", "stubs/server/backend/videos.json"));
    }

    public void start() {
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Reloads the data file and forgets what was received. */
    public synchronized void reset() throws IOException {
        data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
        requests.clear();
        playerIds.clear();
        reports.clear();
    }

    /** The stored view count of a video, -1 for an unknown one. */
    public synchronized int views(int videoId) {
        JsonObject v = video(videoId);
        return v == null ? -1 : v.get("views").getAsInt();
    }

    void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            requests.add(ex.getRequestMethod() + " " + path + (body.isEmpty() ? "" : " " + body));
            if (path.startsWith("/status/api/")) {
                JsonObject req = body.isBlank() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
                JsonElement answer;
                synchronized (this) {
                    answer = api(path.substring(12), req);
                }
                send(ex, answer == null ? null : gson.toJson(answer).getBytes(StandardCharsets.UTF_8), "application/json");
            } else if (path.startsWith("/media/public/") || path.startsWith("/status/public/")) {
                String media = path.substring(path.indexOf("/public/") + 7);
                send(ex, media(media), media.endsWith(".png") ? "image/png" : "video/mp4");
            } else {
                send(ex, null, null);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    void send(HttpExchange ex, byte[] bytes, String type) throws IOException {
        if (bytes == null) {
            ex.sendResponseHeaders(404, -1);
            return;
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    JsonElement api(String call, JsonObject req) {
        int videoId = num(req, "videoId", -1);
        JsonObject video = video(videoId);
        switch (call) {
            case "categories": {
                JsonObject o = new JsonObject();
                o.add("categories", data.get("categories"));
                o.add("languages", data.get("languages"));
                return o;
            }
            case "videos": {
                String category = name("categories", num(req, "categoryId", -1));
                String language = name("languages", num(req, "languageId", -1));
                int filterId = num(req, "filterId", -1), sort = num(req, "sort", 1), page = num(req, "page", 0);
                Comparator<JsonObject> order = sort == 0 ? Comparator.comparingInt(v -> -v.get("views").getAsInt())
                        : sort == 2 ? Comparator.comparing(v -> str(v, "title").toLowerCase(Locale.ROOT))
                        : Comparator.comparingInt(v -> -v.get("created").getAsInt());
                List<JsonObject> all = videos()
                        .filter(v -> category == null || category.equals(str(v, "category")))
                        .filter(v -> language == null || language.equals(str(v, "language")))
                        .filter(v -> filterId == -1 || v.get("filterId").getAsInt() == filterId)
                        .sorted(order).collect(Collectors.toList());
                return page(all, all.subList(Math.min(all.size(), page * PAGE_SIZE),
                        Math.min(all.size(), (page + 1) * PAGE_SIZE)));
            }
            case "keywords": {
                JsonArray list = new JsonArray();
                for (JsonElement k : data.getAsJsonArray("keywords")) {
                    JsonObject o = new JsonObject();
                    o.add("keyword", k);
                    list.add(o);
                }
                JsonObject o = new JsonObject();
                o.add("data", list);
                return o;
            }
            case "search": {
                String k = str(req, "keyword").toLowerCase(Locale.ROOT).trim();
                List<JsonObject> found = videos().filter(v -> Stream.of("title", "category", "language")
                        .anyMatch(f -> str(v, f).toLowerCase(Locale.ROOT).contains(k))).collect(Collectors.toList());
                return page(found, found);
            }
            case "trending": {
                List<JsonObject> all = videos().collect(Collectors.toList());
                return page(all, all.stream().sorted(Comparator.comparingInt(v -> -v.get("views").getAsInt()))
                        .limit(PAGE_SIZE).collect(Collectors.toList()));
            }
            case "related": {
                if (video == null)
                    return result(false, "Unknown video " + videoId);
                List<JsonObject> same = videos().filter(v -> v != video && str(v, "category").equals(str(video, "category")))
                        .collect(Collectors.toList());
                return page(same, same);
            }
            case "details":
                return video == null ? result(false, "Unknown video " + videoId) : page(List.of(video), List.of(video));
            case "view":
                if (video == null)
                    return result(false, "Unknown video " + videoId);
                if ("view".equals(str(req, "type")))
                    video.addProperty("views", String.valueOf(video.get("views").getAsInt() + 1));
                return result(true, "");
            case "report":
                reports.add(req);
                return result(true, "Report received");
            case "register": {
                String id = str(req, "playerId");
                if (id.isEmpty())
                    return result(false, "No player id");
                playerIds.add(id);
                return result(true, "");
            }
            default:
                return null;
        }
    }

    byte[] media(String path) throws IOException {
        Matcher m = MEDIA.matcher(path);
        if (!m.matches() || m.group(1).equals("videos") != m.group(3).equals("mp4"))
            return null;
        int id = Integer.parseInt(m.group(2));
        String color, size;
        synchronized (this) {
            JsonObject o = find(m.group(1).equals("categories") ? "categories" : "videos", id);
            if (o == null)
                return null;
            JsonObject category = m.group(1).equals("thumbs") ? find("categories", nameToId(str(o, "category"))) : o;
            color = category == null ? "#808080" : str(category, "color");
            size = str(o, "size");
        }
        if (!m.group(1).equals("videos"))
            return png(color);
        // an mp4 "ftyp" box, then bytes drawn from a generator seeded with the id: the same file every time
        byte[] bytes = new byte[Integer.parseInt(size)];
        new Random(id).nextBytes(bytes);
        byte[] head = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1'};
        System.arraycopy(head, 0, bytes, 0, Math.min(head.length, bytes.length));
        return bytes;
    }

    static byte[] png(String color) throws IOException {
        BufferedImage image = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = image.getGraphics();
        g.setColor(Color.decode(color));
        g.fillRect(0, 0, 320, 180);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    Stream<JsonObject> videos() {
        List<JsonObject> list = new ArrayList<>();
        data.getAsJsonArray("videos").forEach(v -> list.add(v.getAsJsonObject()));
        return list.stream();
    }

    JsonObject video(int id) {
        return find("videos", id);
    }

    JsonObject find(String list, int id) {
        for (JsonElement e : data.getAsJsonArray(list))
            if (e.getAsJsonObject().get("id").getAsInt() == id)
                return e.getAsJsonObject();
        return null;
    }

    int nameToId(String category) {
        for (JsonElement e : data.getAsJsonArray("categories"))
            if (str(e.getAsJsonObject(), "name").equals(category))
                return e.getAsJsonObject().get("id").getAsInt();
        return -1;
    }

    /** The name of a category or language, null for -1 (no filter); an unknown id matches nothing. */
    String name(String list, int id) {
        if (id == -1)
            return null;
        JsonObject o = find(list, id);
        return o == null ? "" : str(o, "name");
    }

    JsonObject page(List<JsonObject> matching, List<JsonObject> shown) {
        JsonObject o = result(true, "");
        o.addProperty("totalCount", matching.size());
        JsonArray list = new JsonArray();
        shown.forEach(list::add);
        o.add("data", list);
        return o;
    }

    static JsonObject result(boolean success, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.addProperty("message", message);
        return o;
    }

    static int num(JsonObject o, String key, int orElse) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : orElse;
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** Runs the server alone: port args[0] (default 8089), data file args[1] (default defaultDataFile()). */
    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8089,
                args.length > 1 ? Paths.get(args[1]) : defaultDataFile());
        server.start();
        System.out.println("Backend stand-in listening on 127.0.0.1:" + server.port()
                + " (use it as the HTTP proxy for http://videoapp.example and http://videos.example)");
    }
}
