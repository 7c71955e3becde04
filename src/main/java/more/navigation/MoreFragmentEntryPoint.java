package more.navigation;

import com.symelix.achmea.presentation.main.more.MoreFragment;

/**
 * Injects the members of MoreFragment; the fragment component implements it.
 */
public interface MoreFragmentEntryPoint {
    void injectMoreFragment(MoreFragment fragment);
}
