/*
 * Attaches the next-trip card fragment to its Hilt component and injects it once. On attach,
 * injectIfNeeded wraps the host context, then a() supplies the component, which is cast to
 * NextTripCardInjector and handed this fragment. The injected flag keeps the two onAttach
 * overloads from injecting twice, and getContext returns the stored wrapper from the first attach
 * onward.
 */
package com.symelix.achmea.presentation.main.home.next;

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

import sb.b_2;
import app.home.trip.NextTripCardInjector;
import androidx.viewbinding.ViewBinding;

// Hilt base class: wraps the fragment context and injects the fragment on first attach.
public abstract class Hilt_NextTripCardFragment<BINDING extends ViewBinding> extends BaseFragment<BINDING> implements b_2 {

  public final Object componentLock = new Object();

  /**
   * Read outside the lock in a() and written inside it; volatile keeps that unlocked read from
   * seeing a half-built object.
   */
  public volatile FragmentComponentManager componentManager;

  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean contextInjected;

  public boolean injected = false;

  @Override
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // A different activity from the one recorded in the wrapper makes the condition false and
    // passes along the message about retained fragments.
    p_2.j(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNeeded();
    if (!injected) {
      // Marked before injecting so re-entry, or the other onAttach overload, does nothing.
      injected = true;
      ((NextTripCardInjector) a()).inject((NextTripCardFragment) this);
    }
  }

  @Override
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    injectIfNeeded();
    if (!injected) {
      injected = true;
      ((NextTripCardInjector) a()).inject((NextTripCardFragment) this);
    }
  }

  @NonNull
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone inflates through a Hilt wrapper of the original inflater, so views built from it
    // resolve this fragment's component.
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
    // Returns null only while the fragment is unattached and no wrapper pass has set
    // contextInjected; otherwise the wrapper is returned.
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
    // Double-checked locking: the outer test skips the lock once a manager exists, the inner one
    // stops racing threads from each creating one.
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
