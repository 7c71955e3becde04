/*
 * ViewModelProvider factory that routes each request by the fully qualified name of the requested
 * class. Names in the given set are built by an internal HiltViewModelFactory, and all others by
 * the delegate factory passed in.
 */
package hilt.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import component.ComponentProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.Map;
import java.util.Set;

public final class DelegatingViewModelFactory implements ViewModelProvider.Factory {
    public final ViewModelProvider.Factory delegate;
    public final HiltViewModelFactory hiltFactory;
    public final Set<String> hiltViewModelKeys;

    /**
     * Entry point shape that exposes a map from view model class names to providers of ViewModel
     * instances.
     */
    public interface ViewModelMapProvider {
        Map<String, ub.a_2<ViewModel>> getViewModelMap();
    }

    public DelegatingViewModelFactory(Set<String> set, ViewModelProvider.Factory delegateFactory, ComponentProvider componentProvider) {
        this.hiltViewModelKeys = set;
        this.delegate = delegateFactory;
        this.hiltFactory = new HiltViewModelFactory(componentProvider);
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final <T extends ViewModel> T create(Class<T> cls) {
        return this.hiltViewModelKeys.contains(cls.getName()) ? (T) this.hiltFactory.create(cls) : (T) this.delegate.create(cls);
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final ViewModel create(Class cls, CreationExtras initialCreationExtras) {
        // Uses the same routing as the single-argument overload and passes the creation extras
        // through to whichever factory is chosen.
        return this.hiltViewModelKeys.contains(cls.getName()) ? this.hiltFactory.create(cls, initialCreationExtras) : this.delegate.create(cls, initialCreationExtras);
    }
}
