/*
 * First builder in the component chain: the retained component it builds hands out activity
 * component builders, and each activity component hands out fragment component builders.
 */
package app.di;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Holds only the app component; build() makes the activity retained component.
 */
public final class ActivityBuilder implements ActivityRetainedComponentBuilder {

    public final AppComponent appComponent;

    public ActivityBuilder(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public ActivityBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
        // The saved state holder is not stored, and returning this keeps calls chained.
        return this;
    }

    @Override
    public ActivityRetainedComponentImpl build() {
        return new ActivityRetainedComponentImpl(appComponent);
    }
}
