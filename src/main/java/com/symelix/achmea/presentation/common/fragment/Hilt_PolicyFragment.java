/*
 * Adds Hilt injection on top of a web-view fragment base. On the first attach it creates a context
 * wrapper and injects the PolicyFragment subclass through a component from a
 * FragmentComponentManager that is built once. The injected flag, the wrapper and the manager
 * persist across attaches. getContext, the layout inflater and the default ViewModel factory all
 * route through the Hilt helpers.
 */
package com.symelix.achmea.presentation.common.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.activity.p_2;
import androidx.lifecycle.ViewModelProvider;


import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import component.ComponentOwner;

import androidx.viewbinding.ViewBinding;

import app.ui.address.PolicyFragmentInjector;
import app.ui.flags.FragmentContextFixFlag;
import hilt.viewmodel.HiltViewModelFactories;

public abstract class Hilt_PolicyFragment<BINDING extends ViewBinding> extends BaseWebViewFragment implements ComponentOwner {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean parentContextIsHilt;

  /**
   * volatile so a manager assigned inside the lock is fully visible to threads that pass the
   * first, unlocked null check.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final void onAttach(Activity activity) {
    // Marks the fragment's attach call as handled
    super.onAttach(activity);
    p_2.j(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    // The flag is set first; then, in one expression, the component is cast to
    // PolicyFragmentInjector and this to PolicyFragment, and either cast throws ClassCastException
    // on a mismatch.
    if (!injected) {injected = true;
      ((PolicyFragmentInjector) this.generatedComponent()).injectPolicyFragment((PolicyFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {injected = true;
      ((PolicyFragmentInjector) this.generatedComponent()).injectPolicyFragment((PolicyFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: only the first caller while the field is null takes the lock, and
    // the inner check keeps a racing thread from creating a second manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
      parentContextIsHilt = FragmentContextFixFlag.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !parentContextIsHilt) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands in this fragment and the superclass default factory; the result becomes the factory
    // ViewModelProvider uses when none is passed explicitly.
    return HiltViewModelFactories.fromFragment(this, super.getDefaultViewModelProviderFactory());
  }

}
