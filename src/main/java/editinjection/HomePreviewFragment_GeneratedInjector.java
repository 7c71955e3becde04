package editinjection;

import com.symelix.achmea.presentation.main.home.edit.HomePreviewFragment;

/**
 * Injects the members of HomePreviewFragment; the fragment component implements it.
 */
public interface HomePreviewFragment_GeneratedInjector {
    void injectHomePreviewFragment(HomePreviewFragment fragment);
}
