package app.di;

/**
 * Implemented by ActivityRetainedComponent; inject takes no arguments and returns nothing.
 */
public interface FragmentInjector {
    void inject();
}
