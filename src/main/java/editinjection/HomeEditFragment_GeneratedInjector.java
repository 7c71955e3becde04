package editinjection;

import com.symelix.achmea.presentation.main.home.edit.HomeEditFragment;

/**
 * Injects the members of HomeEditFragment; the fragment component implements it.
 */
public interface HomeEditFragment_GeneratedInjector {
    void injectHomeEditFragment(HomeEditFragment fragment);
}
