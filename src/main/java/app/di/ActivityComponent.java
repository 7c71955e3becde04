package app.di;

import app.auth2.AuthInjector;
import app.di.markers.ComponentMarker;
import app.ui.activity.ActivityInjector;
import app.ui.bind.Callback;
import hilt.viewmodel.HiltViewModelFactories;

/**
 * ActivityComponentImpl must implement every abstract method these interfaces declare, including
 * getFactoryComponents.
 */
public abstract class ActivityComponent implements Callback, AuthInjector, ActivityInjector, HiltViewModelFactories.ActivityEntryPoint, dagger.hilt.android.internal.managers.f_2.a_2, ComponentMarker {
}
