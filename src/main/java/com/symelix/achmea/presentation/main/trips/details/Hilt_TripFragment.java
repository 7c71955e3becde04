/*
 * Attaches Hilt injection and a fragment-scoped Context to the trip details screen. Either
 * onAttach overload builds contextWrapper through initContext and then, once per instance, casts
 * the component from generatedComponentOf to FragmentComponent and calls injectTripFragment.
 * generatedComponentOf simply delegates to a(), which lazily creates a single
 * FragmentComponentManager and returns its generated component. getContext returns the same
 * wrapper that onAttach built, so callers share one instance.
 */
package com.symelix.achmea.presentation.main.trips.details;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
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

import sb.b_2;

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_TripFragment<BINDING extends ViewBinding> extends BaseFragment<BINDING> implements b_2 {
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
        // Injection is skipped on a repeat attach, so fields set by injectTripFragment keep their
        // first values.
        if (!injected) {
            injected = true;
            // The cast requires a() to return a FragmentComponent, and the next line requires the
            // concrete subclass to be TripFragment; otherwise a ClassCastException is thrown.
            FragmentComponent component = (FragmentComponent) generatedComponentOf();
            TripFragment fragment = (TripFragment) this;
            component.injectTripFragment(fragment);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.H(context);
        initContext();
        if (!injected) {
            injected = true;
            FragmentComponent component = (FragmentComponent) generatedComponentOf();
            TripFragment fragment = (TripFragment) this;
            component.injectTripFragment(fragment);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.N(savedInstanceState);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object a() {
        // The field is read once without the lock and again inside it, so the lock is taken only
        // while the manager is still null.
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
     * Private pass-through to a(), used only by the two onAttach overloads.
     */
    private Object generatedComponentOf() {
        return a();
    }

    public final void initContext() {
        if (contextWrapper == null) {
            // The wrapper is built from super.getContext() rather than this class's getContext(),
            // which would itself call initContext again.
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = nb.a_2.a(super.n());
        }
    }

    @Override
    public final Context getContext() {
        // Until initContext has set contextFixDisabled, this condition depends only on super.n()
        // being null.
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
