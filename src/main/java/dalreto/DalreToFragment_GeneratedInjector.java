package dalreto;

import com.symelix.achmea.presentation.main.trips.filter.DalreToFragment;

/**
 * Injects the members of DalreToFragment; the fragment component implements it.
 */
public interface DalreToFragment_GeneratedInjector {
    void injectDalreToFragment(DalreToFragment fragment);
}
