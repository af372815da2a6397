package app.movie.net;

import kotlin.Unit;
import java.util.Map;

import app.core.UrlBuilder;

import sync.SyncRequest;

/**
 * A way of reaching the app's sync service. load sends one request and reports the answer (HTTP
 * code and text) or a failure; attach tells the resolver whether this way can be used.
 */
public abstract class SourceFactoryF {
    public abstract void load(SyncRequest request, Z4.p_2<? super Integer, ? super String, Unit> onResponse,
            Z4.l_2<? super String, Unit> onFailure);

    /** Reports to the resolver whether this source can be used; a plain source always can. */
    public void attach(MediaResolver resolver) {
        resolver.b(Boolean.TRUE);
    }

    /**
     * The HTTP request for a sync call at the address: the parameters go into the form body of a
     * POST (post set), else into the query of a GET.
     */
    public static v5.u_2 buildRequest(UrlBuilder url, boolean post, SyncRequest request) {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<?, ?> param : request.params.entrySet()) {
            if (param.getKey() == null || param.getValue() == null) {
                continue;
            }
            if (post) {
                if (form.length() > 0) {
                    form.append('&');
                }
                form.append(android.net.Uri.encode(param.getKey().toString())).append('=')
                        .append(android.net.Uri.encode(param.getValue().toString()));
            } else {
                url.builder.appendQueryParameter(param.getKey().toString(), param.getValue().toString());
            }
        }
        v5.u_2.a_2 builder = new v5.u_2.a_2(url.builder.build().toString());
        if (post) {
            builder.b("POST", form.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        return new v5.u_2(builder);
    }
}
