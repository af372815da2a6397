package app.net;

import kotlin.Unit;
import android.os.Build;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.core.AppGlobals;

/**
 * The app's HTTP client: plain GET/POST requests over HttpURLConnection with the app's
 * User-Agent, answered as text, as a reader, as headers or as an okhttp-style response.
 */
public final class HttpClient {
    public static final HttpClient INSTANCE = new HttpClient();

    private static final int CONNECT_TIMEOUT_MS = 15000;
    private static final int READ_TIMEOUT_MS = 30000;

    /** Name and version that make the default User-Agent. */
    public static String appName = "App";
    public static String appVersion = "1.0";

    /** Receives messages of the network layer meant for the user (set by the application). */
    public static Object actionDispatcher;

    /** Gives the User-Agent the user set; null for the default one. */
    public static Function0<String> userAgent;

    /** Changes to the okhttp client builder (timeouts), applied in list order. */
    public static final CopyOnWriteArrayList<Object> configurers = new CopyOnWriteArrayList<>();

    /** Changes to the okhttp client builder for TLS (trust settings), applied in list order. */
    public static final CopyOnWriteArrayList<Object> sslHandlers = new CopyOnWriteArrayList<>();

    /** The okhttp client, made on first use with the timeout and then the TLS changes applied. */
    public static final N4.f_2<v5.s_2> client = new N4.f_2<>(new Z4.a_2<v5.s_2>() {
        @Override
        @SuppressWarnings("unchecked")
        public v5.s_2 c() {
            v5.s_2.a_2 builder = new v5.s_2.a_2();
            for (Object configurer : configurers) {
                ((Function1<Object, ?>) configurer).invoke(builder);
            }
            for (Object handler : sslHandlers) {
                if (handler instanceof Function1) {
                    ((Function1<Object, ?>) handler).invoke(builder);
                }
            }
            return new v5.s_2(builder);
        }
    });

    private HttpClient() {
    }

    /** The User-Agent sent with every request. mask is the caller's default-argument mask. */
    public static String userAgent(HttpClient client, int mask) {
        Function0<String> custom = userAgent;
        String value = custom != null ? custom.invoke() : null;
        if (value != null && !value.trim().isEmpty()) {
            return value;
        }
        return appName + "/" + appVersion + " (Linux; Android " + Build.VERSION.RELEASE + ")";
    }

