package dispatch;

import kotlin.Unit;
import app.movie.net.SourceFactoryF;

/**
 * Hands the answer of a sync call on: the HTTP code and text to onResponse, or the reason of a
 * failure to onFailure. source is the way the call went.
 */
public final class ResponseCallback {
    public final Z4.p_2<? super Integer, ? super String, Unit> onResponse;
    public final SourceFactoryF source;
    public final Z4.l_2<? super String, Unit> onFailure;

    public ResponseCallback(Z4.p_2<? super Integer, ? super String, Unit> onResponse, SourceFactoryF source,
            Z4.l_2<? super String, Unit> onFailure) {
        this.onResponse = onResponse;
        this.source = source;
        this.onFailure = onFailure;
    }

    public void onResponse(int code, String body) {
        onResponse.g(code, body);
    }

    public void onFailure(String reason) {
        onFailure.b(reason);
    }
}
