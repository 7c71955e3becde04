/*
 * Gives the trip preview screen Hilt injection and a fragment-bound Context before the subclass's
 * own code runs. Each onAttach overload calls initContext to build contextWrapper once, then
 * injects through the TripPreviewFragmentComponent from a(), guarded by the injected flag. a()
 * publishes a single FragmentComponentManager through a volatile field and a lock.
 * onGetLayoutInflater and getContext wrap this fragment so that inflated views and context callers
 * are bound to it.
 */
package com.symelix.achmea.presentation.main.trips.edit;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import ab.TripPreviewFragmentComponent;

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

public abstract class Hilt_TripPreviewFragment<BINDING extends ViewBinding> extends BaseFragment<BINDING> implements b_2 {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * False until initContext assigns it from nb.a_2.a(super.n()). getContext reads it to decide
     * whether to return null.
     */
    public boolean contextFixDisabled;
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // The condition is checked before initContext, so it still compares the old wrapper with
        // the incoming activity.
        p_2.j(
                fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!injected) {
            injected = true;
            TripPreviewFragmentComponent component = (TripPreviewFragmentComponent) a();
            TripPreviewFragment fragment = (TripPreviewFragment) this;
            component.injectTripPreviewFragment(fragment);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.H(context);
        initContext();
        // Set first, so injection happens only once per instance even if both overloads run.
        if (!injected) {
            injected = true;
            TripPreviewFragmentComponent component = (TripPreviewFragmentComponent) a();
            TripPreviewFragment fragment = (TripPreviewFragment) this;
            component.injectTripPreviewFragment(fragment);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // A fresh clone is made on each call, each wrapping this fragment around the inflater's
        // context.
        LayoutInflater layoutInflater = super.N(savedInstanceState);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object a() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The second null check inside the lock stops a thread that waited on the lock
                // from replacing a manager another thread has just created.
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
            contextFixDisabled = nb.a_2.a(super.n());
        }
    }

    @Override
    public final Context getContext() {
        if (super.n() == null && !contextFixDisabled) {
            return null;
        }
        initContext();
        // The same wrapper object is returned on every call once it exists.
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return pb.a_2.b(
                this,
                super.o());
    }
}
