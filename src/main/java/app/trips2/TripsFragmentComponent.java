package app.trips2;

import com.symelix.achmea.presentation.main.trips.TripsFragment;

/**
 * Injects the members of TripsFragment; the fragment component implements it.
 */
public interface TripsFragmentComponent {
    default void inject(TripsFragment fragment) {
        injectTripsFragment(fragment);
    }

    void injectTripsFragment(TripsFragment fragment);
}
