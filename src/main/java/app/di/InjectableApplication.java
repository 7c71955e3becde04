/*
 * Sets up dependency injection for the application: it lazily builds an AppComponent from the
 * application context and injects the concrete application in onCreate.
 */
package app.di;

import android.app.Application;

import com.symelix.achmea.AchmeaApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

public abstract class InjectableApplication extends Application implements sb.b_2 {
    public boolean injected = false;

    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            // The whole graph hangs off the application context.
            return new AppComponent(new qb.a_2(InjectableApplication.this));
        }
    });

    /**
     * Returns the component held by componentManager, which builds it through the supplier above
     * on first use.
     */
    @Override()
    public final Object a() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // Injects the application only once, before the platform callback runs.
        if (!injected) {
            injected = true;
            // The cast requires the component to be a FragmentInjector, and the next line requires
            // the running subclass to be AchmeaApplication; otherwise either throws
            // ClassCastException.
            FragmentInjector injector = (FragmentInjector) a();
            AchmeaApplication application = (AchmeaApplication) this;
            injector.inject(application);
        }
        super.onCreate();
    }
}
