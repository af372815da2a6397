/*
 * Rewrites a manifest's text once before parsing, then behaves like the base parser. On the first
 * parse call, and only when a replacement string was given, the whole input stream is read as
 * text. If that text contains the placeholder token, each occurrence is swapped for the
 * replacement template, with "!!!" in the template filled by the replacement string. The result is
 * re-encoded as UTF-8 and handed to the base parser. The token comes from ValueFactory kind 0, the
 * mp4protection scheme URI followed by a closing quote and "/>".
 */
package app.provider;

import android.net.Uri;

import app.chars.CharCase;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;

import app.defaults.DefaultSupplier;
import app.manifest.ManifestParserBase;
import app.manifest.ParsedManifest;
import app.text.StringExt;
import app.text.StringMatcher;
import kotlin.text.Charsets;

public final class ReplacingDataSource extends ManifestParserBase {
    public static final N4.f_2 placeholderToken;
    public static final N4.f_2 replacementValue;
    public final String replacement;
    /**
     * Starts true; it is cleared on the first call that has a non-null replacement, so each
     * instance rewrites at most one stream.
     */
    public boolean pending;

    static {
        placeholderToken = new N4.f_2<>(new ValueFactory(0));
        replacementValue = new N4.f_2<>(new DefaultSupplier(10));
    }

    public ReplacingDataSource(String replacement) {
        this.replacement = replacement;
        this.pending = true;
    }

    @Override
    public final ParsedManifest parse(Uri dataSpecUri, InputStream inputStream) throws IOException {
        if (this.pending) {
            String value = this.replacement;
            if (value != null) {
                // Cleared before any reading. If reading or parsing throws, later calls still go
                // straight to the base parser.
                this.pending = false;
                ParsedManifest manifest;
                InputStreamReader reader = new InputStreamReader(inputStream);
                try {
                    Reader bufferedReader = new BufferedReader(reader);
                    try {
                        StringWriter output = new StringWriter();
                        char[] buffer = new char[8192];
                        // Copies the stream 8192 chars at a time until read returns -1, so the
                        // whole manifest is held in memory.
                        for (int n = bufferedReader.read(buffer); n >= 0; n = bufferedReader.read(buffer)) {
                            output.write(buffer, 0, n);
                        }

                        String result = output.toString();
                        if (StringExt.contains(result, (String) placeholderToken.getValue(), false)) {
                            // Builds the substitute text first: every "!!!" in the template
                            // becomes the replacement string. The placeholder token is then
                            // replaced by that text throughout the manifest.
                            String token = StringMatcher.replace((String) replacementValue.getValue(), "!!!", value, false);
                            result = StringMatcher.replace(result, (String) placeholderToken.getValue(), token, false);
                        }

                        // The reader decodes with the platform default charset, but the bytes
                        // passed on are always UTF-8.
                        ByteArrayInputStream replacementInput = new ByteArrayInputStream(result.getBytes(Charsets.UTF_8));
                        // The three resources are closed innermost first, on success and on
                        // failure alike, and a failure is rethrown after its close.
                        try {
                            manifest = super.parse(dataSpecUri, replacementInput);
                        } catch (final Throwable throwable) {
                            CharCase.closeFinally(replacementInput, throwable);
                            throw throwable;
                        }
                        CharCase.closeFinally(replacementInput, null);
                    } catch (final Throwable throwable) {
                        CharCase.closeFinally(bufferedReader, throwable);
                        throw throwable;
                    }
                    CharCase.closeFinally(bufferedReader, null);
                } catch (final Throwable throwable) {
                    CharCase.closeFinally(reader, throwable);
                    throw throwable;
                }
                CharCase.closeFinally(reader, null);
                return manifest;
            }
        }
        // Reached on every later call and whenever the replacement is null; the stream is passed
        // on unchanged.
        return super.parse(dataSpecUri, inputStream);
    }

    public static final class Companion {}
}
