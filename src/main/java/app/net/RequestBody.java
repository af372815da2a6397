package app.net;

import app.http.MediaType;

/** The body of an HTTP request: its content type and its bytes. */
public abstract class RequestBody {
    public abstract MediaType contentType();

    public abstract byte[] bytes();
}
