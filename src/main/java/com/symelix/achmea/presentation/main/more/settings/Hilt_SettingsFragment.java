/*
 * Sets up Hilt injection and a fragment-bound Context for the settings screen before the subclass
 * runs its own code. Both onAttach overloads call initContext, then inject the fragment through
 * the component returned by a(), and the injected flag keeps that to one injection per instance.
 * a() lazily builds a single FragmentComponentManager, and getContext and onGetLayoutInflater hand
 * out contexts that wrap this fragment. The casts only succeed when the concrete subclass is
 * SettingsFragment.
 */
package com.symelix.achmea.presentation.main.more.settings;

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

import presentation.settings.SettingsFragmentComponent;

import sb.b_2;

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_SettingsFragment<BINDING extends ViewBinding> extends BaseFragment<BINDING> implements b_2 {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Volatile, so a thread that reads a non-null manager in a() outside the lock also sees a
     * fully built object.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean contextFixDisabled;
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // The condition passed here is true when no wrapper exists yet, or when the existing
        // wrapper leads back to the activity now attaching. A fragment reattached to a different
        // activity makes it false.
        p_2.j(
                fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!injected) {
            // The flag is set before inject runs, so a later call through either onAttach overload
            // skips injection.
            injected = true;
            ((SettingsFragmentComponent) a()).inject(
                    (SettingsFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.H(context);
        initContext();
        if (!injected) {
            injected = true;
            ((SettingsFragmentComponent) a()).inject(
                    (SettingsFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.N(savedInstanceState);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object a() {
        // Double-checked locking: if two threads both find null, only the first one into the lock
        // creates the manager. The second re-checks, finds it set and reuses it, so every caller
        // reaches the same component.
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
            contextFixDisabled = nb.a_2.a(super.n());
        }
    }

    @Override
    public final Context getContext() {
        // Null comes back before any wrapper is built when super.n() is null, unless an earlier
        // initContext set contextFixDisabled to true.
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
