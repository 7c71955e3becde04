/*
 * Gives NewsFragment its Hilt wiring on top of BaseFragment. The first onAttach call, through
 * either overload, creates a context wrapper and injects the fragment using the
 * NewsFragmentInjector returned by a(). a() builds one f_2 per fragment on demand, with a lock,
 * and returns that manager's a() result. getContext serves the stored wrapper, while the inflater
 * is cloned onto a separate wrapper. The ViewModel factory comes from pb.a_2.b and the base
 * factory.
 */
package com.symelix.achmea.presentation.main.common.fragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.activity.p_2;
import androidx.lifecycle.ViewModelProvider;

import newsinjection.NewsFragmentInjector;

import com.symelix.achmea.presentation.common.base.BaseFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.f_2;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import sb.b_2;

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_NewsFragment<BINDING extends ViewBinding> extends BaseFragment<BINDING> implements b_2 {
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFallback;
    /**
     * Volatile to pair with the unlocked read in a(); writes happen only inside
     * componentManagerLock.
     */
    public volatile f_2 componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Checked and set by both onAttach overloads, so only the first attach injects.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The local is read before initContextWrapper, so it reflects the previous attach: null
        // the first time, which passes. After that, f_2.c of it must be the given activity.
        p_2.j(contextWrapper == null || f_2.c(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Injection runs only once, on the first attach.
        if (!this.injected) {
            this.injected = true;
            NewsFragmentInjector injector = (NewsFragmentInjector) a();
            // The cast fails with ClassCastException unless this is a NewsFragment.
            NewsFragment fragment = (NewsFragment) this;
            injector.injectNewsFragment(fragment);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.H(context);
        initContextWrapper();
        // Flag goes true before the inject call, so a throwing injection is not repeated on
        // re-attach.
        if (!this.injected) {
            this.injected = true;
            NewsFragmentInjector injector = (NewsFragmentInjector) a();
            NewsFragment fragment = (NewsFragment) this;
            injector.injectNewsFragment(fragment);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.N(bundle);
        // Inflated views resolve through a wrapper of the inflater and this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object a() {
        // Double-checked locking keeps creation to one f_2 and avoids locking once it exists.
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
            // Goes to the superclass getContext because this class's getContext calls
            // initContextWrapper and would loop.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFallback = nb.a_2.a(super.n());
        }
    }

    @Override
    public final Context getContext() {
        // The fallback flag is false until initContextWrapper runs, so a null super.n() returns
        // null before any wrapper exists.
        if (super.n() == null && !this.disableGetContextFallback) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the factory from super.o() together with this fragment via pb.a_2.b.
        return pb.a_2.b(this, super.o());
    }
}
