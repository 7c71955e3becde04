/*
 * Sets up Hilt for ServicesFragment. When the fragment is first attached, it builds one context
 * wrapper and injects the fragment through ServicesComponent.inject. getContext serves that
 * wrapper afterwards. The component is read from a FragmentComponentManager created lazily under
 * componentLock. The injected flag and the null check in ensureContextWrapper make injection and
 * wrapping happen once per fragment instance.
 */
package com.symelix.achmea.presentation.about.services;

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

import servicelist.ServicesComponent;

import components.GeneratedComponentManager;

import androidx.viewbinding.ViewBinding;



/** Hilt-generated superclass of {@code ServicesFragment}. */
public abstract class Hilt_ServicesFragment<BINDING extends ViewBinding> extends BaseFragment<BINDING> implements GeneratedComponentManager {
    /**
     * Volatile and assigned once, inside generatedComponent under componentLock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public ViewComponentManager.FragmentContextWrapper componentContextWrapper;
    public boolean contextFromParent;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Taken before ensureContextWrapper runs, so on a second attach it still refers to the
        // wrapper from the first attach.
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.componentContextWrapper;
        // Fails when the fragment is attached again to a different activity.
        p_2.j(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        // The first onAttach overload to run sets the flag, so injection happens at most once per
        // instance even if attach is repeated.
        if (!injected) {
            injected = true;
            ((ServicesComponent) this.generatedComponent())
                    .inject((ServicesFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((ServicesComponent) this.generatedComponent())
                    .inject((ServicesFragment) this);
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
        // Double-checked locking on componentLock builds the manager from this fragment once; each
        // call returns that manager's component.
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
     * Wraps the fragment's own context on the first call only; later calls keep the first wrapper
     * and the first contextFromParent value.
     */
    public final void ensureContextWrapper() {
        if (componentContextWrapper == null) {
            componentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFromParent = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Null is returned only when the fragment has no context and contextFromParent is false;
        // otherwise the wrapper is built if needed and returned.
        if (super.getContext() == null && !contextFromParent) {
            return null;
        }
        ensureContextWrapper();
        return componentContextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The base factory from BaseFragment goes to DefaultViewModelFactories, whose result
        // becomes the factory for this fragment's view models.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
