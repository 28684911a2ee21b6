// A local stand-in for the OpenWeatherMap current-weather API used by classes.Function, for runs
// and tests on this machine. It binds 127.0.0.1 only and answers with the nearest station from a
// CSV file (made-up values). Run: java stubs/weather/WeatherServer.java <port> [stations.csv]
package weather;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class WeatherServer {
    /**
     * Starts the server on 127.0.0.1:port. Callers stop it with server.stop(0).
     */
    public static HttpServer start(int port, Path stations) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // Every path gets the same handler, unlike the OpenWeatherMap service, which serves
        // current weather only at its own endpoint path.
        server.createContext("/", exchange -> handle(exchange, stations));
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        Path stations = Paths.get(args.length > 1 ? args[1] : "stubs/weather/stations.csv");
        HttpServer server = start(port, stations);
        System.out.println("Weather stand-in at http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    /**
     * Replies with the station nearest to lat/lon, or 400 when either is missing or unparseable.
     */
    static void handle(HttpExchange exchange, Path stations) throws IOException {
        try {
            // Only lat and lon are read and appid and units are ignored, so a missing key never
            // gives the 401 the real API returns, and temp is whatever the CSV holds rather than
            // Kelvin by default.
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            double lat;
            double lon;
            try {
                lat = Double.parseDouble(query.get("lat"));
                lon = Double.parseDouble(query.get("lon"));
            } catch (NullPointerException | NumberFormatException e) {
                send(exchange, 400, "{\"cod\":400,\"message\":\"lat and lon must be numbers\"}");
                return;
            }
            String[] best = null;
            double bestKm = Double.MAX_VALUE;
            List<String> lines = Files.readAllLines(stations, StandardCharsets.UTF_8);
            for (String line : lines.subList(1, lines.size())) {
                String[] f = line.split(",");
                if (f.length < 11) {
                    continue;
                }
                double km = haversineKm(lat, lon, Double.parseDouble(f[2]), Double.parseDouble(f[3]));
                if (km < bestKm) {
                    bestKm = km;
                    best = f;
                }
            }
            if (best == null) {
                send(exchange, 404, "{\"cod\":\"404\",\"message\":\"no stations\"}");
                return;
            }
            // The condition id is fixed at 800 whatever the description, where the real API
            // returns the id that matches the reported condition.
            send(exchange, 200, String.format(Locale.US,
                    "{\"name\":\"%s\",\"sys\":{\"country\":\"%s\",\"sunrise\":%d,\"sunset\":%d},"
                    + "\"weather\":[{\"id\":800,\"description\":\"%s\",\"icon\":\"%s\"}],"
                    + "\"main\":{\"temp\":%.1f,\"humidity\":%d,\"pressure\":%d},\"dt\":%d,\"cod\":200}",
                    esc(best[0]), esc(best[1]), todayUtc(best[9]), todayUtc(best[10]), esc(best[7]), esc(best[8]),
                    Double.parseDouble(best[4]), Integer.parseInt(best[5].trim()), Integer.parseInt(best[6].trim()),
                    System.currentTimeMillis() / 1000));
        } catch (RuntimeException e) {
            send(exchange, 500, "{\"cod\":500,\"message\":\"" + esc(String.valueOf(e)) + "\"}");
        }
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    /** Great-circle distance in kilometres. */
    static double haversineKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** HH:mm UTC on today's UTC date, as epoch seconds. */
    static long todayUtc(String hhmm) {
        return LocalDate.now(ZoneOffset.UTC).atTime(LocalTime.parse(hhmm.trim())).toEpochSecond(ZoneOffset.UTC);
    }

    static String esc(String s) {
        return s.trim().replace("\\", "\\\\").replace("\"", "\\\"");
    }

    static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
