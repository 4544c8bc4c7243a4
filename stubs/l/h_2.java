// Stand-in for the AndroidX small array map: keys and values kept by index in insertion order.
package l;

import java.util.ArrayList;

public final class h_2<K, V> {
    public int d;
    private final ArrayList<K> keys;
    private final ArrayList<V> values;

    public h_2(int capacity) {
        keys = new ArrayList<>(capacity);
        values = new ArrayList<>(capacity);
    }

    public V put(K key, V value) {
        // Entries keep insertion order here, whereas AndroidX's array maps sort them by key hash.
        int index = keys.indexOf(key);
        if (index >= 0) {
            return values.set(index, value);
        }
        keys.add(key);
        values.add(value);
        d++;
        return null;
    }

    public K h(int index) {
        return keys.get(index);
    }

    public V j(int index) {
        return values.get(index);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        for (int i = 0; i < d; i++) {
            sb.append(i > 0 ? ", " : "").append(keys.get(i)).append('=').append(values.get(i));
        }
        return sb.append('}').toString();
    }
}
