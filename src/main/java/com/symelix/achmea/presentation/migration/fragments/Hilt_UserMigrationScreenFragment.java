/*
 * Injects UserMigrationScreenFragment, whose superclass is typed to UserMigrationViewModel and the
 * binding. On the first attach it wraps the base context for this fragment and stores the flag
 * that getContext uses, then injects through the component that a() provides. a() creates a single
 * FragmentComponentManager lazily under componentLock. Both getContext and the layout inflater
 * expose the wrapped context.
 */
package com.symelix.achmea.presentation.migration.fragments;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.activity.p_2;
import androidx.lifecycle.ViewModelProvider;

import com.symelix.achmea.presentation.migration.viewmodel.UserMigrationViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import sb.b_2;

import usermigration.UserMigrationScreenFragment_GeneratedInjector;

import androidx.viewbinding.ViewBinding;

/**
 * Base class for {@link UserMigrationScreenFragment} that provides the injection component, wraps
 * the fragment context for it and injects the fragment once on attach.
 */
public abstract class Hilt_UserMigrationScreenFragment<BINDING extends ViewBinding> extends BaseViewModelBindingDialogFragment<UserMigrationViewModel, BINDING> implements b_2 {

    /**
     * Volatile because a() reads it outside the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public boolean needsContextFix;
    /**
     * Marked true before the injector is called, so repeated attaches do not inject twice.
     */
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and needsContextFix is still false.
        // Otherwise it lazily creates and returns the wrapper.
        if (super.getContext() == null && !needsContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = componentContext;
        // p_2.j receives whether the wrapper is still unset or already resolves to this same
        // activity, along with the message for attaching more than once.
        p_2.j(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectIfNecessary();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        injectIfNecessary();
    }

    public final void initializeComponentContext() {
        // The wrapper and the flag are set only on the first call. Later base contexts are
        // ignored, which is why onAttach checks that the activity matches.
        if (componentContext == null) {
            componentContext =
                    (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            needsContextFix =
                    nb.a_2.a(super.getContext());
        }
    }

    private void injectIfNecessary() {
        if (!injected) {
            injected = true;
            // a() supplies the component, which is cast to the generated injector for this
            // fragment.
            UserMigrationScreenFragment_GeneratedInjector injector = (UserMigrationScreenFragment_GeneratedInjector) a();
            UserMigrationScreenFragment fragment = (UserMigrationScreenFragment) this;
            injector.injectUserMigrationScreenFragment(fragment);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here get a context wrapped for this fragment.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object a() {
        if (componentManager == null) {
            // The null check is repeated inside the lock, so only one of two racing threads
            // creates the manager.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes this fragment and the superclass factory to pb.a_2.b and returns its result as
        // the default view-model factory.
        return pb.a_2.b(this,
                super.getDefaultViewModelProviderFactory());
    }
}
