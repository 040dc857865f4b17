package host;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Host-side stand-in for the maker's servers: a small HTTP service (the JDK's
 * com.sun.net.httpserver) on 127.0.0.1, at the port given at its start (0: any free port; port()
 * tells the bound one). One handler per path; each answers JSON {"code":..,"msg":..,"data":..}
 * and the service records every request it gets (path and parameters).
 * Switch-key part: /switch/keys and /app/version answer from stubs/switch_keys.properties (or the
 * config a test gives) and refuse a request without appid or nonce.
 * Feedback part: /feedback records what it is sent (in feedbacks) and refuses an empty text.
 */
public class AppService implements AutoCloseable {
    public static final String CONFIG_FILE = "stubs/switch_keys.properties";

    /** A request as the service got it. */
    public static final class Request {
        public final String path;
        public final Map<String, String> params;

        Request(String path, Map<String, String> params) {
            this.path = path;
            this.params = params;
        }
    }

    /** Thrown by a handler to refuse a request: answered with HTTP 400 and the message. */
    static final class Refused extends RuntimeException {
        Refused(String message) {
            super(message);
        }
    }

    interface Part {
        JSONObject answer(Map<String, String> params) throws JSONException;
    }

    public final List<Request> requests = Collections.synchronizedList(new ArrayList<>());
    /** The feedback forms the service took. */
    public final List<Map<String, String>> feedbacks = Collections.synchronizedList(new ArrayList<>());
    private final Properties config;
    private final HttpServer server;

    /**
     * Starts the service with the config file, each "key=value" of overrides replacing its entry.
     */
    public static AppService start(int port, String... overrides) throws IOException {
        Properties config = new Properties();
        try (Reader in = new InputStreamReader(new FileInputStream(CONFIG_FILE), StandardCharsets.UTF_8)) {
            config.load(in);
        }
        for (String entry : overrides) {
            String[] kv = entry.split("=", 2);
            config.setProperty(kv[0], kv[1]);
        }
        return new AppService(port, config);
    }

    private AppService(int port, Properties config) throws IOException {
        this.config = config;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        handle("/switch/keys", this::switchKeys);
        handle("/app/version", this::version);
        handle("/feedback", this::feedback);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private JSONObject switchKeys(Map<String, String> params) throws JSONException {
        require(params, "appid", "nonce");
        JSONObject data = new JSONObject();
        for (String key : config.stringPropertyNames()) {
            String value = config.getProperty(key).trim();
            if (key.endsWith("_ids")) {
                data.put(key, new JSONArray(Arrays.asList(value.split(","))));
            } else if (value.matches("-?\\d+")) {
                data.put(key, Integer.parseInt(value));
            } else {
                data.put(key, value);
            }
        }
        return data;
    }

    private JSONObject version(Map<String, String> params) throws JSONException {
        require(params, "appid", "nonce");
        return new JSONObject().put("latest_version", config.getProperty("latest_version"));
    }

    private JSONObject feedback(Map<String, String> params) {
        require(params, "appid", "content");
        feedbacks.add(params);
        return new JSONObject();
    }

    private static void require(Map<String, String> params, String... names) {
        for (String name : names) {
            String value = params.get(name);
            if (value == null || value.isEmpty()) {
                throw new Refused("缺少参数 " + name);
            }
        }
    }

    private void handle(String path, Part part) {
        server.createContext(path, exchange -> {
            Map<String, String> params = params(exchange);
            requests.add(new Request(path, params));
            int status = 200;
            JSONObject answer = new JSONObject();
            try {
                try {
                    answer.put("code", 200).put("msg", "success").put("data", part.answer(params));
                } catch (Refused e) {
                    status = 400;
                    answer.put("code", 400).put("msg", e.getMessage());
                }
            } catch (JSONException e) {
                throw new IOException(e);
            }
            byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    private static Map<String, String> params(HttpExchange exchange) {
        Map<String, String> params = new LinkedHashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] kv = pair.split("=", 2);
                params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return params;
    }
}
