/*
 * Maps keys to values with keys sorted by hash in hashes and each key-value pair kept side by side
 * in array. indexOf returns either the key's index or the complement of its insertion point, so
 * put finds an existing key and places a new one with a single search. Inserting and removing
 * shift the following hashes by one and the following pairs by two slots. equals and hashCode
 * compare by content with any java.util.Map as well as another SimpleArrayMap.
 */
package collections;

import java.util.Arrays;
import java.util.Map;

/**
 * Base map of ArrayMap (as androidx.collection.SimpleArrayMap): keys are kept sorted by hash in
 * hashes, and array holds key and value of entry i at 2i and 2i+1.
 */
public class SimpleArrayMap<K, V> {
    /**
     * Invariants: hashes[0..size) is sorted ascending, and array.length is twice hashes.length.
     */
    public int[] hashes;
    public Object[] array;
    public int size;

    public SimpleArrayMap() {
        this(0);
    }

    /**
     * Capacity 0 gives empty arrays; the first put grows them to 4.
     */
    public SimpleArrayMap(int capacity) {
        hashes = new int[capacity];
        array = new Object[capacity << 1];
    }

    public void ensureCapacity(int minimumCapacity) {
        if (hashes.length < minimumCapacity) {
            // Grows to exactly minimumCapacity and never shrinks; entries keep their places.
            hashes = Arrays.copyOf(hashes, minimumCapacity);
            array = Arrays.copyOf(array, minimumCapacity << 1);
        }
    }

    /**
     * Same as ensureCapacity.
     */
    public final void b(int minimumCapacity) {
        ensureCapacity(minimumCapacity);
    }

    /**
     * Index of the key, or the bitwise complement of the index it would be inserted at.
     */
    int indexOf(Object key, int hash) {
        // A negative binarySearch result is already the complement of the insertion point and is
        // returned unchanged.
        int index = Arrays.binarySearch(hashes, 0, size, hash);
        if (index < 0) {
            return index;
        }
        // Several keys may share a hash: search the whole run of equal hashes.
        int start = index;
        // Step back to the first key of an equal-hash run, since the search may land in its
        // middle.
        while (start > 0 && hashes[start - 1] == hash) {
            start--;
        }
        int end = start;
        for (; end < size && hashes[end] == hash; end++) {
            Object candidate = array[end << 1];
            if (key == null ? candidate == null : key.equals(candidate)) {
                return end;
            }
        }
        // A new key with a colliding hash goes after its run: hashes [2,5,5,8] with no equal key
        // gives end 3 and returns ~3, which is -4, so put inserts between the last 5 and 8.
        return ~end;
    }

    public int indexOfKey(Object key) {
        return indexOf(key, key == null ? 0 : key.hashCode());
    }

    /**
     * Values are not sorted, so this is a linear scan returning the lowest matching index.
     */
    public int indexOfValue(Object value) {
        for (int i = 0; i < size; i++) {
            Object candidate = array[(i << 1) + 1];
            if (value == null ? candidate == null : value.equals(candidate)) {
                return i;
            }
        }
        return -1;
    }

    public boolean containsKey(Object key) {
        return indexOfKey(key) >= 0;
    }

    public boolean containsValue(Object value) {
        return indexOfValue(value) >= 0;
    }

    @SuppressWarnings("unchecked")
    public V get(Object key) {
        int index = indexOfKey(key);
        // Null means either no key or a key mapped to null; containsKey tells them apart.
        return index >= 0 ? (V) array[(index << 1) + 1] : null;
    }

    @SuppressWarnings("unchecked")
    public K keyAt(int index) {
        // The caller keeps index below size; slots beyond size hold null.
        return (K) array[index << 1];
    }

    @SuppressWarnings("unchecked")
    public V valueAt(int index) {
        return (V) array[(index << 1) + 1];
    }

    @SuppressWarnings("unchecked")
    public V setValueAt(int index, V value) {
        int i = (index << 1) + 1;
        V old = (V) array[i];
        array[i] = value;
        return old;
    }

    public boolean isEmpty() {
        return size <= 0;
    }

    public int size() {
        return size;
    }

    @SuppressWarnings("unchecked")
    public V put(K key, V value) {
        int hash = key == null ? 0 : key.hashCode();
        int index = indexOf(key, hash);
        // An existing key keeps its stored key object; only the value is replaced, and the old one
        // is returned.
        if (index >= 0) {
            int i = (index << 1) + 1;
            V old = (V) array[i];
            array[i] = value;
            return old;
        }
        index = ~index;
        if (size >= hashes.length) {
            // Growth goes to 4, then by half: size 8 becomes 12.
            ensureCapacity(size < 4 ? 4 : size + (size >> 1));
        }
        System.arraycopy(hashes, index, hashes, index + 1, size - index);
        // Pairs take two slots, so offsets and lengths double: inserting at 1 with size 3 moves
        // array[2..6) to array[4..8).
        System.arraycopy(array, index << 1, array, (index + 1) << 1, (size - index) << 1);
        hashes[index] = hash;
        array[index << 1] = key;
        array[(index << 1) + 1] = value;
        size++;
        // Returns null for a new key, the same as replacing a null value.
        return null;
    }

    public V remove(Object key) {
        int index = indexOfKey(key);
        return index >= 0 ? removeAt(index) : null;
    }

    @SuppressWarnings("unchecked")
    public V removeAt(int index) {
        V old = (V) array[(index << 1) + 1];
        System.arraycopy(hashes, index + 1, hashes, index, size - index - 1);
        System.arraycopy(array, (index + 1) << 1, array, index << 1, (size - index - 1) << 1);
        size--;
        // Both slots of the vacated last pair are nulled to drop references; hashes past size are
        // left as is.
        array[size << 1] = null;
        array[(size << 1) + 1] = null;
        return old;
    }

    public void clear() {
        // Only live pairs are cleared; the capacity stays.
        Arrays.fill(array, 0, size << 1, null);
        size = 0;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Map) && !(object instanceof SimpleArrayMap)) {
            return false;
        }
        int otherSize = object instanceof Map ? ((Map<?, ?>) object).size() : ((SimpleArrayMap<?, ?>) object).size();
        if (size != otherSize) {
            return false;
        }
        for (int i = 0; i < size; i++) {
            Object key = keyAt(i);
            Object value = valueAt(i);
            Object other = object instanceof Map ? ((Map<?, ?>) object).get(key) : ((SimpleArrayMap<?, ?>) object).get(key);
            // A null value matches only if the other map holds the key with null, since get alone
            // returns null for a missing key too; other values compare with equals.
            if (value == null ? other != null || !(object instanceof Map ? ((Map<?, ?>) object).containsKey(key)
                    : ((SimpleArrayMap<?, ?>) object).containsKey(key)) : !value.equals(other)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        for (int i = 0; i < size; i++) {
            Object key = array[i << 1];
            Object value = array[(i << 1) + 1];
            // Sums the key hash XOR the value hash over all entries, which is the java.util.Map
            // hashCode contract, so this map hashes equal to a Map with the same content.
            result += (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("{");
        for (int i = 0; i < size; i++) {
            if (i > 0) {
                builder.append(", ");
            }
            // Prints {k=v, ...} in hash order, not insertion order.
            builder.append(keyAt(i)).append('=').append(valueAt(i));
        }
        return builder.append('}').toString();
    }
}
