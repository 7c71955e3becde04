package component;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Implemented by every Hilt_* fragment base: it owns and hands out its fragment component.
 */
public interface ComponentOwner extends GeneratedComponentManager<Object> {
}
