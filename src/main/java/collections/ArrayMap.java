/*
 * Map built on SimpleArrayMap in which keys and values share one array, with keys at even slots
 * and each value in the odd slot after its key, alongside a parallel hashes array. The copy
 * constructor either copies those arrays in bulk or re-inserts entries one by one. The
 * java.util.Map view methods lazily create one shared ArrayMapCollections helper that builds and
 * caches each view.
 */
package collections;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public final class ArrayMap<K, V> extends SimpleArrayMap<K, V> implements Map<K, V> {
    public ArrayMapCollections collections;

    public ArrayMap() {
    }

    public ArrayMap(int capacity) {
        super(capacity);
    }

    /**
     * Copies another map; a null argument leaves this map as freshly constructed.
     */
    public ArrayMap(ArrayMap<K, V> map) {
        if (map != null) {
            int otherSize = map.size;
            // Capacity is reserved first so the bulk copies below have room for otherSize hashes
            // and twice that many key and value slots.
            ensureCapacity(this.size + otherSize);
            int currentSize = this.size;
            int i = 0;
            if (currentSize == 0) {
                // Empty map: copy the backing arrays directly
                if (otherSize > 0) {
                    System.arraycopy(map.hashes, 0, hashes, 0, otherSize);
                    // Each entry takes two slots, so a source of 3 entries copies 3 hashes and 6
                    // array slots.
                    System.arraycopy(map.array, 0, array, 0, otherSize << 1);
                    this.size = otherSize;
                }
            } else {
                // When this map already holds entries, put is used so that keys are merged through
                // the normal insertion path.
                for (; i < otherSize; i++) {
                    put(map.keyAt(i), map.valueAt(i));
                }
            }
        }
    }

    @Override // java.util.Map
    public final Set<Map.Entry<K, V>> entrySet() {
        // Views are created on first use and then cached, so repeated calls return the same
        // object, and all three views share one helper.
        if (this.collections == null) {
            this.collections = new ArrayMapCollections(this);
        }
        MapCollections collections = this.collections;
        if (collections.entrySet == null) {
            collections.entrySet = collections.new EntrySet();
        }
        return collections.entrySet;
    }

    @Override // java.util.Map
    public final Set<K> keySet() {
        if (this.collections == null) {
            this.collections = new ArrayMapCollections(this);
        }
        MapCollections collections = this.collections;
        if (collections.keySet == null) {
            collections.keySet = collections.new KeySet();
        }
        return collections.keySet;
    }

    @Override // java.util.Map
    public final void putAll(Map<? extends K, ? extends V> map) {
        b(map.size() + this.size);
        for (Map.Entry<? extends K, ? extends V> entry : map.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    @Override // java.util.Map
    public final Collection<V> values() {
        if (this.collections == null) {
            this.collections = new ArrayMapCollections(this);
        }
        MapCollections collections = this.collections;
        if (collections.values == null) {
            collections.values = collections.new ValuesCollection();
        }
        return collections.values;
    }
}
