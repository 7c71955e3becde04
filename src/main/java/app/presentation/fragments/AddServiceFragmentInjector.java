package app.presentation.fragments;

import com.symelix.achmea.presentation.auth.fragments.AddServiceFragment;

/**
 * The fragment component is cast to this to inject a AddServiceFragment.
 */
public interface AddServiceFragmentInjector {
    void injectAddServiceFragment(AddServiceFragment fragment);
}