    /** An okhttp-style GET request for the address. mask is the caller's default-argument mask. */
    public static v5.u_2 buildRequest(String url, Object headers, Object body, int mask) {
        return new v5.u_2(new v5.u_2.a_2(url));
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrow(Throwable e) throws E {
        throw (E) e;
    }

    private static HttpURLConnection open(String url, Map<?, ?> headers, Integer timeoutSec, String method,
                                          String contentType, byte[] body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        int readTimeout = timeoutSec != null && timeoutSec > 0 ? timeoutSec * 1000 : READ_TIMEOUT_MS;
        connection.setConnectTimeout(Math.min(CONNECT_TIMEOUT_MS, readTimeout));
        connection.setReadTimeout(readTimeout);
        connection.setInstanceFollowRedirects(true);
        connection.setRequestMethod(method);
        connection.setRequestProperty("User-Agent", userAgent(INSTANCE, 0));
        if (headers != null) {
            for (Map.Entry<?, ?> header : headers.entrySet()) {
                if (header.getKey() != null && header.getValue() != null) {
                    connection.setRequestProperty(header.getKey().toString(), header.getValue().toString());
                }
            }
        }
        if (body != null) {
            connection.setDoOutput(true);
            if (contentType != null) {
                connection.setRequestProperty("Content-Type", contentType);
            }
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
        }
        return connection;
    }

    private static Charset charsetOf(HttpURLConnection connection) {
        String type = connection.getContentType();
        if (type != null) {
            for (String part : type.split(";")) {
                String value = part.trim();
                if (value.regionMatches(true, 0, "charset=", 0, 8)) {
                    try {
                        return Charset.forName(value.substring(8).replace("\"", "").trim());
                    } catch (RuntimeException ignored) {
                        // unknown charset: UTF-8
                    }
                }
            }
        }
        return StandardCharsets.UTF_8;
    }

    private static InputStream bodyOf(HttpURLConnection connection) throws IOException {
        int code = connection.getResponseCode();
        if (code < 200 || code >= 300) {
            connection.disconnect();
            throw new IOException("HTTP " + code + " " + connection.getResponseMessage() + ": " + connection.getURL());
        }
        return connection.getInputStream();
    }

    private static String readText(InputStream in, Charset charset, Integer maxChars) throws IOException {
        try (Reader reader = new InputStreamReader(in, charset)) {
            StringBuilder out = new StringBuilder();
            char[] buffer = new char[8192];
            int n;
            while ((n = reader.read(buffer)) > 0) {
                out.append(buffer, 0, n);
                if (maxChars != null && maxChars > 0 && out.length() >= maxChars) {
                    out.setLength(maxChars);
                    break;
                }
            }
            return out.toString();
        }
    }

    /**
     * GETs the address and returns the body as text (at most maxChars characters when given).
     * A failure or an answer other than 2xx throws IOException. mask is the caller's
     * default-argument mask.
     */
    public static String fetch(String url, Map<?, ?> headers, Integer timeoutSec, Integer maxChars, int mask) {
        try {
            HttpURLConnection connection = open(url, headers, timeoutSec, "GET", null, null);
            try {
                return readText(bodyOf(connection), charsetOf(connection), maxChars);
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            throw rethrow(e);
        }
    }

    /**
     * GETs the address and returns a reader over the body, or null when it cannot be read. The
     * caller closes the reader. mask is the caller's default-argument mask.
     */
    public static BufferedReader openReader(String url, Map<?, ?> headers, Integer timeoutSec, int mask) {
        try {
            HttpURLConnection connection = open(url, headers, timeoutSec, "GET", null, null);
            return new BufferedReader(new InputStreamReader(bodyOf(connection), charsetOf(connection)));
        } catch (IOException e) {
            AppGlobals.logError(e, url);
            return null;
        }
    }

    /**
     * Requests the address (POST with the body when post is set, else GET) and hands a reader
     * over the answer to onResponse before returning. A failure goes to onError as (HTTP code or
     * -1, exception) when given, else it is thrown. mask is the caller's default-argument mask.
     */
    public static void request(String url, Map<?, ?> headers, boolean post, Function2<? super Integer, ? super Exception, ?> onError,
                               String body, Integer timeoutSec, Function1<? super Reader, ?> onResponse, int mask) {
        HttpURLConnection connection = null;
        try {
            byte[] bytes = post ? (body != null ? body : "").getBytes(StandardCharsets.UTF_8) : null;
            connection = open(url, headers, timeoutSec, post ? "POST" : "GET", "application/x-www-form-urlencoded", bytes);
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                IOException error = new IOException("HTTP " + code + ": " + url);
                if (onError == null) {
                    throw error;
                }
                onError.invoke(code, error);
                return;
            }
            try (Reader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), charsetOf(connection)))) {
                if (onResponse != null) {
                    onResponse.invoke(reader);
                }
            }
        } catch (IOException e) {
            if (onError == null) {
                throw rethrow(e);
            }
            onError.invoke(-1, e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Sends the body (POST when post is set, else PUT) with the content type and returns the
     * answer's text. A failure throws IOException. mask is the caller's default-argument mask.
     */
    public static String request(String url, String contentType, String body, Map<?, ?> headers, boolean post, int mask) {
        try {
            byte[] bytes = (body != null ? body : "").getBytes(StandardCharsets.UTF_8);
            HttpURLConnection connection = open(url, headers, null, post ? "POST" : "PUT", contentType, bytes);
            try {
                return readText(bodyOf(connection), charsetOf(connection), null);
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            throw rethrow(e);
        }
    }

    /**
     * The status code and the answer's headers (names in lower case) of a GET, without reading
     * the body; code -1 and no headers when the address cannot be reached.
     */
    public static N4.d_2<Integer, Map<String, List<String>>> fetchWithHeaders(String url) {
        TreeMap<String, List<String>> headers = new TreeMap<>();
        try {
            HttpURLConnection connection = open(url, null, null, "GET", null, null);
            try {
                int code = connection.getResponseCode();
                for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                    if (header.getKey() != null) {
                        headers.put(header.getKey().toLowerCase(Locale.ROOT), header.getValue());
                    }
                }
                return new N4.d_2<>(code, headers);
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            AppGlobals.logError(e, url);
            return new N4.d_2<>(-1, headers);
        }
    }

    /**
     * Downloads the address on a background thread and hands the okhttp-style response (status
     * and whole body) to onResponse. A failure that gives no answer is logged.
     */
    public static void download(Function1<? super v5.w_2, ?> onResponse, String url) {
        AppGlobals.post(new Z4.a_2<Object>() {
            @Override
            public Object c() {
                try {
                    HttpURLConnection connection = open(url, null, null, "GET", null, null);
                    try {
                        int code = connection.getResponseCode();
                        InputStream in = code >= 200 && code < 300 ? connection.getInputStream() : connection.getErrorStream();
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        if (in != null) {
                            try (InputStream stream = in) {
                                stream.transferTo(bytes);
                            }
                        }
                        B1.p_2 body = new B1.p_2(new java.io.ByteArrayInputStream(bytes.toByteArray()), connection.getContentType());
                        onResponse.invoke(new v5.w_2(code, connection.getResponseMessage(), body));
                    } finally {
                        connection.disconnect();
                    }
                } catch (IOException e) {
                    AppGlobals.logError(e, url);
                }
                return Unit.INSTANCE;
            }
        });
    }
}
