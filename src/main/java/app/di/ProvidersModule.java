/*
 * Static helpers for building scoped app-component providers, plus a FactoryBinding whose
 * provideFactory pairs the registry's KeyMarker set with a single KeyFactory kept in
 * KeyFactory.instance. That static field is the only shared state here.
 */
package app.di;

import java.util.HashMap;
import java.util.Set;

import app.di.core.ComponentRegistry;
import app.di.core.FactoryBinding;
import app.di.creators.ViewModelCreator;
import app.di.keys.KeyBuilder;
import app.di.keys.KeyFactory;
import app.di.keys.KeyMarker;
import app.di2.DoubleCheckProvider;

@SuppressWarnings("unchecked")
public final class ProvidersModule implements FactoryBinding {

    // Accepts only the values 1 to 4; anything else throws
    public static int checkRange(int value) {
        if (value == 1) {
            return 1;
        }
        if (value == 2) {
            return 2;
        }
        if (value == 3) {
            return 3;
        }
        // Returns its argument unchanged for 1 to 4; checkRange(5), for example, reaches throw
        // null, which raises NullPointerException.
        if (value != 4) {
            throw null;
        }
        return 4;
    }

    /**
     * concat("a", "b", "c") gives "abc"; a null second or third part appends "null", while a null
     * first part makes the StringBuilder constructor throw NullPointerException.
     */
    public static String concat(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third).toString();
    }

    /**
     * Returns a new mutable map holding one entry, from the class to its creator.
     */
    public static HashMap mapOf(Class key, ViewModelCreator creator) {
        HashMap map = new HashMap<>();
        map.put(key, creator);
        return map;
    }

    public static ub.a_2 scopedProvider(AppComponent appComponent, int id) {
        return DoubleCheckProvider.of(new AppComponent.SwitchingProvider<>(appComponent, id));
    }

    /**
     * Every binding of the app component is a single instance, so each id gets a scoped provider.
     */
    public static ub.a_2 createProvider(AppComponent appComponent, int id) {
        return scopedProvider(appComponent, id);
    }

    // Always throws
    public static void fail(Object target, int first, int second, int third) {
        // throw null raises NullPointerException before any argument is used.
        throw null;
    }

    @Override
    public Object provideFactory(ComponentRegistry componentRegistry) {
        Set keys = componentRegistry.getSet(KeyMarker.class);
        KeyFactory keyFactory = KeyFactory.instance;
        // Lazily create the shared instance with double-checked locking
        if (keyFactory == null) {
            synchronized (KeyFactory.class) {
                // Read again under the lock, since another thread may have created and stored an
                // instance after the first check.
                keyFactory = KeyFactory.instance;
                if (keyFactory == null) {
                    keyFactory = new KeyFactory();
                    KeyFactory.instance = keyFactory;
                }
            }
        }
        return new KeyBuilder(keys, keyFactory);
    }
}
