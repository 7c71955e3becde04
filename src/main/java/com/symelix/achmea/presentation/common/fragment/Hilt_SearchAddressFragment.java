/*
 * Provides Hilt injection for the SearchAddressFragment subclass of a view-binding fragment. The
 * first onAttach creates a context wrapper and injects through a component from a lazily created
 * FragmentComponentManager, while a flag keeps injection to at most once. The wrapper then backs
 * getContext and the cloned inflater, and ViewModels are created by default through
 * HiltViewModelFactories.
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

import app.ui.address.SearchAddressFragmentInjector;
import app.ui.flags.FragmentContextFixFlag;
import hilt.viewmodel.HiltViewModelFactories;

public abstract class Hilt_SearchAddressFragment<BINDING extends ViewBinding> extends ViewBindingFragment<BINDING> implements ComponentOwner {
  /**
   * Null until ensureContextWrapper first runs, then kept; onAttach(Activity) treats a null value
   * as a first attach.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean parentContextIsHilt;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final void onAttach(Activity activity) {
    // Marks the fragment's attach call as handled
    super.onAttach(activity);
    p_2.j(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {injected = true;
      ((SearchAddressFragmentInjector) this.generatedComponent()).injectSearchAddressFragment((SearchAddressFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // Whichever overload runs first performs the injection; the flag keeps the other one from
    // injecting SearchAddressFragment again.
    if (!injected) {injected = true;
      ((SearchAddressFragmentInjector) this.generatedComponent()).injectSearchAddressFragment((SearchAddressFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned with the wrapper context, so views inflated here see it.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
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
      // Stores the isFragmentGetContextFixDisabled result once, alongside the wrapper; getContext
      // reads it later to decide its null case.
      parentContextIsHilt = FragmentContextFixFlag.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Example: once detached, super.getContext() is null, so this returns null unless
    // parentContextIsHilt was recorded as true, in which case the old wrapper is returned.
    if (super.getContext() == null && !parentContextIsHilt) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return HiltViewModelFactories.fromFragment(this, super.getDefaultViewModelProviderFactory());
  }

}
