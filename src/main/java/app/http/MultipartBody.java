package app.http;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import app.net.RequestBody;

/** A multipart request body; FORM is multipart/form-data, the type form fields use. */
public final class MultipartBody extends RequestBody {
    public static final MediaType FORM = MediaType.Companion.parse("multipart/form-data");

    private final MediaType contentType;
    private final byte[] content;

    MultipartBody(MediaType contentType, byte[] content) {
        this.contentType = contentType;
        this.content = content;
    }

    @Override
    public MediaType contentType() {
        return contentType;
    }

    @Override
    public byte[] bytes() {
        return content;
    }

    /** Collects named text parts; mask is the caller's default-argument mask (a fresh boundary). */
    public static final class Builder {
        private final String boundary = UUID.randomUUID().toString();
        private final List<String[]> parts = new ArrayList<>();
        private MediaType type = FORM;

        public Builder(int mask) {
        }

        public Builder setType(MediaType type) {
            this.type = type;
            return this;
        }

        public Builder addPart(String name, String value) {
            parts.add(new String[]{name, value});
            return this;
        }

        public MultipartBody build() {
            StringBuilder text = new StringBuilder();
            for (String[] part : parts) {
                text.append("--").append(boundary).append("\r\n")
                        .append("Content-Disposition: form-data; name=\"").append(part[0]).append("\"\r\n\r\n")
                        .append(part[1]).append("\r\n");
            }
            text.append("--").append(boundary).append("--\r\n");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] bytes = text.toString().getBytes(StandardCharsets.UTF_8);
            out.write(bytes, 0, bytes.length);
            return new MultipartBody(MediaType.Companion.parse(type + "; boundary=" + boundary), out.toByteArray());
        }
    }
}
