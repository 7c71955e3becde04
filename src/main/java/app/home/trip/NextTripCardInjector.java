/*
 * Contract for supplying dependencies to a NextTripCardFragment passed in by the caller.
 */
package app.home.trip;

import com.symelix.achmea.presentation.main.home.next.NextTripCardFragment;

public interface NextTripCardInjector {
    void inject(NextTripCardFragment fragment);
}
