/*
 * Provides Hilt injection and a context tied to this fragment for the trips list screen. On
 * attach, initContext builds contextWrapper once, and then the fragment is injected exactly once
 * through the TripsFragmentComponent returned by a(). a() creates the FragmentComponentManager
 * lazily under componentLock. getContext, onGetLayoutInflater and the view-model factory all build
 * on that shared wrapper and manager.
 */
package com.symelix.achmea.presentation.main.trips;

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

import app.trips2.TripsFragmentComponent;

import sb.b_2;

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_TripsFragment<BINDING extends ViewBinding> extends BaseFragment<BINDING> implements b_2 {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    /**
     * Guards only the creation of componentManager in a(). Reads after creation take no lock.
     */
    public final Object componentLock = new Object();
    public boolean contextFixDisabled;
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // The wrapper is compared before initContext runs, because initContext leaves an existing
        // wrapper untouched. A second attach therefore checks the old wrapper against the new
        // activity.
        p_2.j(
                fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!injected) {
            injected = true;
            ((TripsFragmentComponent) a()).inject(
                    (TripsFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.H(context);
        initContext();
        // Both overloads share this flag, so the same instance is never injected twice, whichever
        // overload runs first.
        if (!injected) {
            injected = true;
            ((TripsFragmentComponent) a()).inject(
                    (TripsFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.N(savedInstanceState);
        // The clone keeps the inflater produced by super.N but gives it a context that wraps this
        // fragment, so views inflated through it are bound to the fragment.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object a() {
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
        // The body runs only on the first call. After that, both the wrapper and
        // contextFixDisabled stay fixed for the life of the instance.
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = nb.a_2.a(super.n());
        }
    }

    @Override
    public final Context getContext() {
        // Returning null here skips initContext, so no wrapper is created while super.n() is null
        // and the flag is false.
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
