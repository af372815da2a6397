package app.platform;

import java.io.Reader;

/**
 * Hands the body of an HTTP response (HttpClient.request) to the parser that reads it; the kind
 * only tells the call sites apart.
 */
public final class ResponseReader implements Z4.l_2<Reader, Object> {
    public final Z4.l_2 parser;
    public final int kind;

    public ResponseReader(Z4.l_2 parser, int kind) {
        this.parser = parser;
        this.kind = kind;
    }

    @Override
    public final Object b(Reader body) {
        return parser.b(body);
    }
}
