package trip;

import com.symelix.achmea.presentation.main.home.next.NextTripDetailsFragment;

/**
 * Injects the members of NextTripDetailsFragment; the fragment component implements it.
 */
public interface Refreshable {
    void injectNextTripDetailsFragment(NextTripDetailsFragment fragment);
}
