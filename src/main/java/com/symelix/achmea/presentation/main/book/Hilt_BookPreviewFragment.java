/*
 * Gives BookPreviewFragment its Hilt wiring on top of BookBaseFragment. Each onAttach overload
 * builds the context wrapper once and, the first time either runs, injects the fragment through
 * the BookPreviewFragmentInjector returned by a(). a() creates a single f_2 under a lock and
 * returns its a() value. The stored wrapper is what getContext returns, while the layout inflater
 * is cloned onto a separate wrapper. The ViewModel factory comes from pb.a_2.b applied to the
 * BookBaseFragment factory.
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

import bookinjection.BookPreviewFragmentInjector;

import com.symelix.achmea.presentation.common.base.BaseFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.f_2;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import sb.b_2;

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_BookPreviewFragment<BINDING extends ViewBinding> extends BookBaseFragment<BINDING> implements b_2 {
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFallback;
    /**
     * Read without the lock in a(); volatile keeps that unlocked read consistent with the locked
     * write.
     */
    public volatile f_2 componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Shared by both onAttach overloads, so injection happens once per instance whichever overload
     * the platform calls.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // contextWrapper is read before initContextWrapper, so it still holds the previous
        // attach's wrapper. On the first attach it is null and the condition passes. After that,
        // f_2.c of the wrapper must be the incoming activity.
        p_2.j(contextWrapper == null || f_2.c(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Injection runs only once, on the first attach.
        if (!this.injected) {
            this.injected = true;
            BookPreviewFragmentInjector injector = (BookPreviewFragmentInjector) a();
            // The cast throws ClassCastException unless the concrete class is BookPreviewFragment.
            BookPreviewFragment fragment = (BookPreviewFragment) this;
            injector.injectBookPreviewFragment(fragment);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.H(context);
        initContextWrapper();
        // Marked true before injection, so a failed injection is not attempted again.
        if (!this.injected) {
            this.injected = true;
            BookPreviewFragmentInjector injector = (BookPreviewFragmentInjector) a();
            BookPreviewFragment fragment = (BookPreviewFragment) this;
            injector.injectBookPreviewFragment(fragment);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The wrapper is built around the inflater, so views inflated for this fragment resolve
        // through it rather than the raw inflater context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object a() {
        // The outer check skips locking once a manager exists. The inner check ensures only one
        // f_2 is built if two threads enter together.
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
            // Calls the superclass getContext because the override in this class would call back
            // into initContextWrapper.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFallback = nb.a_2.a(super.n());
        }
    }

    @Override
    public final Context getContext() {
        // Before any initContextWrapper call the fallback flag is false, so a null super.n() makes
        // this return null without creating a wrapper.
        if (super.n() == null && !this.disableGetContextFallback) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Unlike the BaseFragment-based classes, the base factory here comes from
        // BookBaseFragment's getDefaultViewModelProviderFactory before pb.a_2.b combines it with
        // this fragment.
        return pb.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }
}
