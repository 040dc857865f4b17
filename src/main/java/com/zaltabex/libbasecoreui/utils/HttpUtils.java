package com.zaltabex.libbasecoreui.utils;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.zaltabex.libbasecoreui.constants.AppConfigInfo;
import com.zaltabex.libbasecoreui.listener.BaseCallBackListener;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Calls to the maker's services at AppConfigInfo.SERVICE_URL. The call runs off the main thread;
 * the listener hears on the main thread. The services answer {"code":200,"msg":..,"data":{..}}:
 * code 200 hands on data, any other code or error hands on the message.
 */
public class HttpUtils {
    private static final int TIMEOUT_MS = 10_000;
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "HttpUtils");
        thread.setDaemon(true);
        return thread;
    });

    public static void get(String path, Map<String, String> params, BaseCallBackListener<JSONObject> listener) {
        Uri.Builder uri = Uri.parse(AppConfigInfo.SERVICE_URL + path).buildUpon();
        for (Map.Entry<String, String> param : params.entrySet()) {
            uri.appendQueryParameter(param.getKey(), param.getValue());
        }
        String url = uri.build().toString();
        Handler main = new Handler(Looper.getMainLooper());
        listener.onHandlerStart();
        EXECUTOR.execute(() -> {
            try {
                JSONObject answer = new JSONObject(read(url));
                if (answer.optInt("code") == 200) {
                    JSONObject data = answer.optJSONObject("data");
                    main.post(() -> listener.onSuccess(data != null ? data : new JSONObject()));
                } else {
                    String message = answer.optString("msg", "code " + answer.optInt("code"));
                    main.post(() -> listener.onFailed(message));
                }
            } catch (Exception e) {
                String message = e.getClass().getSimpleName() + ": " + e.getMessage();
                main.post(() -> listener.onFailed(message));
            }
        });
    }

    /** The parameters of a call from names and values in turn; a null value is sent empty. */
    public static Map<String, String> params(String... namesAndValues) {
        Map<String, String> params = new LinkedHashMap<>();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            params.put(namesAndValues[i], namesAndValues[i + 1] == null ? "" : namesAndValues[i + 1]);
        }
        return params;
    }

    private static String read(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        try {
            int status = connection.getResponseCode();
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            if (in == null) {
                throw new IOException("HTTP " + status);
            }
            try (InputStream body = in) {
                return readText(body);
            }
        } finally {
            connection.disconnect();
        }
    }

    /** All that the stream holds, as UTF-8 text. */
    public static String readText(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
