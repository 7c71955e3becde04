package homeinjection;

import com.symelix.achmea.presentation.main.home.HomeFragment;

/**
 * Injects the members of HomeFragment; the fragment component implements it.
 */
public interface HomeFragment_GeneratedInjector {
    void injectHomeFragment(HomeFragment fragment);
}
