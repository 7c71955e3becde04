/*
 * Gives a view-binding fragment Hilt injection. The first attach builds a context wrapper, then
 * casts the component from a once-created FragmentComponentManager to FragmentComponent and calls
 * its injectDeleteProfileFragment method on the DeleteProfileFragment subclass, with the injected
 * flag preventing a second injection. The wrapper is shared by getContext and the inflater, and
 * ViewModels default to a HiltViewModelFactories factory.
 */
package com.symelix.achmea.presentation.common;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.activity.p_2;
import androidx.lifecycle.ViewModelProvider;

import com.symelix.achmea.presentation.common.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import component.ComponentOwner;

import androidx.viewbinding.ViewBinding;

import app.di.FragmentComponent;
import app.ui.flags.FragmentContextFixFlag;
import hilt.viewmodel.HiltViewModelFactories;

public abstract class Hilt_DeleteProfileFragment<BINDING extends ViewBinding> extends BaseFragment<BINDING> implements ComponentOwner {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean parentContextIsHilt;

  public volatile FragmentComponentManager componentManager;

  /**
   * Per-instance final lock object that guards creation of componentManager, so separate fragments
   * never contend with each other.
   */
  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final void onAttach(Activity activity) {
    // Marks the fragment's attach call as handled
    super.onAttach(activity);
    p_2.j(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {injected = true;
      // The component must implement FragmentComponent; a component of any other type fails here
      // with ClassCastException.
      FragmentComponent callback = (FragmentComponent) this.generatedComponent();
      DeleteProfileFragment fragment = (DeleteProfileFragment) this;
      callback.injectDeleteProfileFragment(fragment);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {injected = true;
      FragmentComponent callback = (FragmentComponent) this.generatedComponent();
      DeleteProfileFragment fragment = (DeleteProfileFragment) this;
      callback.injectDeleteProfileFragment(fragment);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this fragment receive the Hilt wrapper context rather than the host
    // context.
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
      // Reads the superclass context directly, bypassing the overridden getContext, which itself
      // calls this method and would otherwise recurse.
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
    // Creates the wrapper here if getContext is called with a live superclass context before any
    // onAttach has done so.
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return HiltViewModelFactories.fromFragment(this, super.getDefaultViewModelProviderFactory());
  }

}
