// Stand-in for androidx.emoji2.text.MetadataRepo (obfuscated as m_2): an emoji font and its emoji metadata.
package androidx.emoji2.text;

import android.graphics.Typeface;

import java.nio.ByteBuffer;

public final class m_2 {
    private final Typeface typeface;
    private final ByteBuffer metadata;

    public m_2(Typeface typeface, ByteBuffer metadata) {
        this.typeface = typeface;
        this.metadata = metadata;
    }
}
