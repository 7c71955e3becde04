package com.symelix.achmea.presentation.main.trips.details;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.activity.p_2;
import androidx.lifecycle.s0_2;

import com.symelix.achmea.presentation.common.base.BaseFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import presentation.main.trips.details.TripFragmentComponent;

import sb.b_2;

import u1.a_2;

/**
 * Base for TripFragment: builds its component lazily and keeps one context wrapper per instance.
 */
public abstract class Hilt_TripFragment<BINDING extends a_2> extends BaseFragment<BINDING> implements b_2 {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean contextFixDisabled;
    public boolean injected = false;

    @Override
    public final void G(Activity activity) {
        this.W = true;
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Order matters: initContext below keeps any existing wrapper, so a mismatched activity
        // has to be caught here first.
        p_2.j(
                fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!injected) {
            injected = true;
            TripFragmentComponent component = (TripFragmentComponent) generatedComponentOf();
            TripFragment fragment = (TripFragment) this;
            component.inject();
        }
    }

    @Override
    public final void H(Context context) {
        super.H(context);
        initContext();
        // The flag is set before the component call, so this block never runs again for this
        // instance, even if that call throws.
        if (!injected) {
            injected = true;
            TripFragmentComponent component = (TripFragmentComponent) generatedComponentOf();
            TripFragment fragment = (TripFragment) this;
            component.inject();
        }
    }

    @Override
    public final LayoutInflater N(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.N(savedInstanceState);
        // Cloned so that views inflated here resolve a context wrapping this fragment.
        return layoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object a() {
        // Volatile read outside the lock and a second check inside give at most one
        // FragmentComponentManager per fragment.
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
     * Plain alias for a(); it returns the same component.
     */
    private Object generatedComponentOf() {
        return a();
    }

    public final void initContext() {
        // The wrapper and the flag are computed together, once, from the base context seen on the
        // first call.
        if (contextWrapper == null) {
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.n(), this);
            contextFixDisabled = nb.a_2.a(super.n());
        }
    }

    @Override
    public final Context n() {
        // With no base context and the flag false, this returns null rather than the stale
        // wrapper.
        if (super.n() == null && !contextFixDisabled) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public final s0_2.b_2 o() {
        return pb.a_2.b(
                this,
                super.o());
    }
}
