// Stand-in for the study servers (questionnaire uploads and the periodic sync), which can't be
// had here. It takes the POSTs to /scripts_android/.../<script>.php, decodes the form fields and
// keeps them per script: every post in order, and one row per codice_soggetto and Time_point
// (a later post with the same pair replaces the row). It answers 200 and prints what it stored.
package studyserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StudyServer {

    private final HttpServer server;
    private final Map<String, List<Map<String, String>>> posts = new HashMap<>();

    private StudyServer(HttpServer server) {
        this.server = server;
    }

    /** Starts the server on a free loopback port. */
    public static StudyServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        StudyServer study = new StudyServer(http);
        http.createContext("/scripts_android/", study::handle);
        http.start();
        return study;
    }

    /** The address to put in place of the real server's, such as http://127.0.0.1:40123. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Every form posted to the script, in the order it came. */
    public synchronized List<Map<String, String>> posts(String script) {
        return new ArrayList<>(posts.getOrDefault(script, List.of()));
    }

    /** The script's rows: the last form posted for each codice_soggetto and Time_point. */
    public synchronized List<Map<String, String>> rows(String script) {
        Map<String, Map<String, String>> rows = new LinkedHashMap<>();
        for (Map<String, String> form : posts.getOrDefault(script, List.of())) {
            rows.put(form.get("codice_soggetto") + "\u0000" + form.get("Time_point"), form);
        }
        return new ArrayList<>(rows.values());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String script = path.substring(path.lastIndexOf('/') + 1).replaceFirst("\\.php$", "");
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        synchronized (this) {
            posts.computeIfAbsent(script, k -> new ArrayList<>()).add(form);
        }
        System.out.println("[study server] " + script + " stored " + form);
        byte[] answer = "OK".getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }
}
