package transport;

import kotlin.Unit;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import app.core.AppGlobals;
import app.net.HttpClient;

import dispatch.ResponseCallback;

/** Sends one prepared request in the background and reports the outcome to the callback. */
public final class RequestSender {
    public final v5.s_2 client;
    public final v5.u_2 request;

    public RequestSender(v5.s_2 client, v5.u_2 request) {
        this.client = client;
        this.request = request;
    }

    public void send(ResponseCallback callback) {
        AppGlobals.post(() -> {
            boolean post = "POST".equals(request.method);
            String body = request.body == null ? null : new String(request.body, StandardCharsets.UTF_8);
            HttpClient.request(request.url, null, post, (code, error) -> {
                callback.onFailure(code + ": " + error.getMessage());
                return Unit.INSTANCE;
            }, body, null, reader -> {
                try {
                    callback.onResponse(200, readAll(reader));
                } catch (IOException e) {
                    callback.onFailure(e.getMessage());
                }
                return Unit.INSTANCE;
            }, 0);
            return Unit.INSTANCE;
        });
    }

    private static String readAll(Reader reader) throws IOException {
        StringBuilder text = new StringBuilder();
        char[] buffer = new char[8192];
        int n;
        while ((n = reader.read(buffer)) > 0) {
            text.append(buffer, 0, n);
        }
        return text.toString();
    }
}
