/*
 * Abstract activity-level type that gathers the activity injector interfaces, both view model
 * factory entry points and the fragment builder entry point; ActivityComponentImpl supplies the
 * bodies.
 */
package app.di;

import app.auth2.AuthInjector;
import app.di.markers.ComponentMarker;
import app.ui.bind.Callback;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import hilt.viewmodel.HiltViewModelFactories;

public abstract class ActivityComponent implements Callback, AuthInjector, HiltViewModelFactories.ActivityEntryPoint, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.android.components.ActivityComponent, ComponentMarker {
}
