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
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Host-side stand-in for the maker's servers: a small HTTP service (the JDK's
 * com.sun.net.httpserver) on 127.0.0.1, at the port given at its start (0: any free port; port()
 * tells the bound one). One handler per path; each answers JSON {"code":..,"msg":..,"data":..}
 * and the service records every request it gets (path and parameters).
 * Switch-key part: /switch/keys and /app/version answer from stubs/switch_keys.properties (or the
 * config a test gives) and refuse a request without appid or nonce.
 * Feedback part: /feedback records what it is sent (in feedbacks) and refuses an empty text.
 * Goods and billing part: /vip/goods lists the VIP packages; /vip/pay is a billing stand-in that
 * answers unpaid and changes nothing, unless a test's own call to answerPaid(true) makes it answer
 * paid, and then the user's VIP kind and end change.
 * Account part (/user/...): a plain sign-in stand-in with users in memory. It issues tokens at
 * login and 6-digit verification codes, which it records in codes (phone to the code not yet used)
 * for a run or test to read; a wrong password, code or token is refused with a message, and so is
 * every third-party or one-key login.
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
        handleAccounts();
        handle("/vip/goods", this::goods);
        handle("/vip/pay", this::pay);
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

    /** A user of the account part. */
    private static final class User {
        long id;
        String phone = "";
        String password = "";
        String name;
        String shareId;
        int vipType;
        long vipExpire;
    }

    /** The codes sent and not yet used, by phone. */
    public final Map<String, String> codes = new ConcurrentHashMap<>();
    private final List<User> users = new ArrayList<>();
    private final Map<String, User> tokens = new LinkedHashMap<>();
    private final Random random = new Random();
    private long nextUserId = 10001;

    private void handleAccounts() {
        handle("/user/register", this::register);
        handle("/user/login", this::login);
        handle("/user/third_login", params -> {
            throw new Refused("第三方登录不可用，请使用手机号密码登录");
        });
        handle("/user/info", params -> userData(byToken(params), params.get("token")));
        handle("/user/send_code", this::sendCode);
        handle("/user/check_phone", params -> new JSONObject().put("is_register", byPhone(phone(params)) != null));
        handle("/user/edit_password", this::editPassword);
        handle("/user/active_phone", this::activePhone);
        handle("/user/bind_phone", this::bindPhone);
        handle("/user/delete", this::deleteAccount);
    }

    private JSONObject register(Map<String, String> params) throws JSONException {
        String phone = phone(params);
        if (byPhone(phone) != null) {
            throw new Refused("该手机号已注册");
        }
        User user = new User();
        user.id = nextUserId++;
        user.phone = phone;
        user.password = password(params);
        user.name = "用户" + phone.substring(7);
        user.shareId = Long.toString(Math.abs(random.nextLong()) % 2176782336L, 36).toUpperCase();
        users.add(user);
        return new JSONObject().put("user_id", user.id);
    }

    private JSONObject login(Map<String, String> params) throws JSONException {
        User user = byPhone(phone(params));
        if (user == null) {
            throw new Refused("该手机号未注册");
        }
        if (!user.password.equals(params.get("password"))) {
            throw new Refused("手机号或密码错误");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user);
        return userData(user, token);
    }

    private JSONObject sendCode(Map<String, String> params) throws JSONException {
        String phone = phone(params);
        codes.put(phone, String.format("%06d", random.nextInt(1_000_000)));
        return new JSONObject();
    }

    private JSONObject editPassword(Map<String, String> params) throws JSONException {
        User user = byPhone(phone(params));
        if (user == null) {
            throw new Refused("该手机号未注册");
        }
        String password = password(params);
        useCode(params);
        user.password = password;
        return new JSONObject();
    }

    private JSONObject activePhone(Map<String, String> params) throws JSONException {
        User user = byToken(params);
        String phone = phoneFree(params, user);
        useCode(params);
        user.phone = phone;
        return userData(user, params.get("token"));
    }

    private JSONObject bindPhone(Map<String, String> params) throws JSONException {
        User user = byToken(params);
        String phone = phoneFree(params, user);
        String password = password(params);
        useCode(params);
        user.phone = phone;
        user.password = password;
        return userData(user, params.get("token"));
    }

    private JSONObject deleteAccount(Map<String, String> params) throws JSONException {
        User user = byToken(params);
        if (params.containsKey("uid")) {
            throw new Refused("第三方登录不可用");
        }
        if (!String.valueOf(user.id).equals(params.get("user_id")) || !user.phone.equals(phone(params))) {
            throw new Refused("手机号与当前账号不符");
        }
        useCode(params);
        users.remove(user);
        tokens.values().removeIf(u -> u == user);
        return new JSONObject();
    }

    /** VIP packages: id, name, price, original price, the VIP kind it gives, days (0: for ever). */
    private static final Object[][] GOODS = {
            {1, "月度会员", "18.00", "30.00", 1, 30}, {2, "季度会员", "45.00", "90.00", 2, 90},
            {3, "年度会员", "98.00", "198.00", 3, 365}, {4, "永久会员", "198.00", "398.00", 4, 0}};
    private volatile boolean paid;

    /** For a test's own use only: whether the billing stand-in answers paid. */
    public void answerPaid(boolean paid) {
        this.paid = paid;
    }

    private JSONObject goods(Map<String, String> params) throws JSONException {
        require(params, "appid");
        JSONArray list = new JSONArray();
        for (Object[] goods : GOODS) {
            list.put(new JSONObject().put("goods_id", goods[0]).put("goods_name", goods[1]).put("goods_price", goods[2])
                    .put("original_price", goods[3]).put("vip_type", goods[4]).put("days", goods[5]));
        }
        return new JSONObject().put("goods", list);
    }

    private JSONObject pay(Map<String, String> params) throws JSONException {
        User user = byToken(params);
        require(params, "goods_id", "pay_way");
        Object[] goods = Arrays.stream(GOODS).filter(g -> g[0].toString().equals(params.get("goods_id"))).findFirst()
                .orElseThrow(() -> new Refused("套餐不存在"));
        if (paid) {
            user.vipType = (int) goods[4];
            user.vipExpire = Math.max(System.currentTimeMillis(), user.vipExpire) + (int) goods[5] * 86_400_000L;
        }
        return new JSONObject().put("paid", paid);
    }

    private static JSONObject userData(User user, String token) throws JSONException {
        JSONObject info = new JSONObject().put("user_id", user.id).put("user_name", user.name)
                .put("phone", user.phone).put("share_id", user.shareId)
                .put("vip_info", new JSONObject().put("vip_type", user.vipType).put("vip_expire", user.vipExpire)).put("login_list", new JSONArray());
        return new JSONObject().put("token", token).put("user_info", info);
    }

    private static String phone(Map<String, String> params) {
        String phone = params.getOrDefault("phone", "");
        if (!phone.matches("1\\d{10}")) {
            throw new Refused("请输入正确的手机号");
        }
        return phone;
    }

    /** The phone given, refused when another account has it. */
    private String phoneFree(Map<String, String> params, User user) {
        User owner = byPhone(phone(params));
        if (owner != null && owner != user) {
            throw new Refused("该手机号已被其他账号使用");
        }
        return phone(params);
    }

    private static String password(Map<String, String> params) {
        String password = params.getOrDefault("password", "");
        if (password.length() < 6 || password.length() > 16) {
            throw new Refused("密码长度应为6-16位");
        }
        return password;
    }

    /** Checks the code sent to the phone given; a right code is used up. */
    private void useCode(Map<String, String> params) {
        String code = params.get("code");
        if (code == null || code.isEmpty() || !codes.remove(phone(params), code)) {
            throw new Refused("验证码错误");
        }
    }

    private User byPhone(String phone) {
        for (User user : users) {
            if (user.phone.equals(phone)) {
                return user;
            }
        }
        return null;
    }

    private User byToken(Map<String, String> params) {
        User user = tokens.get(params.getOrDefault("token", ""));
        if (user == null) {
            throw new Refused("登录已失效，请重新登录");
        }
        return user;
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
