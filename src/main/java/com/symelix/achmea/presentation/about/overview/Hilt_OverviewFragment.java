/*
 * Sets up Hilt for OverviewFragment. On attach it builds one context wrapper and injects the
 * fragment once through OverviewComponent. getContext returns that same wrapper. The component
 * comes from a FragmentComponentManager created lazily under componentLock. The injected flag and
 * the null check in ensureContextWrapper keep injection and wrapping to one time each for the
 * fragment instance.
 */
package com.symelix.achmea.presentation.about.overview;

import flags.FragmentGetContextFix;
import lifecycle.DefaultViewModelFactories;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.activity.p_2;
import androidx.lifecycle.ViewModelProvider;

import com.symelix.achmea.presentation.common.base.BaseFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import overview.OverviewComponent;


import components.GeneratedComponentManager;

import androidx.viewbinding.ViewBinding;


/** Hilt-generated superclass of {@code OverviewFragment}. */
public abstract class Hilt_OverviewFragment<BINDING extends ViewBinding> extends BaseFragment<BINDING> implements GeneratedComponentManager {
    /**
     * Volatile and created only once, inside generatedComponent under componentLock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public ViewComponentManager.FragmentContextWrapper componentContextWrapper;
    public boolean contextFromParent;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before ensureContextWrapper runs, so on a repeated attach it still holds the
        // wrapper from the first attach.
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.componentContextWrapper;
        // Fails when the fragment is attached again to a different activity.
        p_2.j(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        // Whichever onAttach overload runs first sets the flag, so injection happens at most once
        // per fragment instance, even if attach repeats.
        if (!injected) {
            injected = true;
            ((OverviewComponent) this.generatedComponent())
                    .injectOverviewFragment((OverviewFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((OverviewComponent) this.generatedComponent())
                    .injectOverviewFragment((OverviewFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // The cloned inflater inflates views with the Hilt context wrapper of this fragment.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on componentLock builds the manager from this fragment once;
        // every call returns the component that manager provides.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Wraps the fragment's own context only the first time; later calls keep both the first
     * wrapper and the first value of contextFromParent.
     */
    public final void ensureContextWrapper() {
        if (componentContextWrapper == null) {
            componentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFromParent = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when the fragment has no context and contextFromParent is false;
        // otherwise it returns the wrapper, building it first if needed.
        if (super.getContext() == null && !contextFromParent) {
            return null;
        }
        ensureContextWrapper();
        return componentContextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The base factory from BaseFragment is handed to DefaultViewModelFactories, whose result
        // becomes this fragment's view model factory.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
