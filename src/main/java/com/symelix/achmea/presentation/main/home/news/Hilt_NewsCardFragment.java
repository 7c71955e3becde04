/*
 * Gives the news-card fragment a Hilt context wrapper and one-time field injection. Either
 * onAttach overload first builds the wrapper through injectIfNeeded, then casts the component to
 * FragmentComponent and calls injectHomeCardFragment with this fragment, guarded by the injected
 * flag. The component manager behind a() is built lazily under componentLock, and getContext and
 * onGetLayoutInflater hand out wrapped contexts tied to this fragment.
 */
package com.symelix.achmea.presentation.main.home.news;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.activity.p_2;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.symelix.achmea.presentation.common.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.di.FragmentComponent;
import sb.b_2;
import androidx.viewbinding.ViewBinding;

// Hilt base class: wraps the fragment context and injects the fragment on first attach.
public abstract class Hilt_NewsCardFragment<BINDING extends ViewBinding> extends BaseFragment<BINDING> implements b_2 {

  public final Object componentLock = new Object();

  /**
   * Volatile so the double-checked creation in a() lets other threads see a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Holds the result of nb.a_2.a from the pass that built the wrapper; getContext reads it when
   * the host context is null.
   */
  public boolean contextInjected;

  /**
   * Set before the inject call, so a later attach through either overload skips injection, and an
   * exception from that call is not retried.
   */
  public boolean injected = false;

  @Override
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // True on the first attach, when no wrapper exists yet, or when the activity found from the
    // existing wrapper is the one attaching now.
    p_2.j(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNeeded();
    if (!injected) {
      injected = true;
      FragmentComponent reloadable = (FragmentComponent) generatedComponent();
      NewsCardFragment fragment = (NewsCardFragment) this;
      reloadable.injectHomeCardFragment((NewsCardFragment) this);
    }
  }

  @Override
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    injectIfNeeded();
    if (!injected) {
      injected = true;
      FragmentComponent reloadable = (FragmentComponent) generatedComponent();
      NewsCardFragment fragment = (NewsCardFragment) this;
      reloadable.injectHomeCardFragment((NewsCardFragment) this);
    }
  }

  @NonNull
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Runs its body once: after the wrapper exists, later calls keep the first wrapper and flag even
   * if the host context changes.
   */
  public final void injectIfNeeded() {
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInjected = nb.a_2.a(super.getContext());
    }
  }

  @Nullable
  @Override
  public final Context getContext() {
    // Before any attach the host context is null and contextInjected is false by default, so
    // callers get null rather than a wrapper.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    injectIfNeeded();
    return contextWrapper;
  }

  @NonNull
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return pb.a_2.b(this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object a() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }
}
