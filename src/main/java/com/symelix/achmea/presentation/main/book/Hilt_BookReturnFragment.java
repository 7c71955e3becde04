/*
 * Gives BookReturnFragment its Hilt wiring on top of BookBaseFragment. Attaching builds one
 * context wrapper per instance and, only on the first attach, injects the fragment via the
 * BookReturnFragmentInjector obtained from a(). a() lazily creates a single f_2 and forwards its
 * a() result. The stored wrapper is what getContext returns, while the layout inflater is cloned
 * onto a separate wrapper. The ViewModel factory is pb.a_2.b applied to this fragment and the
 * inherited factory.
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

import bookinjection.BookReturnFragmentInjector;

import com.symelix.achmea.presentation.common.base.BaseFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.f_2;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import sb.b_2;

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_BookReturnFragment<BINDING extends ViewBinding> extends BookBaseFragment<BINDING> implements b_2 {
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFallback;
    /**
     * Volatile because a() reads it outside the lock before deciding whether to create it.
     */
    public volatile f_2 componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Guards injection across both onAttach overloads so members are injected once per instance.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Captured before initContextWrapper so the check sees the earlier wrapper. Null on the
        // first attach satisfies it; later attaches must present the same activity that f_2.c
        // returns for that wrapper.
        p_2.j(contextWrapper == null || f_2.c(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Injection runs only once, on the first attach.
        if (!this.injected) {
            this.injected = true;
            BookReturnFragmentInjector injector = (BookReturnFragmentInjector) a();
            // The cast succeeds only when the instance is a BookReturnFragment; otherwise
            // ClassCastException is thrown at first attach.
            BookReturnFragment fragment = (BookReturnFragment) this;
            injector.injectBookReturnFragment(fragment);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.H(context);
        initContextWrapper();
        // Set before injecting, so an exception during injection leaves the flag true and no retry
        // happens.
        if (!this.injected) {
            this.injected = true;
            BookReturnFragmentInjector injector = (BookReturnFragmentInjector) a();
            BookReturnFragment fragment = (BookReturnFragment) this;
            injector.injectBookReturnFragment(fragment);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated for this fragment get a context wrapping the inflater and this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object a() {
        // Double-checked locking: the first test avoids the lock in the common case, and the
        // second keeps two threads from both creating an f_2.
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
            // Uses the superclass getContext; this class's getContext would re-enter
            // initContextWrapper.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFallback = nb.a_2.a(super.n());
        }
    }

    @Override
    public final Context getContext() {
        // The fallback flag is only set inside initContextWrapper, so before that runs, a null
        // super.n() yields null and no wrapper is built.
        if (super.n() == null && !this.disableGetContextFallback) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The base factory comes from BookBaseFragment's getDefaultViewModelProviderFactory and is
        // handed with this fragment to pb.a_2.b.
        return pb.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }
}
