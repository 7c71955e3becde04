package app.di;

import android.app.Application;

import com.symelix.achmea.AchmeaApplication;

public abstract class InjectableApplication extends Application implements sb.b_2 {
    public boolean injected = false;

    public final dagger.hilt.android.internal.managers.d componentManager = new dagger.hilt.android.internal.managers.d(new dagger.hilt.android.internal.managers.e_2() {});

    @Override()
    public final Object a() {
        return componentManager.a();
    }

    @Override
    public void onCreate() {
        // Injects the application only once, before the platform callback runs.
        if (!injected) {
            // Set before injecting, so a repeated onCreate call skips injection.
            injected = true;
            // The component returned by a() must implement FragmentInjector, otherwise this cast
            // throws.
            FragmentInjector injector = (FragmentInjector) a();
            AchmeaApplication application = (AchmeaApplication) this;
            injector.inject();
        }
        super.onCreate();
    }
}
