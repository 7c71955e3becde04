package presentation.settings;

import com.symelix.achmea.presentation.main.more.settings.SettingsFragment;

/**
 * Injects the members of SettingsFragment; the fragment component implements it.
 */
public interface SettingsFragmentComponent {
    default void inject(SettingsFragment fragment) {
        injectSettingsFragment(fragment);
    }

    void injectSettingsFragment(SettingsFragment fragment);
}
