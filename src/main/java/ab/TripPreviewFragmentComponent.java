package ab;

import com.symelix.achmea.presentation.main.trips.edit.TripPreviewFragment;

/**
 * Injects the members of TripPreviewFragment; the fragment component implements it.
 */
public interface TripPreviewFragmentComponent {
    void injectTripPreviewFragment(TripPreviewFragment fragment);
}
