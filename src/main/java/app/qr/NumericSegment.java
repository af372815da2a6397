package app.qr;

/**
 * Digits (numeric != 0: groups of three in 10 bits) or the 45-character alphanumeric set
 * (numeric == 0: pairs in 11 bits).
 */
public final class NumericSegment extends QrSegment {
    private static final String ALPHANUMERIC = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ $%*+-./:";
    public final int numeric;

    public NumericSegment(int mode, int numeric, String data) {
        super(mode, data);
        this.numeric = numeric;
    }

    @Override
    public int getLength() {
        return this.data.length();
    }

    @Override
    public void writeData(BitBuffer buffer) {
        String s = this.data;
        if (this.numeric != 0) {
            int i = 0;
            for (; i + 2 < s.length(); i += 3) {
                buffer.appendBits(Integer.parseInt(s.substring(i, i + 3)), 10);
            }
            if (i < s.length()) {
                int rest = s.length() - i;
                buffer.appendBits(Integer.parseInt(s.substring(i)), rest == 1 ? 4 : 7);
            }
        } else {
            int i = 0;
            for (; i + 1 < s.length(); i += 2) {
                buffer.appendBits(ALPHANUMERIC.indexOf(s.charAt(i)) * 45 + ALPHANUMERIC.indexOf(s.charAt(i + 1)), 11);
            }
            if (i < s.length()) {
                buffer.appendBits(ALPHANUMERIC.indexOf(s.charAt(i)), 6);
            }
        }
    }
}
