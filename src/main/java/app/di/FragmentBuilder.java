/*
 * Last builder in the chain: ActivityComponentImpl creates it, and each build() returns a new
 * FragmentComponentImpl that reads bindings from the app component and view model factories from
 * the activity component.
 */
package app.di;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

/**
 * Keeps the app and activity components that ActivityComponentImpl.fragmentComponentBuilder() passes in.
 */
public final class FragmentBuilder implements FragmentComponentBuilder {

    public final AppComponent appComponent;

    public final ActivityComponentImpl activityComponent;

    public FragmentBuilder(AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public FragmentBuilder fragment(Fragment fragment) {
        // The fragment argument is not kept, so build() gives the same kind of component for every
        // fragment; returning this keeps calls chained.
        return this;
    }

    @Override
    public FragmentComponentImpl build() {
        return new FragmentComponentImpl(appComponent, activityComponent);
    }
}
