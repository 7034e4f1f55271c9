/*
 * Stand-in for the app's wallpaper and ads REST API, whose server can't be had. It serves, on this
 * machine, the endpoints that api.ApiService and api.ApiInterface declare, from the data file
 * stubs/server/data.json (or the file named by the system property "api.data"), and the image
 * files that data names, as small solid-colour PNG placeholders made in memory at start-up.
 *
 *   GET /categories?api_version=&orientation=          -> CategoryModel  {status, data[]}
 *   GET /images?api_version=&orientation=              -> ImageMainModel {status, wallpaper_count, data[]}
 *   GET /category_images?category_id=&orientation=     -> ImageMainModel
 *   GET /search?tag=&orientation=                      -> ImageMainModel
 *   GET /ads?package_name=                             -> AdsModelMain   {status, data}
 *   GET /images/<name>.png                             -> image/png
 *
 * Start: java -cp <classes>:<gson.jar> apiserver.ApiServer [port]   (or env API_PORT; default 8080)
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

public class ApiServer {

    private static final Color[] COLOURS = {
            new Color(0xE53935), new Color(0x1E88E5), new Color(0x43A047), new Color(0xFDD835),
            new Color(0x8E24AA), new Color(0xFB8C00), new Color(0x00ACC1), new Color(0x6D4C41),
            new Color(0x3949AB), new Color(0xD81B60), new Color(0x7CB342), new Color(0x546E7A)
    };

    private final Gson gson = new Gson();
    private final JsonObject data;
    private final Map<String, byte[]> files = new HashMap<>();
    private final HttpServer server;
    private final String baseUrl;

    private ApiServer(int port) throws IOException {
        String dataPath = System.getProperty("api.data", "stubs/server/data.json");
        try (Reader reader = Files.newBufferedReader(Paths.get(dataPath), StandardCharsets.UTF_8)) {
            data = gson.fromJson(reader, JsonObject.class);
        }
        makeImages();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Starts a server on 127.0.0.1 at the port given (0 for any free port). */
    public static ApiServer start(int port) throws IOException {
        ApiServer apiServer = new ApiServer(port);
        apiServer.server.start();
        return apiServer;
    }

    /** The base URL the app's Retrofit clients take, with its trailing slash. */
    public String getBaseUrl() {
        return baseUrl;
    }

    public static void main(String[] args) throws IOException {
        int port = 8080;
        if (args.length > 0) {
            port = Integer.parseInt(args[0]);
        } else if (System.getenv("API_PORT") != null) {
            port = Integer.parseInt(System.getenv("API_PORT"));
        }
        ApiServer apiServer = start(port);
        System.out.println("API server at " + apiServer.getBaseUrl());
    }

    /** One placeholder PNG for every image, thumb and category image the data names. */
    private void makeImages() throws IOException {
        System.setProperty("java.awt.headless", "true");
        int colour = 0;
        for (JsonElement element : data.getAsJsonArray("categories")) {
            JsonObject category = element.getAsJsonObject();
            files.put(category.get("image").getAsString(), png(120, 120, COLOURS[colour++ % COLOURS.length]));
        }
        for (JsonElement element : data.getAsJsonArray("images")) {
            JsonObject image = element.getAsJsonObject();
            boolean landscape = "landscape".equals(image.get("orientation").getAsString());
            int width = landscape ? 160 : 90;
            int height = landscape ? 90 : 160;
            Color color = COLOURS[colour++ % COLOURS.length];
            files.put(image.get("image").getAsString(), png(width, height, color));
            files.put(image.get("thumb").getAsString(), png(width / 2, height / 2, color));
        }
    }

    private static byte[] png(int width, int height, Color color) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String orientation = query.get("orientation");
        switch (path) {
            case "categories":
                sendJson(exchange, categories(orientation));
                return;
            case "images":
                sendJson(exchange, images(null, null, orientation));
                return;
            case "category_images":
                sendJson(exchange, images(query.get("category_id"), null, orientation));
                return;
            case "search":
                sendJson(exchange, images(null, query.get("tag"), orientation));
                return;
            case "ads":
                sendJson(exchange, ads(query.get("package_name")));
                return;
            default:
                byte[] file = files.get(path);
                if (file == null) {
                    send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, "image/png", file);
                }
        }
    }

    /** Every category, its wallpaper_count counting its images of the orientation asked. */
    private JsonObject categories(String orientation) {
        JsonArray list = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("categories")) {
            JsonObject category = element.getAsJsonObject().deepCopy();
            int count = images(category.get("id").getAsString(), null, orientation).getAsJsonArray("data").size();
            category.addProperty("wallpaper_count", String.valueOf(count));
            category.addProperty("image", baseUrl + category.get("image").getAsString());
            list.add(category);
        }
        JsonObject response = new JsonObject();
        response.addProperty("status", true);
        response.add("data", list);
        return response;
    }

    /**
     * The images of the data file, in its order (newest first), kept when they are in the category
     * asked, have a tag containing the text asked (case-insensitive) and have the orientation
     * asked; a parameter not given does not filter.
     */
    private JsonObject images(String categoryId, String tag, String orientation) {
        JsonArray list = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("images")) {
            JsonObject image = element.getAsJsonObject();
            if (categoryId != null && !categoryId.equals(image.get("cat_id").getAsString())) {
                continue;
            }
            if (orientation != null && !orientation.equalsIgnoreCase(image.get("orientation").getAsString())) {
                continue;
            }
            if (tag != null && !hasTag(image.get("tag").getAsString(), tag)) {
                continue;
            }
            JsonObject copy = image.deepCopy();
            copy.addProperty("image", baseUrl + image.get("image").getAsString());
            copy.addProperty("thumb", baseUrl + image.get("thumb").getAsString());
            list.add(copy);
        }
        JsonObject response = new JsonObject();
        response.addProperty("status", true);
        response.addProperty("wallpaper_count", list.size());
        response.add("data", list);
        return response;
    }

    private static boolean hasTag(String tags, String tag) {
        String wanted = tag.trim().toLowerCase();
        for (String one : tags.split(",")) {
            if (one.trim().toLowerCase().contains(wanted)) {
                return true;
            }
        }
        return false;
    }

    /** The ads configuration of the package asked, or status false when the data has none. */
    private JsonObject ads(String packageName) {
        for (JsonElement element : data.getAsJsonArray("ads")) {
            JsonObject ads = element.getAsJsonObject();
            if (ads.getAsJsonObject("data").get("package_name").getAsString().equals(packageName)) {
                return ads;
            }
        }
        JsonObject response = new JsonObject();
        response.addProperty("status", false);
        return response;
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0) {
                    query.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return query;
    }

    private void sendJson(HttpExchange exchange, JsonObject body) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
