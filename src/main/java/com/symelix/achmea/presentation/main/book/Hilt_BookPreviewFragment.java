package com.symelix.achmea.presentation.main.book;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.activity.p_2;
import androidx.lifecycle.s0_2;

import bookinjection.BookPreviewFragmentInjector;

import com.symelix.achmea.presentation.common.base.BaseFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.android.internal.managers.f_2;

import sb.b_2;

import u1.a_2;

/**
 * Every instance must be a BookPreviewFragment, or the cast before injection throws
 * ClassCastException.
 */
public abstract class Hilt_BookPreviewFragment<BINDING extends a_2> extends BaseFragment<BINDING> implements b_2 {
    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public boolean disableGetContextFallback;
    public volatile f_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final void G(Activity activity) {
        W = true;
        ViewComponentManager$FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Attaching again with an activity other than f_2.c of the existing wrapper fails this
        // check.
        p_2.j(contextWrapper == null || f_2.c(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Injection runs only once, on the first attach.
        if (!this.injected) {
            this.injected = true;
            BookPreviewFragmentInjector injector = (BookPreviewFragmentInjector) a();
            BookPreviewFragment fragment = (BookPreviewFragment) this;
            injector.injectBookPreviewFragment();
        }
    }

    @Override
    public final void H(Context context) {
        super.H(context);
        initContextWrapper();
        // Shares the flag with G, so only the first attach path to run injects.
        if (!this.injected) {
            this.injected = true;
            BookPreviewFragmentInjector injector = (BookPreviewFragmentInjector) a();
            BookPreviewFragment fragment = (BookPreviewFragment) this;
            injector.injectBookPreviewFragment();
        }
    }

    @Override
    public final LayoutInflater N(Bundle bundle) {
        LayoutInflater inflater = super.N(bundle);
        // A new wrapper is made on every call, around the inflater rather than a stored context.
        return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object a() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    // The second null check under the lock keeps concurrent callers to a single
                    // f_2.
                    this.componentManager = new f_2(this);
                }
            }
        }
        return this.componentManager.a();
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            // Runs once; the wrapper and flag keep the context seen on that first call even if
            // super.n() later changes.
            this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.n(), this);
            this.disableGetContextFallback = nb.a_2.a(super.n());
        }
    }

    @Override
    public final Context n() {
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
