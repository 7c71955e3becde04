package mapinjection;

import com.symelix.achmea.presentation.main.home.map.MapCardFragment;

/**
 * Injects the members of MapCardFragment; the fragment component implements it.
 */
public interface MapCardFragment_GeneratedInjector {
    default void injectMapCardFragment(MapCardFragment fragment) {
        accept(fragment);
    }

    void accept(MapCardFragment fragment);
}
