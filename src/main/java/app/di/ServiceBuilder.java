package app.di;

/**
 * Holds only the app component; no service component is built here.
 */
public final class ServiceBuilder {

    public final AppComponent appComponent;

    public ServiceBuilder(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
