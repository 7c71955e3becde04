/*
 * Adapter that lets the MapCollections views work over an ArraySet, where each element serves as
 * both key and value.
 */
package collections;

import java.util.Map;

public final class ArraySetCollections extends MapCollections<Object, Object> {

    public final ArraySet set;

    public ArraySetCollections(ArraySet arraySet) {
        this.set = arraySet;
    }

    @Override // collections.MapCollections
    public final Object colGetEntry(int index, int index2) {
        // index2 is ignored because a set stores one element per index rather than a key and value
        // pair.
        return this.set.array[index];
    }

    @Override // collections.MapCollections
    public final Map<Object, Object> colGetMap() {
        // Map-only operations throw UnsupportedOperationException because there is no map, and no
        // separate value to return or replace.
        throw new UnsupportedOperationException("not a map");
    }

    @Override // collections.MapCollections
    public final int colGetSize() {
        return this.set.size;
    }

    @Override // collections.MapCollections
    public final int colIndexOfKey(Object obj) {
        return this.set.indexOf(obj);
    }

    @Override // collections.MapCollections
    public final int colIndexOfValue(Object obj) {
        // Looking up a value is the same as looking up a key, since each element is its own value.
        return this.set.indexOf(obj);
    }

    @Override // collections.MapCollections
    public final void colPut(Object obj, Object obj2) {
        // obj2 is dropped; only the element itself is added.
        this.set.add(obj);
    }

    @Override // collections.MapCollections
    public final void colRemoveAt(int index) {
        this.set.removeAt(index);
    }

    @Override // collections.MapCollections
    public final Object colSetValue(int index, Object obj) {
        throw new UnsupportedOperationException("not a map");
    }

    @Override // collections.MapCollections
    public final void clear() {
        this.set.clear();
    }
}
