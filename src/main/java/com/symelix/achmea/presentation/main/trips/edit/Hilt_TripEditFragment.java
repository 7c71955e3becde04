/*
 * Supplies Hilt injection and a wrapped Context for the trip edit screen. Attaching first builds
 * contextWrapper in initContext, then injects the fragment once through the
 * TripEditFragmentComponent that a() returns. a() keeps a single FragmentComponentManager, created
 * on first use with double-checked locking. The wrapper, the component manager and the injected
 * flag are shared by every method, so later calls reuse what the first attach created.
 */
package com.symelix.achmea.presentation.main.trips.edit;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import ab.TripEditFragmentComponent;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.activity.p_2;
import androidx.lifecycle.ViewModelProvider;

import com.symelix.achmea.presentation.common.base.BaseFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import sb.b_2;

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_TripEditFragment<BINDING extends ViewBinding> extends BaseFragment<BINDING> implements b_2 {
    /**
     * Built once by initContext and then returned unchanged by getContext for the rest of the
     * instance's life.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean contextFixDisabled;
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        p_2.j(
                fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        // If the fragment attaches a second time, the flag is already true and the component is
        // not consulted again.
        if (!injected) {
            injected = true;
            // a() must return a TripEditFragmentComponent and the instance must be a
            // TripEditFragment, or these casts throw a ClassCastException.
            TripEditFragmentComponent component = (TripEditFragmentComponent) a();
            TripEditFragment fragment = (TripEditFragment) this;
            component.injectTripEditFragment(fragment);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.H(context);
        initContext();
        if (!injected) {
            injected = true;
            TripEditFragmentComponent component = (TripEditFragmentComponent) a();
            TripEditFragment fragment = (TripEditFragment) this;
            component.injectTripEditFragment(fragment);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.N(savedInstanceState);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object a() {
        // Example: on the first call the manager is null, so it is created inside the lock. Every
        // later call skips the lock and returns generatedComponent() from the same manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initContext() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Computed at the same time as the wrapper and never recomputed, so getContext always
            // sees the value from the first initContext.
            contextFixDisabled = nb.a_2.a(super.n());
        }
    }

    @Override
    public final Context getContext() {
        // With super.n() null and contextFixDisabled false, callers get null rather than the
        // wrapper.
        if (super.n() == null && !contextFixDisabled) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return pb.a_2.b(
                this,
                super.o());
    }
}
