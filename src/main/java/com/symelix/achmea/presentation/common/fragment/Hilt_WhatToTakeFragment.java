/*
 * Connects a BaseTakeFragment subclass to Hilt. The first attach creates a context wrapper, gets
 * the component from a FragmentComponentManager that is created only once per instance, and
 * injects the WhatToTakeFragment subclass, with the injected flag preventing repeats. The same
 * wrapper is returned by getContext and used by the inflater, and the default ViewModel factory
 * comes from HiltViewModelFactories.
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

import app.ui.address.WhatToTakeFragmentInjector;
import app.ui.flags.FragmentContextFixFlag;
import hilt.viewmodel.HiltViewModelFactories;

public abstract class Hilt_WhatToTakeFragment<BINDING extends ViewBinding> extends BaseTakeFragment implements ComponentOwner {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean parentContextIsHilt;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Flipped before injection, so re-attaching or a second onAttach overload never injects twice.
   */
  public boolean injected = false;

  @Override
  public final void onAttach(Activity activity) {
    // Marks the fragment's attach call as handled
    super.onAttach(activity);
    p_2.j(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {injected = true;
      // The component must implement WhatToTakeFragmentInjector and this instance must be a
      // WhatToTakeFragment; otherwise a ClassCastException is thrown here or on the next line.
      WhatToTakeFragmentInjector injector = (WhatToTakeFragmentInjector) this.generatedComponent();
      WhatToTakeFragment fragment = (WhatToTakeFragment) this;
      injector.injectWhatToTakeFragment(fragment);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {injected = true;
      WhatToTakeFragmentInjector injector = (WhatToTakeFragmentInjector) this.generatedComponent();
      WhatToTakeFragment fragment = (WhatToTakeFragment) this;
      injector.injectWhatToTakeFragment(fragment);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      // Double-checked locking: the lock is taken only while the manager is missing, and the inner
      // check stops two threads from each creating one.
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
      // Taken from the superclass so that the overridden getContext, which itself calls this
      // method, is not re-entered.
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
    // Returns the same wrapper object on every call once it exists.
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return HiltViewModelFactories.fromFragment(this, super.getDefaultViewModelProviderFactory());
  }

}
