package triprating;

import com.symelix.achmea.presentation.main.trips.rate.RateTripFragment;

/**
 * Injects the members of RateTripFragment; the fragment component implements it.
 */
public interface RateTripFragment_GeneratedInjector {
    void injectRateTripFragment(RateTripFragment fragment);
}
