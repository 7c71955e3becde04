/*
 * Forwards the fragment view model factory lookup to Hilt's own class and adds no logic of its
 * own.
 */
package lifecycle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * Hilt's DefaultViewModelFactories, under this package.
 */
public final class DefaultViewModelFactories {
    /**
     * Private: the class only holds a static method.
     */
    private DefaultViewModelFactories() {
    }

    public static ViewModelProvider.Factory getFragmentFactory(Fragment fragment, ViewModelProvider.Factory delegateFactory) {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(fragment, delegateFactory);
    }
}
