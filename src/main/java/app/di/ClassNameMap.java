package app.di;

import java.util.AbstractMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Read-only view of a map keyed by class name as a map keyed by Class, the form Hilt's view model
 * factory looks keys up in. Lookups compare Class.getName(), so no class is loaded until the map
 * is iterated.
 */
public final class ClassNameMap<V> extends AbstractMap<Class<?>, V> {

    public final Map<String, V> byName;

    public ClassNameMap(Map<String, V> byName) {
        this.byName = byName;
    }

    @Override
    public boolean containsKey(Object key) {
        return key instanceof Class && byName.containsKey(((Class<?>) key).getName());
    }

    @Override
    public V get(Object key) {
        return key instanceof Class ? byName.get(((Class<?>) key).getName()) : null;
    }

    @Override
    public Set<Map.Entry<Class<?>, V>> entrySet() {
        Set<Map.Entry<Class<?>, V>> entries = new HashSet<>();
        for (Map.Entry<String, V> entry : byName.entrySet()) {
            try {
                entries.add(new AbstractMap.SimpleImmutableEntry<>(Class.forName(entry.getKey()), entry.getValue()));
            } catch (ClassNotFoundException exception) {
                throw new IllegalStateException(exception);
            }
        }
        return entries;
    }
}
