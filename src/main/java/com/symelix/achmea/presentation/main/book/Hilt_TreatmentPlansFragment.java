/*
 * Gives TreatmentPlansFragment its Hilt wiring on top of BaseFragment. Whichever onAttach overload
 * runs first creates the context wrapper and injects the fragment through the
 * TreatmentPlansFragmentInjector returned by a(). a() builds one f_2 per instance under
 * componentManagerLock and returns its a() value. getContext returns the stored wrapper, the
 * inflater is cloned onto a separate wrapper, and the ViewModel factory comes from pb.a_2.b.
 */
package com.symelix.achmea.presentation.main.book;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.activity.p_2;
import androidx.lifecycle.ViewModelProvider;

import bookinjection.TreatmentPlansFragmentInjector;

import com.symelix.achmea.presentation.common.base.BaseFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.f_2;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import sb.b_2;

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_TreatmentPlansFragment<BINDING extends ViewBinding> extends BaseFragment<BINDING> implements b_2 {
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFallback;
    /**
     * Volatile so the lock-free first read in a() cannot see a partly published manager.
     */
    public volatile f_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Reads the wrapper from any earlier attach before initContextWrapper replaces a null. The
        // first attach passes because it is null; later ones need f_2.c of it to equal this
        // activity.
        p_2.j(contextWrapper == null || f_2.c(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Injection runs only once, on the first attach.
        if (!this.injected) {
            // Set before inject runs. The cast to TreatmentPlansFragment throws ClassCastException
            // for any other concrete subclass.
            this.injected = true;
            ((TreatmentPlansFragmentInjector) a()).inject((TreatmentPlansFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.H(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((TreatmentPlansFragmentInjector) a()).inject((TreatmentPlansFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.N(bundle);
        // Views inflated for this fragment see a context built from the inflater and this
        // fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object a() {
        // Checks once without the lock and again inside it, so a single f_2 is created even under
        // concurrent calls.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new f_2(this);
                }
            }
        }
        return this.componentManager.a();
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            // super.getContext() avoids recursion, since the overriding getContext calls this
            // method.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFallback = nb.a_2.a(super.n());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null while super.n() is null and no wrapper has been initialised, because the
        // fallback flag starts false.
        if (super.n() == null && !this.disableGetContextFallback) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Combines this fragment with the factory from super.o() through pb.a_2.b.
        return pb.a_2.b(this, super.o());
    }
}
