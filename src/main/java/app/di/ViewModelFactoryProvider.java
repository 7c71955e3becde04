package app.di;

import app.di.factory.ViewModelFactoryHost;

/**
 * Carries both components; a new one is made every time ActivityComponentImpl.getFactoryComponents
 * runs.
 */
public final class ViewModelFactoryProvider implements ViewModelFactoryHost {

    public final AppComponent appComponent;

    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public ViewModelFactoryProvider(AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
        this.appComponent = appComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }
}
