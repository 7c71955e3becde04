package app.di;

import com.symelix.achmea.AchmeaApplication;

/**
 * Implemented by ActivityRetainedComponent; inject takes the application and returns nothing.
 */
public interface FragmentInjector {
    void inject(AchmeaApplication application);
}
