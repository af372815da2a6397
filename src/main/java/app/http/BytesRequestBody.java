package app.http;

import java.util.Arrays;

import app.net.RequestBody;

/** A request body of count bytes taken from an array at offset. */
public final class BytesRequestBody extends RequestBody {
    private final MediaType contentType;
    private final byte[] content;

    public BytesRequestBody(MediaType contentType, int count, byte[] bytes, int offset) {
        this.contentType = contentType;
        this.content = Arrays.copyOfRange(bytes, offset, offset + count);
    }

    @Override
    public MediaType contentType() {
        return contentType;
    }

    @Override
    public byte[] bytes() {
        return content;
    }
}
