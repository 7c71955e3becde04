package app.ui.address;

import com.symelix.achmea.presentation.common.fragment.SearchAddressFragment;

/**
 * Injects the members of SearchAddressFragment; the fragment component implements it.
 */
public interface SearchAddressFragmentInjector {
    void injectSearchAddressFragment(SearchAddressFragment fragment);
}
