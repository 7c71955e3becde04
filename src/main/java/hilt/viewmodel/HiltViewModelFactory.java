/*
 * Creates Hilt-provided view models. Each call looks up a provider by the requested class name in
 * a view model map, reached through an entry point built from the provider's app and
 * activity-retained components. It then attaches a closeable that runs a fresh MainThreadListeners
 * set when the view model is closed.
 */
package hilt.viewmodel;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import component.ComponentProvider;
import app.di.ViewModelFactoryProvider;
import app.di.HiltViewModelFactories;
import dagger.hilt.EntryPoints;

import java.io.Closeable;

public final class HiltViewModelFactory extends AbstractSavedStateViewModelFactory {
    public final ComponentProvider componentProvider;

    public HiltViewModelFactory(ComponentProvider componentProvider) {
        this.componentProvider = componentProvider;
    }

    @Override // androidx.lifecycle.AbstractSavedStateViewModelFactory
    public final <T extends ViewModel> T create(String str, Class<T> cls, SavedStateHandle savedStateHandle) {
        MainThreadListeners mainThreadListeners = new MainThreadListeners();
        // The cast assumes the component provider is a ViewModelFactoryProvider; any other
        // ComponentProvider throws ClassCastException here.
        ViewModelFactoryProvider viewModelFactoryProvider = (ViewModelFactoryProvider) this.componentProvider;
        viewModelFactoryProvider.getClass();
        savedStateHandle.getClass();
        viewModelFactoryProvider.getClass();
        viewModelFactoryProvider.getClass();
        ub.a_2<ViewModel> provider = EntryPoints.get(new HiltViewModelFactories(viewModelFactoryProvider.appComponent, viewModelFactoryProvider.activityRetainedComponent), DelegatingViewModelFactory.ViewModelMapProvider.class).getViewModelMap().get(cls.getName());
        if (provider != null) {
            ViewModel viewModel = provider.get();
            // The view model's listeners are run when it is closed
            Closeable closeable = mainThreadListeners::runAll;
            viewModel.addCloseable(closeable);
            return (T) viewModel;
        }
        // A class name missing from the map means no provider is bound, so creation fails with an
        // IllegalStateException that names the class.
        throw new IllegalStateException("Expected the @HiltViewModel-annotated class '" + cls.getName() + "' to be available in the multi-binding of @HiltViewModelMap but none was found.");
    }
}
