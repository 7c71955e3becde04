package app.presentation.fragments;

import com.symelix.achmea.presentation.auth.fragments.SplashScreenFragment;

/**
 * The fragment component is cast to this to inject a SplashScreenFragment.
 */
public interface SplashScreenFragmentInjector {
    void injectSplashScreenFragment(SplashScreenFragment fragment);
}
