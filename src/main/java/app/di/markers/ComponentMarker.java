package app.di.markers;

import dagger.hilt.internal.GeneratedComponent;

/**
 * Tags every hand-written component, so Hilt's EntryPoints accepts it as a component.
 */
public interface ComponentMarker extends GeneratedComponent {
}
