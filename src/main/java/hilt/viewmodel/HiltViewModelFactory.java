package hilt.viewmodel;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import component.ComponentProvider;
import app.di.ViewModelFactoryProvider;
import di.ViewModelGraph;
import providers.InstanceProvider;
import support.CoroutineLauncher;

import java.io.Closeable;
import java.util.LinkedHashSet;

public final class HiltViewModelFactory extends AbstractSavedStateViewModelFactory {
    public final ComponentProvider componentProvider;

    public HiltViewModelFactory(ComponentProvider componentProvider) {
        this.componentProvider = componentProvider;
    }

    /**
     * Only cls drives the lookup; str is unused and savedStateHandle only has to be non-null.
     */
    @Override // androidx.lifecycle.AbstractSavedStateViewModelFactory
    public final <T extends ViewModel> T create(String str, Class<T> cls, SavedStateHandle savedStateHandle) {
        MainThreadListeners mainThreadListeners = new MainThreadListeners();
        ViewModelFactoryProvider viewModelFactoryProvider = (ViewModelFactoryProvider) this.componentProvider;
        viewModelFactoryProvider.getClass();
        savedStateHandle.getClass();
        viewModelFactoryProvider.getClass();
        viewModelFactoryProvider.getClass();
        // A new graph is built on every call; the map is keyed by Class.getName(), so nested
        // classes use '$'.
        InstanceProvider<ViewModel> provider = ((DelegatingViewModelFactory.ViewModelMapProvider) CoroutineLauncher.getEntryPoint(DelegatingViewModelFactory.ViewModelMapProvider.class, new ViewModelGraph(viewModelFactoryProvider.appComponent, viewModelFactoryProvider.activityRetainedComponent))).getViewModelMap().get(cls.getName());
        if (provider != null) {
            ViewModel viewModel = provider.get();
            // The view model's listeners are run when it is closed
            Closeable closeable = mainThreadListeners::runAll;
            LinkedHashSet closeables = viewModel.t;
            if (closeables != null) {
                // Added under a lock on the set itself; if the set is null, nothing is registered.
                synchronized (closeables) {
                    viewModel.t.add(closeable);
                }
            }
            return (T) viewModel;
        }
        // Reached when cls has no entry in the map.
        throw new IllegalStateException("Expected the @HiltViewModel-annotated class '" + cls.getName() + "' to be available in the multi-binding of @HiltViewModelMap but none was found.");
    }
}
