package servicelist;

import com.symelix.achmea.presentation.about.services.ServicesFragment;

/**
 * Injects the members of ServicesFragment; the fragment component implements it.
 */
public interface ServicesComponent {
    default void inject(ServicesFragment fragment) {
        injectServicesFragment(fragment);
    }

    void injectServicesFragment(ServicesFragment fragment);
}
