/*
 * Sets up Hilt for PaxxProfileFragment. On its first attach it creates one context wrapper and
 * injects the fragment through FragmentComponent.injectPaxxProfileFragment. getContext then
 * returns that wrapper. The component is obtained from a FragmentComponentManager that is built
 * lazily under componentLock. The injected flag and the null check in ensureContextWrapper limit
 * injection and wrapping to once per fragment instance.
 */
package com.symelix.achmea.presentation.about.profile;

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

import app.di.FragmentComponent;

import components.GeneratedComponentManager;

import androidx.viewbinding.ViewBinding;



/** Hilt-generated superclass of {@code PaxxProfileFragment}. */
public abstract class Hilt_PaxxProfileFragment<BINDING extends ViewBinding> extends BaseFragment<BINDING> implements GeneratedComponentManager {
    /**
     * Volatile and created only once, inside generatedComponent while holding componentLock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public ViewComponentManager.FragmentContextWrapper componentContextWrapper;
    public boolean contextFromParent;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Captured before ensureContextWrapper, so on a repeated attach it holds the wrapper built
        // during the earlier attach.
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.componentContextWrapper;
        // Fails when the fragment is attached again to a different activity.
        p_2.j(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        // Set by whichever onAttach overload runs first, so the fragment is injected at most once
        // even when attach happens again.
        if (!injected) {
            injected = true;
            ((FragmentComponent) this.generatedComponent())
                    .injectPaxxProfileFragment((PaxxProfileFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((FragmentComponent) this.generatedComponent())
                    .injectPaxxProfileFragment((PaxxProfileFragment) this);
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
     * Creates the wrapper around the fragment's own context only once; later calls keep the first
     * wrapper and the first contextFromParent value.
     */
    public final void ensureContextWrapper() {
        if (componentContextWrapper == null) {
            componentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFromParent = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Yields null only when there is no fragment context and contextFromParent is false; in
        // every other case the wrapper is returned, built first if missing.
        if (super.getContext() == null && !contextFromParent) {
            return null;
        }
        ensureContextWrapper();
        return componentContextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The base factory from BaseFragment is passed to DefaultViewModelFactories, and its
        // result serves this fragment's view models.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
