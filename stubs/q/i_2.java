// Stand-in for androidx.collection.SimpleArrayMap (obfuscated as q.i_2): an activity's extra-data
// map; it is only created.
package q;

public class i_2<K, V> {
}
