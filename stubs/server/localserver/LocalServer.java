/*
 * Stand-in for the remote services the app calls (timetables and news, destinations, Google
 * Directions and the KML download), which can't be reached here: a small HTTP server on this
 * machine that answers every path of IngartekApiService, IngartekDestiniesApiService,
 * GoogleMapsApiService and KmlService, computing each answer from the request and the data set in
 * stubs/data. The app reaches it through the "moveuskadi.server" system property.
 *
 * Run alone: see README.md.
 */
package localserver;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.maps.android.PolyUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocalServer {

    private static final String[] WEEKDAYS = {"lunes", "martes", "miecoles", "jueves", "viernes", "sabado", "domingo"};

    private final HttpServer server;
    private final File dataDir;
    private final JsonObject data;

    private LocalServer(int port, File dataDir) throws IOException {
        this.dataDir = dataDir;
        this.data = new JsonParser().parse(new String(Files.readAllBytes(new File(dataDir, "data.json").toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server on the given port (0: any free one) with the data set of stubs/data. */
    public static LocalServer start(int port) throws IOException {
        return new LocalServer(port, new File(System.getProperty("localserver.data", "stubs/data")));
    }

    /** The base URL to give the app as its "moveuskadi.server" setting. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        LocalServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Local server at " + server.url() + " (start the app with -Dmoveuskadi.server=" + server.url() + ")");
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            List<String> segments = Arrays.asList(path.split("/"));
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            if (path.contains("/noticias/cargaNoticias")) {
                json(exchange, data.get("news"));
            } else if (path.contains("/horarios/cargarRutas/")) {
                json(exchange, listOf("lines", after(segments, "cargarRutas", 0)));
            } else if (path.contains("/horarios/obtenerRecorridos/")) {
                json(exchange, listOf("routes", after(segments, "obtenerRecorridos", 1) + "/" + after(segments, "obtenerRecorridos", 0)));
            } else if (path.contains("/horarios/obtenerCalendario/")) {
                json(exchange, services(after(segments, "obtenerCalendario", 1) + "/" + after(segments, "obtenerCalendario", 0),
                        LocalDate.parse(after(segments, "obtenerCalendario", 3))));
            } else if (path.contains("/horarios/obtenerParadas/")) {
                json(exchange, listOf("stops", after(segments, "obtenerParadas", 1) + "/" + after(segments, "obtenerParadas", 0)));
            } else if (path.contains("/horarios/obtenerDatosParadas/")) {
                json(exchange, listOf("trips", after(segments, "obtenerDatosParadas", 1) + "/" + after(segments, "obtenerDatosParadas", 0)));
            } else if (path.contains("/destinos/cargarGeojson")) {
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                // The reply is the GeoJSON text itself as a quoted JSON string, quotes escaped.
                String geoJson = destinations(new JsonParser().parse(body).getAsJsonObject()).toString();
                send(exchange, 200, new GsonBuilder().disableHtmlEscaping().create().toJson(geoJson));
            } else if (path.equals("/maps/api/directions/json")) {
                // Only origin and destination are read; other Directions parameters, such as the
                // travel mode, are ignored here.
                json(exchange, directions(query.get("origin"), query.get("destination")));
            } else if (path.equals("/uc") && "download".equals(query.get("export"))) {
                File kml = new File(new File(dataDir, "kml"), new File(String.valueOf(query.get("id"))).getName() + ".kml");
                if (kml.isFile()) {
                    send(exchange, 200, new String(Files.readAllBytes(kml.toPath()), StandardCharsets.UTF_8));
                } else {
                    send(exchange, 404, "Not found");
                }
            } else {
                send(exchange, 404, "Not found");
            }
        } catch (RuntimeException e) {
            send(exchange, 400, String.valueOf(e));
        }
    }

    /** The segment that comes offset + 1 places after the named one. */
    private static String after(List<String> segments, String name, int offset) {
        return segments.get(segments.indexOf(name) + 1 + offset);
    }

    private JsonArray listOf(String table, String key) {
        JsonElement list = data.getAsJsonObject(table).get(key);
        return list == null ? new JsonArray() : list.getAsJsonArray();
    }

    /** Services of the route whose validity holds the date and that run on its weekday. */
    private JsonArray services(String key, LocalDate date) {
        JsonArray running = new JsonArray();
        for (JsonElement element : listOf("services", key)) {
            JsonObject service = element.getAsJsonObject();
            boolean valid = !date.isBefore(LocalDate.parse(service.get("fechaValidezIni").getAsString()))
                    && !date.isAfter(LocalDate.parse(service.get("fechaValidezFin").getAsString()));
            if (valid && service.get(WEEKDAYS[date.getDayOfWeek().getValue() - 1]).getAsInt() == 1) {
                running.add(service);
            }
        }
        return running;
    }

    /** GeoJSON of the places whose type starts with one of the asked codes and that lie in the box. */
    private JsonObject destinations(JsonObject settings) {
        List<String> codes = Arrays.asList(settings.get("tipos_recursos").getAsString().split(","));
        double lat1 = settings.get("lat1").getAsDouble();
        double lat2 = settings.get("lat2").getAsDouble();
        double lng1 = settings.get("lng1").getAsDouble();
        double lng2 = settings.get("lng2").getAsDouble();
        JsonArray features = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("destinations")) {
            JsonObject place = element.getAsJsonObject();
            String type = place.get("t").getAsString();
            double lat = place.getAsJsonArray("at").get(0).getAsDouble();
            double lng = place.getAsJsonArray("at").get(1).getAsDouble();
            boolean asked = false;
            for (String code : codes) {
                asked |= !code.isEmpty() && type.startsWith(code);
            }
            boolean inBox = lat >= Math.min(lat1, lat2) && lat <= Math.max(lat1, lat2) && lng >= Math.min(lng1, lng2) && lng <= Math.max(lng1, lng2);
            if (asked && inBox) {
                JsonObject geometry = new JsonObject();
                geometry.addProperty("type", "Point");
                JsonArray coordinates = new JsonArray();
                coordinates.add(lng);
                coordinates.add(lat);
                geometry.add("coordinates", coordinates);
                JsonObject properties = new JsonObject();
                properties.addProperty("t", type);
                properties.addProperty("m", place.get("m").getAsString());
                JsonObject feature = new JsonObject();
                feature.addProperty("type", "Feature");
                feature.add("geometry", geometry);
                feature.add("properties", properties);
                features.add(feature);
            }
        }
        JsonObject collection = new JsonObject();
        collection.addProperty("type", "FeatureCollection");
        collection.add("features", features);
        return collection;
    }

    /** A route through the midpoint when both places are known and differ, else ZERO_RESULTS. */
    private JsonObject directions(String origin, String destination) {
        LatLng from = place(origin);
        LatLng to = place(destination);
        JsonObject reply = new JsonObject();
        JsonArray routes = new JsonArray();
        // Google Directions follows roads; here a route exists only when both names are known
        // places and differ, and it is three points through the midpoint nudged 0.01 degrees
        // north, e.g. (43.0,-2.0) to (43.2,-2.4) passes (43.11,-2.2).
        if (from != null && to != null && !from.equals(to)) {
            LatLng middle = new LatLng((from.latitude + to.latitude) / 2 + 0.01, (from.longitude + to.longitude) / 2);
            List<LatLng> path = Arrays.asList(from, middle, to);
            JsonObject polyline = new JsonObject();
            polyline.addProperty("points", PolyUtil.encode(path));
            JsonObject bounds = new JsonObject();
            double north = -90, south = 90, east = -180, west = 180;
            for (LatLng point : path) {
                north = Math.max(north, point.latitude);
                south = Math.min(south, point.latitude);
                east = Math.max(east, point.longitude);
                west = Math.min(west, point.longitude);
            }
            bounds.add("northeast", point(north, east));
            bounds.add("southwest", point(south, west));
            // Each route carries only overview_polyline and bounds, without the legs, summary and
            // other fields Google's routes have.
            JsonObject route = new JsonObject();
            route.add("overview_polyline", polyline);
            route.add("bounds", bounds);
            routes.add(route);
        }
        reply.addProperty("status", routes.size() > 0 ? "OK" : "ZERO_RESULTS");
        reply.add("routes", routes);
        return reply;
    }

    private LatLng place(String name) {
        for (Map.Entry<String, JsonElement> entry : data.getAsJsonObject("places").entrySet()) {
            // Names are matched case-insensitively and trimmed against the data set's places, with
            // no geocoding; an unknown or missing name, even a missing parameter, ends in
            // ZERO_RESULTS rather than Google's NOT_FOUND or INVALID_REQUEST.
            if (entry.getKey().equalsIgnoreCase(name == null ? "" : name.trim())) {
                JsonArray at = entry.getValue().getAsJsonArray();
                return new LatLng(at.get(0).getAsDouble(), at.get(1).getAsDouble());
            }
        }
        return null;
    }

    private static JsonObject point(double lat, double lng) {
        JsonObject point = new JsonObject();
        point.addProperty("lat", lat);
        point.addProperty("lng", lng);
        return point;
    }

    private static Map<String, String> parseQuery(String rawQuery) throws UnsupportedEncodingException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(URLDecoder.decode(parts[0], "UTF-8"), parts.length > 1 ? URLDecoder.decode(parts[1], "UTF-8") : "");
            }
        }
        return query;
    }

    private void json(HttpExchange exchange, JsonElement reply) throws IOException {
        send(exchange, 200, new Gson().toJson(reply));
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
