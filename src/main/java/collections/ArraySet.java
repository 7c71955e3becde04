/*
 * Keeps elements in two parallel arrays sorted by hash code. Lookups binary-search the hash and
 * then compare the run of equal hashes with equals, so colliding elements live side by side.
 * Insertions and removals shift the tail of both arrays by one slot. Iteration therefore runs in
 * hash order, not insertion order.
 */
package collections;

import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Array-backed set (as androidx.collection.ArraySet): elements sorted by hash in hashes, the
 * elements themselves at the same index in array.
 */
public final class ArraySet<E> extends AbstractSet<E> {
    /**
     * Only hashes[0..size) is sorted and meaningful; slots past size are ignored.
     */
    public int[] hashes = new int[0];
    public Object[] array = new Object[0];
    /**
     * Count of live elements; add keeps hashes.length and array.length equal as the capacity.
     */
    public int size;

    public int indexOf(Object key) {
        // Null is hashed as 0, so it shares a run with any element whose hashCode is 0.
        int hash = key == null ? 0 : key.hashCode();
        int index = Arrays.binarySearch(hashes, 0, size, hash);
        if (index < 0) {
            return -1;
        }
        // binarySearch may land anywhere in a run of equal hashes: in [3,5,5,5,9] a search for 5
        // can return 2, so step back to 1 before comparing.
        while (index > 0 && hashes[index - 1] == hash) {
            index--;
        }
        for (; index < size && hashes[index] == hash; index++) {
            if (key == null ? array[index] == null : key.equals(array[index])) {
                return index;
            }
        }
        return -1;
    }

    @Override
    public boolean add(E value) {
        // A duplicate leaves the set unchanged and returns false.
        if (indexOf(value) >= 0) {
            return false;
        }
        int hash = value == null ? 0 : value.hashCode();
        int index = Arrays.binarySearch(hashes, 0, size, hash);
        if (index < 0) {
            // ~index is the insertion point that keeps hashes sorted; a found index places the new
            // element before its equal-hash run.
            index = ~index;
        }
        if (size >= hashes.length) {
            // Capacity grows to 4, then by half: size 4 becomes 6, 6 becomes 9.
            int capacity = size < 4 ? 4 : size + (size >> 1);
            hashes = Arrays.copyOf(hashes, capacity);
            array = Arrays.copyOf(array, capacity);
        }
        System.arraycopy(hashes, index, hashes, index + 1, size - index);
        System.arraycopy(array, index, array, index + 1, size - index);
        hashes[index] = hash;
        array[index] = value;
        size++;
        return true;
    }

    @SuppressWarnings("unchecked")
    public E removeAt(int index) {
        E old = (E) array[index];
        System.arraycopy(hashes, index + 1, hashes, index, size - index - 1);
        System.arraycopy(array, index + 1, array, index, size - index - 1);
        size--;
        // The vacated last slot is nulled so the set holds no stale reference.
        array[size] = null;
        return old;
    }

    @Override
    public boolean contains(Object value) {
        return indexOf(value) >= 0;
    }

    @Override
    public boolean remove(Object value) {
        int index = indexOf(value);
        if (index >= 0) {
            removeAt(index);
            return true;
        }
        return false;
    }

    @Override
    public void clear() {
        Arrays.fill(array, 0, size, null);
        size = 0;
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public Iterator<E> iterator() {
        return new Iterator<E>() {
            int index;
            boolean canRemove;

            @Override
            public boolean hasNext() {
                return index < size;
            }

            @SuppressWarnings("unchecked")
            @Override
            public E next() {
                if (!hasNext()) throw new NoSuchElementException();
                canRemove = true;
                return (E) array[index++];
            }

            @Override
            public void remove() {
                if (!canRemove) throw new IllegalStateException();
                canRemove = false;
                // next left index one past the returned element; stepping back lets the following
                // element, shifted into that slot, come next.
                removeAt(--index);
            }
        };
    }
}
