// Stand-in for androidx.emoji2.text.MetadataListReader (obfuscated as i_2): b(font) finds the emoji metadata ("Emji" in the font's "meta" table).
package androidx.emoji2.text;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class i_2 {
    private static final int META = 0x6D657461; // "meta"
    private static final int EMJI = 0x456D6A69; // "Emji"

    private i_2() {
    }

    public static ByteBuffer b(ByteBuffer font) throws IOException {
        ByteBuffer in = font.duplicate().order(ByteOrder.BIG_ENDIAN);
        int tables = in.getShort(4) & 0xffff;
        for (int i = 0; i < tables; i++) {
            int record = 12 + 16 * i;
            if (in.getInt(record) != META) {
                continue;
            }
            int meta = in.getInt(record + 8);
            int maps = in.getInt(meta + 12);
            for (int k = 0; k < maps; k++) {
                int map = meta + 16 + 12 * k;
                if (in.getInt(map) == EMJI) {
                    in.position(meta + in.getInt(map + 4));
                    ByteBuffer data = in.slice();
                    data.limit(in.getInt(map + 8));
                    return data;
                }
            }
        }
        throw new IOException("Cannot read metadata.");
    }
}
