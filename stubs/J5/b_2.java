// Stand-in for org.msgpack.core.MessageFormat (obfuscated as J5.b_2): the formats in the served
// library's order, each with its value type in field j.
package J5;

import org.msgpack.value.ValueType;

public enum b_2 {
    POSFIXINT, FIXMAP, FIXARRAY, FIXSTR, NIL, NEVER_USED, BOOLEAN, BIN8, BIN16, BIN32, EXT8, EXT16,
    EXT32, FLOAT32, FLOAT64, UINT8, UINT16, UINT32, UINT64, INT8, INT16, INT32, INT64, FIXEXT1,
    FIXEXT2, FIXEXT4, FIXEXT8, FIXEXT16, STR8, STR16, STR32, ARRAY16, ARRAY32, MAP16, MAP32,
    NEGFIXINT;

    /** The value type; null for NEVER_USED. */
    public final ValueType j;

    b_2() {
        org.msgpack.core.MessageFormat real = org.msgpack.core.MessageFormat.valueOf(name());
        this.j = real == org.msgpack.core.MessageFormat.NEVER_USED ? null : real.getValueType();
    }

    static b_2 of(org.msgpack.core.MessageFormat format) {
        return values()[format.ordinal()];
    }
}
