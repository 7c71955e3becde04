/*
 * Injects the SplashScreenFragment subclass through Hilt when the fragment attaches, guarding with
 * a flag so injection happens at most once. A context wrapper created on first attach is returned
 * by getContext and given to the layout inflater, so inflated views see the Hilt context. The
 * component comes from a single lazily built FragmentComponentManager, and ViewModel creation
 * defaults to a factory from HiltViewModelFactories.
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

import app.presentation.fragments.SplashScreenFragmentInjector;
import hilt.viewmodel.HiltViewModelFactories;

public abstract class Hilt_SplashScreenFragment<BINDING extends ViewBinding> extends BaseFragment<BINDING> implements ComponentOwner {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * When true, getContext returns the wrapper even after the superclass context has become null.
   */
  public boolean parentContextIsHilt;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final void onAttach(Activity activity) {
    // Marks the fragment's attach call as handled
    super.onAttach(activity);
    p_2.j(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // Runs on every attach, but only the first call creates the wrapper; later attaches keep that
    // first one.
    ensureContextWrapper();
    if (!injected) {injected = true;
      SplashScreenFragmentInjector injector = (SplashScreenFragmentInjector) this.generatedComponent();
      SplashScreenFragment fragment = (SplashScreenFragment) this;
      injector.injectSplashScreenFragment(fragment);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {injected = true;
      SplashScreenFragmentInjector injector = (SplashScreenFragmentInjector) this.generatedComponent();
      SplashScreenFragment fragment = (SplashScreenFragment) this;
      // Requires this instance to be a SplashScreenFragment and the component to implement
      // SplashScreenFragmentInjector; otherwise a ClassCastException is thrown.
      injector.injectSplashScreenFragment(fragment);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries the wrapper context, so each view inflated here is created
    // against it.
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
    // Every call delegates to the same cached manager, so there is one manager per fragment
    // instance.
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
    // Returns null only when there is no superclass context and the fix flag recorded earlier was
    // false.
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
