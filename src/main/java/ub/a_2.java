package ub;

/**
 * A provider of instances (dagger.internal.Provider), under the short name the components use.
 */
public interface a_2<T> extends dagger.internal.Provider<T> {
}
