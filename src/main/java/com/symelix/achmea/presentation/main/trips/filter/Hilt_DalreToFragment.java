/*
 * Injects RateTripFragment through Hilt. The first attach wraps the base context for this fragment
 * and records the flag that getContext reads, then injects through the component from a(). a()
 * creates one FragmentComponentManager lazily under componentLock, so every call shares the same
 * manager. The wrapped context also backs getContext and inflated views.
 */
package com.symelix.achmea.presentation.main.trips.filter;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.activity.p_2;
import androidx.lifecycle.ViewModelProvider;

import com.symelix.achmea.presentation.common.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import sb.b_2;

import dalreto.DalreToFragment_GeneratedInjector;

import androidx.viewbinding.ViewBinding;

/**
 * Base class for {@link DalreToFragment} that provides the injection component, wraps the
 * fragment context for it and injects the fragment once on attach.
 */
public abstract class Hilt_DalreToFragment<BINDING extends ViewBinding> extends BaseFragment<BINDING> implements b_2 {

    /**
     * Volatile so that the unlocked null check in a() sees a manager published by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public boolean needsContextFix;
    /**
     * Set before the injector runs, so a repeated onAttach skips injection.
     */
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // With no base context, null is returned unless needsContextFix was set by an earlier
        // initialization. Otherwise the wrapper is built on demand.
        if (super.getContext() == null && !needsContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = componentContext;
        // Hands p_2.j the condition that no wrapper exists yet or that the existing one resolves
        // to this same activity, together with the repeated-attach message.
        p_2.j(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectIfNecessary();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        injectIfNecessary();
    }

    public final void initializeComponentContext() {
        // Only the first call builds the wrapper. Later calls keep it even if the base context
        // changes, which is why onAttach compares activities.
        if (componentContext == null) {
            componentContext =
                    (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            needsContextFix =
                    nb.a_2.a(super.getContext());
        }
    }

    private void injectIfNecessary() {
        if (!injected) {
            injected = true;
            DalreToFragment_GeneratedInjector injector = (DalreToFragment_GeneratedInjector) a();
            DalreToFragment fragment = (DalreToFragment) this;
            injector.injectDalreToFragment(fragment);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater so views this fragment inflates receive a context wrapped for it.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object a() {
        if (componentManager == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating a manager.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return pb.a_2.b(this,
                super.getDefaultViewModelProviderFactory());
    }
}
