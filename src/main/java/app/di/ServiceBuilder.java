/*
 * Used where Hilt asks for a service component; each build() call returns a new component sharing
 * the same app component.
 */
package app.di;

import android.app.Service;

import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

/**
 * Holds only the app component; build() makes the service component.
 */
public final class ServiceBuilder implements ServiceComponentBuilder {

    public final AppComponent appComponent;

    public ServiceBuilder(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public ServiceBuilder service(Service service) {
        // The service is not kept, and returning this keeps calls chained.
        return this;
    }

    @Override
    public ServiceComponentImpl build() {
        return new ServiceComponentImpl(appComponent);
    }
}
