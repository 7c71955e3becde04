package app.di;

import app.di.markers.ComponentMarker;
import app.ui.flags.FragmentContextFixFlag;

/**
 * ActivityRetainedComponentImpl does not extend this; it extends ApplicationComponent instead.
 */
public abstract class ActivityRetainedComponent implements FragmentInjector, FragmentContextFixFlag.FlagProvider, dagger.hilt.android.internal.managers.c_2.a_2, dagger.hilt.android.internal.managers.g_2.a_2, ComponentMarker {
}
