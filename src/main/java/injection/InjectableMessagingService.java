package injection;

import app.di.AppComponent;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.symelix.achmea.framework.notifications.PaxxFirebaseMessagingService;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base of the messaging service: injects its fields from the application's component before the
 * service is created, the way a generated Hilt service base does.
 */
public abstract class InjectableMessagingService extends FirebaseMessagingService {
    private boolean injected = false;

    @Override
    public void onCreate() {
        inject();
        super.onCreate();
    }

    protected void inject() {
        // Injected once per service instance.
        if (!injected) {
            injected = true;
            AppComponent component = (AppComponent) ((GeneratedComponentManager<?>) getApplication()).generatedComponent();
            component.serviceComponentBuilder().service(this).build().injectPaxxFirebaseMessagingService((PaxxFirebaseMessagingService) this);
        }
    }
}
