package app.di.core;

/**
 * Builds the view model factory from the bindings in the registry.
 */
public interface FactoryBinding {
    Object provideFactory(ComponentRegistry componentRegistry);
}
