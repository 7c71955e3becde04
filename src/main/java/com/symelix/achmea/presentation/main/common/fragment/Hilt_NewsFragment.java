package com.symelix.achmea.presentation.main.common.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.activity.p_2;
import androidx.lifecycle.s0_2;

import newsinjection.NewsFragmentInjector;

import com.symelix.achmea.presentation.common.base.BaseFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.android.internal.managers.f_2;

import sb.b_2;

import u1.a_2;

/**
 * Assumes the instance is a NewsFragment; any other subclass fails the cast with
 * ClassCastException.
 */
public abstract class Hilt_NewsFragment<BINDING extends a_2> extends BaseFragment<BINDING> implements b_2 {
    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public boolean disableGetContextFallback;
    public volatile f_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final void G(Activity activity) {
        W = true;
        ViewComponentManager$FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Reattaching to an activity other than f_2.c of the existing wrapper fails this check.
        p_2.j(contextWrapper == null || f_2.c(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Injection runs only once, on the first attach.
        if (!this.injected) {
            // Set first, so a throwing injector leaves the fragment marked injected and never
            // retried.
            this.injected = true;
            NewsFragmentInjector injector = (NewsFragmentInjector) a();
            NewsFragment fragment = (NewsFragment) this;
            injector.injectNewsFragment();
        }
    }

    @Override
    public final void H(Context context) {
        super.H(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            NewsFragmentInjector injector = (NewsFragmentInjector) a();
            NewsFragment fragment = (NewsFragment) this;
            injector.injectNewsFragment();
        }
    }

    @Override
    public final LayoutInflater N(Bundle bundle) {
        LayoutInflater inflater = super.N(bundle);
        // Each call wraps the inflater itself in a fresh wrapper used as the clone's context.
        return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object a() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // Created under the lock after a second null check, so at most one f_2 exists per
                // fragment.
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
        // Null only while there is no base context and the flag is false; a true flag means a
        // wrapper already exists.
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
