package newsinjection;

import com.symelix.achmea.presentation.main.common.fragment.NewsFragment;

/**
 * Injects the members of NewsFragment; the fragment component implements it.
 */
public interface NewsFragmentInjector {
    void injectNewsFragment(NewsFragment fragment);
}
