/* Stand-in for the app's own server on this machine; see README. */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

public class AppServer {
    /**
     * Mail is never sent: password reminders and /mail requests are only appended here as
     * to|subject|body lines.
     */
    public static final List<String> outbox = new ArrayList<>();
    /**
     * Users and backups live only in memory; stop() leaves them in place, and they are lost when
     * the process ends.
     */
    private static final Map<String, String[]> users = new HashMap<>();
    private static final Map<String, Map<String, String>> backups = new HashMap<>();
    private static Map<String, String> rates;
    private static Map<String, String> locations;
    private static HttpServer server;

    public static void main(String[] args) throws IOException {
        System.out.println("App server stand-in on port " + start(Integer.parseInt(args[0])));
    }

    public static int start(int port) throws IOException {
        // Rates and locations come from fixed CSV files under stubs/server, each line split at its
        // first comma into key and value.
        rates = read("rates.csv");
        locations = read("locations.csv");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", AppServer::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public static void stop() {
        server.stop(0);
    }

    private static Map<String, String> read(String name) throws IOException {
        Map<String, String> map = new HashMap<>();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("basedir", "."), "stubs", "server", name))) {
            String[] pair = line.split(",", 2);
            map.put(pair[0], pair[1]);
        }
        return map;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String answer = answer(exchange.getRequestURI().getPath(),
                new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        byte[] bytes = (answer != null ? answer : reply(false, "Unknown request")).getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(answer != null ? 200 : 404, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private static synchronized String answer(String path, String body) {
        String email = field(body, "email");
        String[] user = users.get(email);
        String folder = path.substring(0, path.lastIndexOf('/') + 1) + email;
        Map<String, String> files = backups.getOrDefault(folder, new TreeMap<>());
        switch (path) {
            case "/user/register":
                if (user != null) {
                    return "{\"result\":false,\"registered\":true,\"message\":\"Already registered\"}";
                }
                users.put(email, user = new String[]{field(body, "password"), field(body, "movements"), field(body, "budgets")});
                return "{\"result\":true,\"registered\":true,\"message\":\"Registered\",\"movements\":" + user[1] + ",\"budgets\":" + user[2] + "}";
            case "/user/login":
                if (user == null) {
                    return reply(false, "Not registered");
                }
                boolean ok = user[0].equals(field(body, "password"));
                return "{\"result\":" + ok + ",\"registered\":true,\"message\":\"" + (ok ? "Welcome" : "Wrong password")
                        + "\",\"movements\":" + (ok ? user[1] : 0) + ",\"budgets\":" + (ok ? user[2] : 0) + "}";
            case "/user/password":
                if (user == null) {
                    return reply(false, "Not registered");
                }
                outbox.add(email + "|Your password|" + user[0]);
                return reply(true, "Your password was sent to " + email);
            case "/backups/upload":
            case "/s3/upload":
                files.put(field(body, "name"), field(body, "data"));
                backups.put(folder, files);
                return reply(true, "Backup saved");
            case "/backups/search":
            case "/s3/search":
                return "{\"result\":true,\"backups\":[" + files.keySet().stream().map(AppServer::quote).collect(Collectors.joining(",")) + "]}";
            case "/backups/download":
            case "/s3/download":
                String data = files.get(field(body, "name"));
                return data == null ? reply(false, "No such backup") : "{\"result\":true,\"data\":" + quote(data) + "}";
            case "/mail":
                outbox.add(field(body, "to") + "|" + field(body, "subject") + "|" + field(body, "body"));
                return reply(true, "Mail sent to " + field(body, "to"));
            case "/rate":
                String from = rates.get(field(body, "from"));
                String to = rates.get(field(body, "to"));
                return from == null || to == null ? reply(false, "Unknown currency")
                        : "{\"result\":true,\"rate\":" + Math.round(Double.parseDouble(to) / Double.parseDouble(from) * 10000) / 10000.0 + "}";
            case "/location":
                String place = locations.get(field(body, "timezone"));
                return place == null ? reply(false, "Unknown time zone")
                        : "{\"result\":true,\"country\":" + quote(place.split(",")[0]) + ",\"currency\":" + quote(place.split(",")[1]) + "}";
            case "/license":
                return reply(false, "No licence for " + email);
            default:
                return null;
        }
    }

    /**
     * Reads a value from a flat JSON body by text search rather than a full parser; a missing key
     * gives an empty string.
     */
    private static String field(String json, String key) {
        int i = json.indexOf("\"" + key + "\":");
        if (i < 0) {
            return "";
        }
        i += key.length() + 3;
        if (i >= json.length() || json.charAt(i) != '"') {
            int end = i;
            while (end < json.length() && ",}".indexOf(json.charAt(end)) < 0) end++;
            return json.substring(i, end).trim();
        }
        StringBuilder value = new StringBuilder();
        for (i++; i < json.length() && json.charAt(i) != '"'; i++) {
            char c = json.charAt(i);
            if (c == '\\') {
                c = json.charAt(++i);
                if (c == 'u') {
                    c = (char) Integer.parseInt(json.substring(i + 1, i + 5), 16);
                    i += 4;
                } else if ("ntr".indexOf(c) >= 0) {
                    c = "\n\t\r".charAt("ntr".indexOf(c));
                }
            }
            value.append(c);
        }
        return value.toString();
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r") + "\"";
    }

    private static String reply(boolean result, String message) {
        return "{\"result\":" + result + ",\"message\":" + quote(message) + "}";
    }
}
