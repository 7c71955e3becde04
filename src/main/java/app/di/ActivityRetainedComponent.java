/*
 * Abstract base that combines FragmentInjector with the fragment getContext fix flag, the
 * retained-component builder entry point and the service component builder entry point, so a
 * single subclass answers all of them.
 */
package app.di;

import app.di.markers.ComponentMarker;
import app.ui.flags.FragmentContextFixFlag;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;

public abstract class ActivityRetainedComponent implements FragmentInjector, FragmentContextFixFlag.FlagProvider, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, ComponentMarker {
}
