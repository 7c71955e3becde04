/*
 * Wires the news-list fragment into Hilt: it wraps the host context and injects the fragment on
 * its first attach. Each onAttach overload first calls injectIfNeeded, then casts a() to
 * news.Refreshable and calls injectNewsListFragment, with the injected flag preventing a repeat.
 * a() creates the FragmentComponentManager once under componentLock, and getContext plus
 * onGetLayoutInflater expose the wrapped context.
 */
package com.symelix.achmea.presentation.main.more.news;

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

import news.Refreshable;
import sb.b_2;
import androidx.viewbinding.ViewBinding;

// Hilt base class: wraps the fragment context and injects the fragment on first attach.
public abstract class Hilt_NewsListFragment<BINDING extends ViewBinding> extends BaseFragment<BINDING> implements b_2 {

  public final Object componentLock = new Object();

  /**
   * Volatile so the unlocked read in a() observes a completely constructed manager.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Built once from the first host context; the wrapper's activity is what the onAttach check
   * compares against.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean contextInjected;

  public boolean injected = false;

  @Override
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // Fails only when a wrapper from an earlier attach wraps an activity other than the one
    // attaching now.
    p_2.j(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNeeded();
    // Flag flipped before injecting, so re-entry or the other overload skips injection.
    if (!injected) {
      injected = true;
      Refreshable refreshable = (Refreshable) a();
      NewsListFragment fragment = (NewsListFragment) this;
      refreshable.injectNewsListFragment((NewsListFragment) this);
    }
  }

  @Override
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    injectIfNeeded();
    if (!injected) {
      injected = true;
      Refreshable refreshable = (Refreshable) a();
      NewsListFragment fragment = (NewsListFragment) this;
      refreshable.injectNewsListFragment((NewsListFragment) this);
    }
  }

  @NonNull
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Later calls do nothing, so contextWrapper and contextInjected keep the values from the first
   * host context.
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
    // Before attach both tests hold by default, so null is returned instead of a wrapper around a
    // null context.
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
    // Outer check skips the lock once created; inner check under the lock keeps two threads from
    // building separate managers.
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
