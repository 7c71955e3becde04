/*
 * Adds Hilt wiring to BookFragment on top of BaseFragment. On attach it builds a context wrapper
 * once and, on the first attach only, casts the object returned by a() to BookFragmentInjector and
 * injects this instance. a() lazily creates one f_2 per fragment and returns that manager's a()
 * result. getContext and onGetLayoutInflater hand out contexts built by
 * FragmentComponentManager.createContextWrapper. contextWrapper is created by whichever of
 * onAttach or getContext reaches initContextWrapper first.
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

import bookinjection.BookFragmentInjector;

import com.symelix.achmea.presentation.common.base.BaseFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.f_2;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import sb.b_2;

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_BookFragment<BINDING extends ViewBinding> extends BaseFragment<BINDING> implements b_2 {
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFallback;
    /**
     * Volatile so the unlocked null check in a() sees a fully assigned manager that another thread
     * created under componentManagerLock.
     */
    public volatile f_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The local copy is taken before initContextWrapper runs, so the condition compares
        // against the previous attach. On the first attach it is null, so the condition holds.
        // Later it holds only if f_2.c of the stored wrapper is this same activity.
        p_2.j(contextWrapper == null || f_2.c(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Injection runs only once, on the first attach.
        if (!this.injected) {
            this.injected = true;
            BookFragmentInjector injector = (BookFragmentInjector) a();
            // The cast requires the runtime object to be a BookFragment; any other subclass throws
            // ClassCastException on first attach.
            BookFragment fragment = (BookFragment) this;
            injector.injectBookFragment(fragment);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.H(context);
        initContextWrapper();
        // The flag is set before injecting, so if injection throws it is not retried on a later
        // attach.
        if (!this.injected) {
            this.injected = true;
            BookFragmentInjector injector = (BookFragmentInjector) a();
            BookFragment fragment = (BookFragment) this;
            injector.injectBookFragment(fragment);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.N(bundle);
        // Inflated views get a context that wraps the inflater together with this fragment, rather
        // than the plain inflater context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object a() {
        // Double-checked locking: the lock is taken only while no manager exists, and the second
        // check stops two racing threads from each creating one.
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
            // super.getContext() is used because this class's getContext calls initContextWrapper,
            // so calling it here would recurse.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFallback = nb.a_2.a(super.n());
        }
    }

    @Override
    public final Context getContext() {
        // disableGetContextFallback stays false until initContextWrapper runs. So if super.n() is
        // null before any attach, the result is null and no wrapper is created.
        if (super.n() == null && !this.disableGetContextFallback) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The factory from super.o() is passed with this fragment to pb.a_2.b, and that result is
        // what ViewModel lookups receive.
        return pb.a_2.b(this, super.o());
    }
}
