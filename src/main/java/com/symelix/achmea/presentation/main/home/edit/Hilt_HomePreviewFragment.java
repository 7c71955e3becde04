/*
 * Sets up Hilt injection for a fragment. The first onAttach call creates a context wrapper tied to
 * this fragment, then casts the component from a() to the generated injector and injects the
 * concrete HomePreviewFragment once. State shared across calls includes the lazily built component
 * manager, with its lock, the single wrapper, and the injected flag. Because
 * initializeComponentContext runs before injection and getContext reuses the same wrapper,
 * injected objects and later callers get the same fragment-bound context.
 */
package com.symelix.achmea.presentation.main.home.edit;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.activity.p_2;
import androidx.lifecycle.ViewModelProvider;

import com.symelix.achmea.presentation.common.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import editinjection.HomePreviewFragment_GeneratedInjector;

import sb.b_2;

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_HomePreviewFragment<BINDING extends ViewBinding>
        extends BaseFragment<BINDING>
        implements b_2 {

    public volatile FragmentComponentManager componentManager;

    /**
     * Guards only the creation of componentManager in a(). It is final so every thread locks the
     * same object.
     */
    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Reads the field once before initializeComponentContext can assign it, so the check looks
        // at the wrapper from any earlier attach.
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        p_2.j(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        // Skipped on a second attach, so a fragment instance is never injected again.
        if (!injected) {
            injected = true;
            HomePreviewFragment_GeneratedInjector injector = (HomePreviewFragment_GeneratedInjector) a();
            HomePreviewFragment fragment = (HomePreviewFragment) this;
            injector.injectHomePreviewFragment(fragment);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            HomePreviewFragment_GeneratedInjector injector = (HomePreviewFragment_GeneratedInjector) a();
            // The cast requires the runtime class to be HomePreviewFragment or a subclass of it.
            HomePreviewFragment fragment = (HomePreviewFragment) this;
            injector.injectHomePreviewFragment(fragment);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater returned by the superclass is cloned rather than changed, and the clone's
        // context wraps this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object a() {
        // Double-checked locking. Without the inner test, two threads that both saw null could
        // each create a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    // Make sure fragment.getContext (from super) and component context sync-ed
    public final void initializeComponentContext() {
        // Calls super.getContext() because the overridden getContext calls this method, and
        // calling it here would loop.
        if (contextWrapper == null) {
            contextWrapper =
                    (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasPendingContext = nb.a_2.a(super.getContext());
        }
    }

    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean hasPendingContext;

    @Override
    public final Context getContext() {
        // Gives null before attach unless a pending context was recorded. Otherwise, it first
        // makes sure the wrapper exists.
        if (super.getContext() == null && !hasPendingContext) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Delegates to pb.a_2.b, passing this fragment and the superclass's default factory.
        return pb.a_2.b(
                this, super.getDefaultViewModelProviderFactory());
    }

}
