/*
 * Abstract service-level component that declares the one inject method for the messaging service;
 * ServiceComponentImpl gives it a body.
 */
package app.di;

import app.di.markers.ComponentMarker;
import com.symelix.achmea.framework.notifications.PaxxFirebaseMessagingService;

public abstract class ServiceComponent implements dagger.hilt.android.components.ServiceComponent, ComponentMarker {

    public abstract void injectPaxxFirebaseMessagingService(PaxxFirebaseMessagingService paxxFirebaseMessagingService);
}
