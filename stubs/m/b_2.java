// Stand-in for the minified AndroidX SafeIterableMap (a linked map of entries).
package m;

/**
 * A map kept as a doubly linked list of entries in insertion order. Callers link entries and
 * count them themselves.
 */
public class b_2<K, V> {

    /** The first entry. */
    public c_2<K, V> a;
    /** The last entry. */
    public c_2<K, V> b;
    /** The number of entries. */
    public int d;

    /** The entry of the key, or null. */
    public c_2<K, V> a(K key) {
        c_2<K, V> entry = a;
        while (entry != null && !entry.a.equals(key)) {
            entry = entry.c;
        }
        return entry;
    }

    /** An entry: key, value and its neighbours. */
    public static class c_2<K, V> {

        /** The key. */
        public final K a;
        /** The value. */
        public final V b;
        /** The next entry. */
        public c_2<K, V> c;
        /** The previous entry. */
        public c_2<K, V> d;

        public c_2(K key, V value) {
            this.a = key;
            this.b = value;
        }
    }
}
