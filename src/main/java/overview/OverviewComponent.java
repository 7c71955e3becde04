package overview;

import com.symelix.achmea.presentation.about.overview.OverviewFragment;

/**
 * Injects the members of OverviewFragment; the fragment component implements it.
 */
public interface OverviewComponent {
    void injectOverviewFragment(OverviewFragment fragment);
}
