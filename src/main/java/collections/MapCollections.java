/*
 * Builds the entry, key and value views of an array-backed container on top of the abstract col*
 * methods, which alone touch the storage. Both iterators work by entry index: they read through
 * colGetEntry and delete through colRemoveAt, stepping their index back after a delete because
 * later entries shift down. Iterators record the size when created and adjust it only for their
 * own removals. The entrySet, keySet and values fields are not assigned here.
 */
package collections;

import java.util.AbstractCollection;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * The entry, key and value views of an array-backed map or set (as androidx.collection's
 * MapCollections). Subclasses give access to the backing storage through the col* methods.
 */
public abstract class MapCollections<K, V> {
    public EntrySet entrySet;
    public KeySet keySet;
    public ValuesCollection values;

    /**
     * index is the entry position and index2 the slot, 0 for the key and 1 for the value, as both
     * iterators call it.
     */
    public abstract Object colGetEntry(int index, int index2);

    public abstract Map<K, V> colGetMap();

    public abstract int colGetSize();

    /**
     * Must return a negative number when the key is absent; the views test for >= 0.
     */
    public abstract int colIndexOfKey(Object key);

    public abstract int colIndexOfValue(Object value);

    public abstract void colPut(K key, V value);

    public abstract void colRemoveAt(int index);

    public abstract V colSetValue(int index, V value);

    /**
     * Called by clear on both the key set and the values, so either empties the whole container.
     */
    public abstract void clear();

    /**
     * Walks one slot (0 key, 1 value) of every entry; remove takes out the entry last returned.
     */
    final class ArrayIterator<T> implements Iterator<T> {
        final int offset;
        int size;
        int index;
        boolean canRemove;

        ArrayIterator(int offset) {
            this.offset = offset;
            // The size is read once here and lowered only by this iterator's own remove.
            this.size = colGetSize();
        }

        @Override
        public boolean hasNext() {
            return index < size;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T next() {
            if (!hasNext()) throw new NoSuchElementException();
            Object result = colGetEntry(index, offset);
            index++;
            canRemove = true;
            return (T) result;
        }

        @Override
        public void remove() {
            if (!canRemove) throw new IllegalStateException();
            // next already moved index past the returned entry: after next returns entry 2 and
            // leaves index at 3, remove deletes entry 2 at index 2, and next then returns the
            // entry that shifted into it.
            index--;
            size--;
            canRemove = false;
            colRemoveAt(index);
        }
    }

    /**
     * next returns the iterator itself as the entry, so an entry read after a later next call
     * shows the later position.
     */
    final class MapIterator implements Iterator<Map.Entry<K, V>>, Map.Entry<K, V> {
        /**
         * end is the last valid index and index starts at -1, so the first next moves to 0; an
         * empty container gives end -1 and no elements.
         */
        int end = colGetSize() - 1;
        int index = -1;
        boolean entryValid;

        @Override
        public boolean hasNext() {
            return index < end;
        }

        @Override
        public Map.Entry<K, V> next() {
            if (!hasNext()) throw new NoSuchElementException();
            index++;
            entryValid = true;
            return this;
        }

        @Override
        public void remove() {
            // After remove, entryValid is false, so getKey, getValue and setValue throw until next
            // is called.
            if (!entryValid) throw new IllegalStateException();
            colRemoveAt(index);
            // The entries after the removed one shift down, so both index and end step back by
            // one.
            index--;
            end--;
            entryValid = false;
        }

        @SuppressWarnings("unchecked")
        @Override
        public K getKey() {
            if (!entryValid) throw new IllegalStateException();
            return (K) colGetEntry(index, 0);
        }

        @SuppressWarnings("unchecked")
        @Override
        public V getValue() {
            if (!entryValid) throw new IllegalStateException();
            return (V) colGetEntry(index, 1);
        }

        @Override
        public V setValue(V value) {
            if (!entryValid) throw new IllegalStateException();
            // Writes straight into the backing storage at the current index.
            return colSetValue(index, value);
        }
    }

    public final class EntrySet extends AbstractSet<Map.Entry<K, V>> {
        @Override
        public Iterator<Map.Entry<K, V>> iterator() {
            return new MapIterator();
        }

        @Override
        public int size() {
            // Reads the live count, unlike the iterators, which keep their own.
            return colGetSize();
        }
    }

    public final class KeySet extends AbstractSet<K> {
        @Override
        public Iterator<K> iterator() {
            return new ArrayIterator<K>(0);
        }

        @Override
        public int size() {
            return colGetSize();
        }

        @Override
        public boolean contains(Object key) {
            // Looks the key up through colIndexOfKey rather than iterating as AbstractSet would.
            return colIndexOfKey(key) >= 0;
        }

        @Override
        public boolean remove(Object key) {
            // Removes the whole entry, value included, by its index.
            int index = colIndexOfKey(key);
            if (index >= 0) {
                colRemoveAt(index);
                return true;
            }
            return false;
        }

        @Override
        public void clear() {
            MapCollections.this.clear();
        }
    }

    public final class ValuesCollection extends AbstractCollection<V> {
        @Override
        public Iterator<V> iterator() {
            return new ArrayIterator<V>(1);
        }

        @Override
        public int size() {
            return colGetSize();
        }

        @Override
        public boolean contains(Object value) {
            // Searches the values through colIndexOfValue.
            return colIndexOfValue(value) >= 0;
        }

        @Override
        public void clear() {
            MapCollections.this.clear();
        }
    }
}
