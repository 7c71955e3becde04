package com.symelix.achmea.presentation.main.book;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.activity.p_2;
import androidx.lifecycle.s0_2;

import bookinjection.BookFragmentInjector;

import com.symelix.achmea.presentation.common.base.BaseFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.android.internal.managers.f_2;

import sb.b_2;

import u1.a_2;

/**
 * Assumes every instance is a BookFragment; the cast before injection throws ClassCastException
 * otherwise.
 */
public abstract class Hilt_BookFragment<BINDING extends a_2> extends BaseFragment<BINDING> implements b_2 {
    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public boolean disableGetContextFallback;
    public volatile f_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final void G(Activity activity) {
        W = true;
        ViewComponentManager$FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Passes only before any wrapper exists or when f_2.c of it is this same activity.
        p_2.j(contextWrapper == null || f_2.c(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Injection runs only once, on the first attach.
        if (!this.injected) {
            // Set before the injector runs, so a failed injection is not retried on a later
            // attach.
            this.injected = true;
            BookFragmentInjector injector = (BookFragmentInjector) a();
            BookFragment fragment = (BookFragment) this;
            injector.injectBookFragment();
        }
    }

    @Override
    public final void H(Context context) {
        super.H(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            BookFragmentInjector injector = (BookFragmentInjector) a();
            BookFragment fragment = (BookFragment) this;
            injector.injectBookFragment();
        }
    }

    @Override
    public final LayoutInflater N(Bundle bundle) {
        LayoutInflater inflater = super.N(bundle);
        return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object a() {
        if (this.componentManager == null) {
            // Volatile plus the lock make this double check create one f_2 per fragment, seen
            // fully built by every thread.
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
            this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.n(), this);
            this.disableGetContextFallback = nb.a_2.a(super.n());
        }
    }

    @Override
    public final Context n() {
        // The flag is only set together with the wrapper, so with the flag true a null super.n()
        // still returns the earlier wrapper.
        if (super.n() == null && !this.disableGetContextFallback) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final s0_2.b_2 o() {
        return pb.a_2.b(this, super.o());
    }
}
