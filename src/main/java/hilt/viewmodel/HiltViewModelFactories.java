/*
 * Builds a DelegatingViewModelFactory for an activity or a fragment by pulling FactoryComponents
 * from that owner's Hilt entry point. It then pairs the set of class names and the component
 * provider with the caller's fallback factory. The two static methods differ only in which entry
 * point interface they look up.
 */
package hilt.viewmodel;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import component.ComponentProvider;
import app.di.ViewModelFactoryProvider;
import dagger.hilt.EntryPoints;

import java.util.Set;

public final class HiltViewModelFactories {
    public static DelegatingViewModelFactory fromActivity(ComponentActivity activity, ViewModelProvider.Factory delegateFactory) {
        FactoryComponents components = EntryPoints.get(activity, ActivityEntryPoint.class).getFactoryComponents();
        // Calling getClass() on components and on delegateFactory acts as a null check, throwing
        // NullPointerException before the factory is built.
        components.getClass();
        if (activity.getIntent() != null) {
            activity.getIntent().getExtras();
        }
        delegateFactory.getClass();
        ComponentProvider componentProvider = components.componentProvider;
        Set<String> set = components.classNames;
        return new DelegatingViewModelFactory(set, delegateFactory, componentProvider);
    }

    public static DelegatingViewModelFactory fromFragment(Fragment fragment, ViewModelProvider.Factory delegateFactory) {
        FactoryComponents components = EntryPoints.get(fragment, FragmentEntryPoint.class).getFactoryComponents();
        components.getClass();
        Bundle bundle = fragment.getArguments();
        delegateFactory.getClass();
        ComponentProvider componentProvider = components.componentProvider;
        Set<String> set = components.classNames;
        return new DelegatingViewModelFactory(set, delegateFactory, componentProvider);
    }

    /**
     * Entry point interfaces resolved through EntryPoints.get on the activity or on the fragment
     * respectively.
     */
    public interface ActivityEntryPoint {
        FactoryComponents getFactoryComponents();
    }

    public interface FragmentEntryPoint {
        FactoryComponents getFactoryComponents();
    }

    public static final class FactoryComponents {
        public final Set<String> classNames;
        public final ComponentProvider componentProvider;

        /**
         * Storing a ViewModelFactoryProvider in a ComponentProvider field means it must implement
         * that type; HiltViewModelFactory later casts it back.
         */
        public FactoryComponents(Set set, ViewModelFactoryProvider viewModelFactoryProvider) {
            this.classNames = set;
            this.componentProvider = viewModelFactoryProvider;
        }
    }
}
