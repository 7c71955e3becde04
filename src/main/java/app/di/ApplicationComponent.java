package app.di;

import app.di.generated.ApplicationEntryPoint;
import app.di.markers.ComponentMarker;

/**
 * Extended by ActivityRetainedComponentImpl, which overrides a() and b() from these interfaces.
 */
public abstract class ApplicationComponent implements ApplicationEntryPoint, dagger.hilt.android.internal.managers.a_2.a_3, dagger.hilt.android.internal.managers.c_2.c_3, ComponentMarker {
}
