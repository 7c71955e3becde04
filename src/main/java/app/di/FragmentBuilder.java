package app.di;

/**
 * Keeps the app and activity components that ActivityComponentImpl.e() passes in.
 */
public final class FragmentBuilder {

    public final AppComponent appComponent;

    public final ActivityComponentImpl activityComponent;

    public FragmentBuilder(AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }
}
