// Stand-in for okio.Options (obfuscated as H5.o_2): the trie that selects one of several byte
// strings.
package H5;

public final class o_2 {
    /** The trie, in the layout the select routine walks (I5.a_2.b). */
    public final int[] k;

    o_2(int[] trie) {
        this.k = trie;
    }
}
