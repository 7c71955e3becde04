package app.presentation.fragments;

import com.symelix.achmea.presentation.auth.fragments.IntroFragment;

/**
 * The fragment component is cast to this to inject a IntroFragment.
 */
public interface IntroFragmentInjector {
    void injectIntroFragment(IntroFragment fragment);
}
