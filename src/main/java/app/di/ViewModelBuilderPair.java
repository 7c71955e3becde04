package app.di;

/**
 * Immutable pair of components, created fresh on each ActivityRetainedComponentImpl.a() call.
 */
public final class ViewModelBuilderPair {

    public final AppComponent appComponent;

    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public ViewModelBuilderPair(AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
        this.appComponent = appComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }
}
