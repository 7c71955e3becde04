package app.di;

/**
 * Holds only the app component; no activity component is built here.
 */
public final class ActivityBuilder {

    public final AppComponent appComponent;

    public ActivityBuilder(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
