/*
 * Holds the lowercase hex digits as bytes, plus two readers over an e_2 buffer. The first cuts off
 * a line at a known newline index. The second matches the buffered bytes against the int-array
 * trie of an o_2 option set. It walks the buffer's segments as a ring from the head, and stops
 * when the ring comes back to the head. It returns a matched option index, the last option seen as
 * a prefix, -1, or -2 when the caller asks to learn that the data ran out.
 */
package I5;

import H5.e_2;
import H5.o_2;
import H5.r_2;

public final class a_2 {
    /**
     * The digits are encoded with the charset i5.a_2.b, the same charset the line reader passes to
     * v.
     */
    public static final byte[] a = "0123456789abcdef".getBytes(i5.a_2.b);

    // Reads the line before the newline at the given index; a "\r" right before it is dropped too.
    public static final String a(e_2 buffer, long newlineIndex) {
        // Example: newlineIndex 6 with byte 13 at index 5 takes the second path, passing 5 to v
        // and 2 to s. An index of 0 skips the lookback, so k is never asked for index -1.
        if (newlineIndex <= 0 || buffer.k(newlineIndex - 1) != 13) {
            String line = buffer.v(newlineIndex, i5.a_2.b);
            buffer.s(1);
            return line;
        }
        String line = buffer.v(newlineIndex - 1, i5.a_2.b);
        buffer.s(2);
        return line;
    }

    // Walks the trie of the options over the buffered segments and returns the index of the matching option.
    public static final int b(e_2 buffer, o_2 options, boolean selectTruncated) {
        // With no head segment there is nothing to match.
        r_2 head = buffer.j;
        if (head == null) {
            return selectTruncated ? -2 : -1;
        }
        int pos = head.b;
        int limit = head.c;
        int[] trie = options.k;
        byte[] data = head.a;
        r_2 segment = head;
        // Remembers the last option index met during the walk, so a byte that fails to match can
        // still return a shorter match.
        int prefixIndex = -1;
        int triePos = 0;
        navigate: while (true) {
            // Each node opens with two ints: a scan length (negative) or a choice count
            // (positive), then the option index that ends here, or -1.
            int scanOrSelect = trie[triePos];
            int possiblePrefixIndex = trie[triePos + 1];
            triePos += 2;
            if (possiblePrefixIndex != -1) {
                prefixIndex = possiblePrefixIndex;
            }
            if (segment == null) {
                break;
            }
            int nextStep;
            int nextPos;
            if (scanOrSelect < 0) {
                // A negative entry is a run of bytes that must all match.
                int scanEnd = scanOrSelect * -1 + triePos;
                while (true) {
                    nextPos = pos + 1;
                    int value = data[pos] & 0xff;
                    int nextTriePos = triePos + 1;
                    if (value != trie[triePos]) {
                        return prefixIndex;
                    }
                    boolean scanComplete = nextTriePos == scanEnd;
                    // Leaving a segment follows f, and arriving back at head means every buffered
                    // byte has been used.
                    if (nextPos == limit) {
                        segment = segment.f;
                        nextPos = segment.b;
                        limit = segment.c;
                        data = segment.a;
                        if (segment == head) {
                            if (!scanComplete) {
                                // The data ran out before the scan finished, so the outer loop
                                // exits to the truncation result.
                                break navigate;
                            }
                            // The data ended exactly with the scan, so the next node's prefix
                            // index is still read before the loop stops.
                            segment = null;
                        }
                    }
                    if (scanComplete) {
                        nextStep = trie[nextTriePos];
                        break;
                    }
                    pos = nextPos;
                    triePos = nextTriePos;
                }
            } else {
                // A positive entry is the number of choices for the current byte.
                nextPos = pos + 1;
                int value = data[pos] & 0xff;
                // The choice bytes sit at trie[triePos..selectEnd-1], and the i-th choice's step
                // sits at the same offset plus scanOrSelect.
                int selectEnd = triePos + scanOrSelect;
                while (true) {
                    if (triePos == selectEnd) {
                        return prefixIndex;
                    }
                    if (value == trie[triePos]) {
                        nextStep = trie[triePos + scanOrSelect];
                        if (nextPos == limit) {
                            segment = segment.f;
                            nextPos = segment.b;
                            limit = segment.c;
                            data = segment.a;
                            if (segment == head) {
                                segment = null;
                            }
                        }
                        break;
                    }
                    triePos++;
                }
            }
            // A non-negative step is a final option index. A negative step is the negated trie
            // position of the next node, so -24 resumes at 24.
            if (nextStep >= 0) {
                return nextStep;
            }
            triePos = -nextStep;
            pos = nextPos;
        }
        // Reached only when the data ended during the walk.
        return selectTruncated ? -2 : prefixIndex;
    }
}
