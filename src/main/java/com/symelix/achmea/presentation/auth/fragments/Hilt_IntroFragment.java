/*
 * Wires Hilt injection into a view-binding fragment. The first onAttach creates a context wrapper,
 * and the IntroFragment subclass is then injected through a component taken from a
 * FragmentComponentManager that is created once per instance. The fields contextWrapper,
 * componentManager and injected are shared across the lifecycle callbacks, so later attaches reuse
 * them instead of rebuilding them. The inflater, getContext and the default ViewModel factory all
 * go through the Hilt helpers.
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

import app.presentation.fragments.IntroFragmentInjector;
import hilt.viewmodel.HiltViewModelFactories;

public abstract class Hilt_IntroFragment<BINDING extends ViewBinding> extends BaseFragment<BINDING> implements ComponentOwner {
  /**
   * Null until the first ensureContextWrapper call, then reused; onAttach(Activity) treats null as
   * a first attach.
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
    // The injected flag is flipped before the component is looked up, so injection runs at most
    // once per instance even if both onAttach overloads fire.
    if (!injected) {injected = true;
      IntroFragmentInjector injector = (IntroFragmentInjector) this.generatedComponent();
      IntroFragment fragment = (IntroFragment) this;
      injector.injectIntroFragment(fragment);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {injected = true;
      IntroFragmentInjector injector = (IntroFragmentInjector) this.generatedComponent();
      IntroFragment fragment = (IntroFragment) this;
      injector.injectIntroFragment(fragment);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the lock is taken only while no manager exists, and the inner check
    // stops two racing threads from each creating one.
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
      // Records the isFragmentGetContextFixDisabled result, which getContext uses to decide
      // whether to return null once the superclass context is gone.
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
    // Passes this fragment and the superclass default factory; ViewModelProvider uses the returned
    // factory whenever no explicit one is given.
    return HiltViewModelFactories.fromFragment(this, super.getDefaultViewModelProviderFactory());
  }

}
