package app.di;

import app.di.markers.ComponentMarker;
import app.services.ServiceInjector;

/**
 * ServiceComponentImpl implements the service injection methods; ComponentMarker tags it like the
 * others.
 */
public abstract class ServiceComponent implements ServiceInjector, ComponentMarker {
}
