package sync;

import kotlin.Unit;
import android.net.Uri;
import android.util.JsonReader;

import java.io.IOException;
import java.io.Reader;
import java.util.Collections;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.core.AppGlobals;
import app.core.JsonUtils;
import app.net.HttpClient;

/**
 * Client of the app's own sync/backup service (SyncConstants.baseUrl). A call is
 * base/action with the parameters (query of a GET, form body of a POST); the reply is a JSON
 * object {"success": bool, "code": text}. Calls run on a background thread; the callbacks run on
 * the main thread.
 */
public final class SyncClient {
    /** The service's reply. */
    public static final class SyncResult {
        public final boolean success;
        public final String code;

        public SyncResult(boolean success, String code) {
            this.success = success;
            this.code = code;
        }
    }

    public SyncClient() {
    }

    private static String encode(Map<?, ?> params) {
        Uri.Builder builder = new Uri.Builder();
        for (Map.Entry<?, ?> entry : params.entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null) {
                builder.appendQueryParameter(entry.getKey().toString(), entry.getValue().toString());
            }
        }
        String query = builder.build().getEncodedQuery();
        return query != null ? query : "";
    }

    private static SyncResult readResult(Reader reader) {
        final boolean[] success = {false};
        final String[] code = {null};
        JsonReader json = JsonUtils.newReader(reader);
        JsonUtils.readObject(json, key -> {
            if ("success".equals(key)) {
                success[0] = JsonUtils.readBoolean(json);
            } else if ("code".equals(key)) {
                code[0] = JsonUtils.readString(json, key, null);
            } else {
                JsonUtils.readAndDiscard(json);
            }
            return Unit.INSTANCE;
        });
        return new SyncResult(success[0], code[0]);
    }

    /**
     * Sends the request; onResult gets the reply, onError gets (HTTP code or -1, the failure as text) when
     * the service cannot be reached or answers with an error. Either may be null.
     */
    public static void sendRequest(SyncRequest request, Function2<? super Integer, ? super String, ?> onError,
                                   Function1<? super SyncResult, ?> onResult) {
        AppGlobals.post(new Z4.a_2<Object>() {
            @Override
            public Object c() {
                String base = SyncConstants.baseUrl.getValue();
                if (base == null || base.trim().isEmpty()) {
                    fail(onError, -1, new IOException("no sync service configured"));
                    return Unit.INSTANCE;
                }
                String url = base.replaceAll("/+$", "") + "/" + request.action;
                String query = encode(request.params);
                if (!request.post && !query.isEmpty()) {
                    url = url + "?" + query;
                }
                final SyncResult[] result = {null};
                final boolean[] failed = {false};
                HttpClient.request(url, null, request.post, (code, error) -> {
                    failed[0] = true;
                    fail(onError, code, error);
                    return Unit.INSTANCE;
                }, request.post ? query : null, null, reader -> {
                    result[0] = readResult(reader);
                    return Unit.INSTANCE;
                }, 0);
                if (!failed[0] && result[0] != null && onResult != null) {
                    SyncResult reply = result[0];
                    AppGlobals.runOnMain(() -> onResult.invoke(reply));
                }
                return Unit.INSTANCE;
            }
        });
    }

    private static void fail(Function2<? super Integer, ? super String, ?> onError, Integer code, Throwable error) {
        AppGlobals.logError(error, "sync");
        if (onError != null) {
            AppGlobals.runOnMain(() -> onError.invoke(code, String.valueOf(error)));
        }
    }

    /** Sends the request; only a reply is reported. mask is the caller's default-argument mask. */
    public static void sendRequestWithListener(SyncClient client, SyncRequest request, Function1<? super SyncResult, ?> onResult, int mask) {
        sendRequest(request, null, onResult);
    }

    /** Sends a GET of the action with the parameters; onResult gets the reply. */
    public void sync(String action, Map<?, ?> params, Function1<? super SyncResult, ?> onResult) {
        sendRequest(new SyncRequest(null, action, false, params), null, onResult);
    }

    /** Runs the task on the sync (background) thread. */
    public static void execute(Function0<?> task) {
        AppGlobals.post(task);
    }

    /** Counts today's start with the service; onDone runs once it answered successfully. */
    public static void updateDailyCounter(Function0<?> onDone) {
        sendRequest(new SyncRequest(null, "daily", false, Collections.emptyMap()), null, result -> {
            if (result.success && onDone != null) {
                onDone.invoke();
            }
            return Unit.INSTANCE;
        });
    }
}
