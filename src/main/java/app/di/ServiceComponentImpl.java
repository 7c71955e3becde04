/*
 * Service component made by ServiceBuilder, which injects the messaging service from the app
 * component's providers.
 */
package app.di;

import com.symelix.achmea.framework.notifications.PaxxFirebaseMessagingService;

public final class ServiceComponentImpl extends ServiceComponent {

    /**
     * Only userAccountProvider is read from it here.
     */
    public final AppComponent appComponent;

    public ServiceComponentImpl(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public void injectPaxxFirebaseMessagingService(PaxxFirebaseMessagingService paxxFirebaseMessagingService) {
        // registerNotificationToken is filled from userAccountProvider; no other service fields are set.
        paxxFirebaseMessagingService.registerNotificationToken = appComponent.userAccountProvider.get();
    }
}
