/*
 * Injects RateTripFragment through Hilt. The first attach wraps the base context for this fragment
 * and records the flag that getContext reads, then injects through the component from a(). a()
 * creates one FragmentComponentManager lazily under componentLock, so every call shares the same
 * manager. The wrapped context also backs getContext and inflated views.
 */
package com.symelix.achmea.presentation.main.trips.rate;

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

import triprating.RateTripFragment_GeneratedInjector;

import androidx.viewbinding.ViewBinding;

/**
 * Base class for {@link RateTripFragment} that provides the injection component, wraps the
 * fragment context for it and injects the fragment once on attach.
 */
public abstract class Hilt_RateTripFragment<BINDING extends ViewBinding> extends BaseFragment<BINDING> implements b_2 {

    /**
     * Volatile so the double-checked read in a() sees a fully published manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public boolean needsContextFix;
    /**
     * Flipped to true before injecting, so only the first attach performs injection.
     */
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // A missing base context yields null, unless needsContextFix came back true from an
        // earlier initialization. In every other case the wrapper is created if needed and
        // returned.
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
        // The condition given to p_2.j holds when no wrapper exists yet, or when the stored
        // wrapper belongs to the activity now attaching.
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
        // Built once. A later attach with another context reuses the old wrapper, which the
        // activity comparison in onAttach detects.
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
            // The shared component from a() is cast to this fragment's generated injector.
            RateTripFragment_GeneratedInjector injector = (RateTripFragment_GeneratedInjector) a();
            RateTripFragment fragment = (RateTripFragment) this;
            injector.injectRateTripFragment(fragment);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapped for this fragment instead of the plain inflater
        // context.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object a() {
        if (componentManager == null) {
            // Rechecks inside the lock, so two racing callers cannot both construct a manager.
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
        // The superclass factory and this fragment are handed to pb.a_2.b, and its result becomes
        // the default factory.
        return pb.a_2.b(this,
                super.getDefaultViewModelProviderFactory());
    }
}
