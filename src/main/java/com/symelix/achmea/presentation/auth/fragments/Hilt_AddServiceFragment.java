/*
 * Adds Hilt dependency injection to a view-binding fragment. On attach it builds a fragment
 * context wrapper once, gets the component from a lazily created FragmentComponentManager and
 * injects the AddServiceFragment subclass at most once. getContext and the cloned layout inflater
 * both expose that wrapper, and the default ViewModel factory is routed through
 * HiltViewModelFactories. Injection depends on onAttach running before anything else.
 */
package com.symelix.achmea.presentation.auth.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import androidx.lifecycle.ViewModelProvider;

import com.symelix.achmea.presentation.common.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.ui.flags.FragmentContextFixFlag;
import androidx.activity.p_2;

import component.ComponentOwner;

import androidx.viewbinding.ViewBinding;

import app.presentation.fragments.AddServiceFragmentInjector;
import hilt.viewmodel.HiltViewModelFactories;

public abstract class Hilt_AddServiceFragment<BINDING extends ViewBinding> extends BaseFragment<BINDING> implements ComponentOwner {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean parentContextIsHilt;

  /**
   * volatile so that the unsynchronized null check in generatedComponent sees a fully built
   * manager published by another thread.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Set before injecting, so a re-attach or whichever onAttach overload runs second skips
   * injection.
   */
  public boolean injected = false;

  @Override
  public final void onAttach(Activity activity) {
    // Marks the fragment's attach call as handled
    super.onAttach(activity);
    p_2.j(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {injected = true;
      // Throws ClassCastException if the component does not implement AddServiceFragmentInjector;
      // the next cast likewise requires this instance to be an AddServiceFragment.
      AddServiceFragmentInjector injector = (AddServiceFragmentInjector) this.generatedComponent();
      AddServiceFragment fragment = (AddServiceFragment) this;
      injector.injectAddServiceFragment(fragment);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {injected = true;
      AddServiceFragmentInjector injector = (AddServiceFragmentInjector) this.generatedComponent();
      AddServiceFragment fragment = (AddServiceFragment) this;
      injector.injectAddServiceFragment(fragment);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this fragment get the Hilt wrapper context instead of the plain host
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
      Context context = super.getContext();
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
      parentContextIsHilt = FragmentContextFixFlag.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Example: after detach super.getContext() is null; with parentContextIsHilt false the result
    // is null, and with it true the wrapper built earlier is still returned.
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
