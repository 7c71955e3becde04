/*
 * Sets up Hilt injection for the more-screen fragment, wrapping its context and injecting it once.
 * On attach, injectIfNeeded builds the wrapper, then a() yields the component, which is cast to
 * MoreFragmentEntryPoint and given this fragment through injectMoreFragment. The component manager
 * is created on first demand inside a synchronized block, and getContext returns the wrapper
 * created at the first attach.
 */
package com.symelix.achmea.presentation.main.more;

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

import more.navigation.MoreFragmentEntryPoint;
import sb.b_2;
import androidx.viewbinding.ViewBinding;

// Hilt base class: wraps the fragment context and injects the fragment on first attach.
public abstract class Hilt_MoreFragment<BINDING extends ViewBinding> extends BaseFragment<BINDING> implements b_2 {

  /**
   * Monitor for creating componentManager; only a() synchronizes on it.
   */
  public final Object componentLock = new Object();

  public volatile FragmentComponentManager componentManager;

  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Records nb.a_2.a for the host context at wrapper creation; getContext uses it to choose
   * between null and the wrapper.
   */
  public boolean contextInjected;

  public boolean injected = false;

  @Override
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // Holds on a first attach or when the wrapper's activity matches the attaching one; otherwise
    // the message about retained fragments is passed.
    p_2.j(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNeeded();
    // Both overloads share this guard, so the fragment is injected at most once per instance.
    if (!injected) {
      injected = true;
      MoreFragmentEntryPoint entryPoint = (MoreFragmentEntryPoint) a();
      MoreFragment fragment = (MoreFragment) this;
      entryPoint.injectMoreFragment((MoreFragment) this);
    }
  }

  @Override
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    injectIfNeeded();
    if (!injected) {
      injected = true;
      MoreFragmentEntryPoint entryPoint = (MoreFragmentEntryPoint) a();
      MoreFragment fragment = (MoreFragment) this;
      entryPoint.injectMoreFragment((MoreFragment) this);
    }
  }

  @NonNull
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this clone get a Hilt wrapper as their context instead of the plain
    // host context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void injectIfNeeded() {
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInjected = nb.a_2.a(super.getContext());
    }
  }

  @Nullable
  @Override
  public final Context getContext() {
    // With no host context and contextInjected still false, there is nothing to wrap, so null is
    // returned.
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
    // Double-checked locking on the volatile field: the fast path avoids locking after creation
    // and the inner check prevents duplicates.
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
