package app.iptv;

import app.service.ApiRequest;

/** An Xtream API request: the request kind, the stream/item id and its name (auth set by the caller). */
public class XtreamRequest extends ApiRequest {
    public final int kind;
    public final Integer id;
    public final String name;

    public XtreamRequest(int kind, Integer id, String name) {
        this.kind = kind;
        this.id = id;
        this.name = name;
    }
}
