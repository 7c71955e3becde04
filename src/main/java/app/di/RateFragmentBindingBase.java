package app.di;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import java.util.Collections;
import java.util.Map;

/**
 * View model graph as Hilt's view model factory reads it: the name-keyed map of
 * HiltViewModelFactories seen through Class keys, and no assisted view models.
 */
public abstract class RateFragmentBindingBase extends ViewWithFragmentComponent implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {

    @SuppressWarnings("unchecked")
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
        return (Map) new ClassNameMap<>(getViewModelMap());
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return Collections.emptyMap();
    }
}
