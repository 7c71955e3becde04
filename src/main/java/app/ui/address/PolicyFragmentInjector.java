package app.ui.address;

import com.symelix.achmea.presentation.common.fragment.PolicyFragment;

/**
 * Injects the members of PolicyFragment; the fragment component implements it.
 */
public interface PolicyFragmentInjector {
    void injectPolicyFragment(PolicyFragment fragment);
}
