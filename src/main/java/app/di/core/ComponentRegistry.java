package app.di.core;

import java.util.Set;

/**
 * Gives the set of values bound under a qualifier type.
 */
public interface ComponentRegistry {
    Set getSet(Class qualifier);
}
