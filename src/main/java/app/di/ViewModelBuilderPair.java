/*
 * Builder that ActivityRetainedComponentImpl hands out for activity components; each build()
 * returns a new ActivityComponentImpl sharing the stored app and retained components.
 */
package app.di;

import android.app.Activity;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

public final class ViewModelBuilderPair implements ActivityComponentBuilder {

    public final AppComponent appComponent;

    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public ViewModelBuilderPair(AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
        this.appComponent = appComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ViewModelBuilderPair activity(Activity activity) {
        // The activity is not kept; returning this lets calls chain.
        return this;
    }

    @Override
    public ActivityComponentImpl build() {
        return new ActivityComponentImpl(appComponent, activityRetainedComponent);
    }
}
