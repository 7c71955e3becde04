/*
 * Adapter that lets the MapCollections views read and change an ArrayMap through its size, its
 * index lookups and its interleaved key and value array.
 */
package collections;

import java.util.Map;

public final class ArrayMapCollections extends MapCollections<Object, Object> {

    public final ArrayMap map;

    public ArrayMapCollections(ArrayMap arrayMap) {
        this.map = arrayMap;
    }

    @Override // collections.MapCollections
    public final Object colGetEntry(int index, int index2) {
        // index2 picks the key (0) or the value (1), so the value of entry 2 sits at slot (2 << 1)
        // + 1 = 5.
        return this.map.array[(index << 1) + index2];
    }

    @Override // collections.MapCollections
    public final Map<Object, Object> colGetMap() {
        return this.map;
    }

    @Override // collections.MapCollections
    public final int colGetSize() {
        return this.map.size;
    }

    @Override // collections.MapCollections
    public final int colIndexOfKey(Object obj) {
        return this.map.indexOfKey(obj);
    }

    @Override // collections.MapCollections
    public final int colIndexOfValue(Object obj) {
        return this.map.indexOfValue(obj);
    }

    @Override // collections.MapCollections
    public final void colPut(Object obj, Object obj2) {
        this.map.put(obj, obj2);
    }

    @Override // collections.MapCollections
    public final void colRemoveAt(int index) {
        this.map.removeAt(index);
    }

    /**
     * Replaces the value in place without touching the hashes or the order, and returns the
     * previous value; entry 1 writes slot 3.
     */
    @Override // collections.MapCollections
    public final Object colSetValue(int index, Object obj) {
        ArrayMap arrayMap = this.map;
        int i = (index << 1) + 1;
        Object[] objArr = arrayMap.array;
        Object obj2 = objArr[i];
        objArr[i] = obj;
        return obj2;
    }

    @Override // collections.MapCollections
    public final void clear() {
        this.map.clear();
    }
}
