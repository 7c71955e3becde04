/*
 * Injects the next-trip details fragment through Hilt on its first attach and wraps its context.
 * Each onAttach overload calls injectIfNeeded to create the context wrapper from the host context,
 * then casts a() to Refreshable and calls injectNextTripDetailsFragment. The a() method creates
 * one FragmentComponentManager per fragment using double-checked locking on componentLock.
 * getContext and onGetLayoutInflater expose wrapped contexts so inflation and lookups use this
 * fragment's component.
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
import trip.Refreshable;
import androidx.viewbinding.ViewBinding;

// Hilt base class: wraps the fragment context and injects the fragment on first attach.
public abstract class Hilt_NextTripDetailsFragment<BINDING extends ViewBinding> extends BaseFragment<BINDING> implements b_2 {

  public final Object componentLock = new Object();

  /**
   * Created lazily by a(); volatile so the reference is safely published between threads.
   */
  public volatile FragmentComponentManager componentManager;

  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean contextInjected;

  /**
   * Guards injection; once true, neither onAttach overload injects again.
   */
  public boolean injected = false;

  @Override
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // On a re-attach, the wrapper already exists, so the activity it wraps must be the same
    // instance as the new one for the condition to hold.
    p_2.j(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNeeded();
    if (!injected) {
      injected = true;
      Refreshable refreshable = (Refreshable) a();
      NextTripDetailsFragment fragment = (NextTripDetailsFragment) this;
      refreshable.injectNextTripDetailsFragment((NextTripDetailsFragment) this);
    }
  }

  @Override
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    injectIfNeeded();
    if (!injected) {
      injected = true;
      Refreshable refreshable = (Refreshable) a();
      NextTripDetailsFragment fragment = (NextTripDetailsFragment) this;
      refreshable.injectNextTripDetailsFragment((NextTripDetailsFragment) this);
    }
  }

  @NonNull
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // cloneInContext keeps the inflater's settings but swaps in the Hilt wrapper, so inflated
    // views see this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Only the first call with a null wrapper does work; contextInjected is captured at that moment
   * and never refreshed.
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
    // Example: before onAttach, super.getContext() is null and contextInjected is false, so null
    // is returned; after attach the stored wrapper is returned.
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
    // The lock is taken only while no manager exists, and the second null test inside it prevents
    // creating two managers under a race.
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
