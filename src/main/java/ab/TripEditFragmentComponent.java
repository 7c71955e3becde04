package ab;

import com.symelix.achmea.presentation.main.trips.edit.TripEditFragment;

/**
 * Injects the members of TripEditFragment; the fragment component implements it.
 */
public interface TripEditFragmentComponent {
    void injectTripEditFragment(TripEditFragment fragment);
}
