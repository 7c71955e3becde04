/*
 * Builder that ActivityComponentImpl hands to the view model factory. It keeps the app and
 * retained components and passes both to each HiltViewModelFactories it builds.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;

import app.di.factory.ViewModelFactoryHost;

public final class ViewModelFactoryProvider implements ViewModelFactoryHost {

    public final AppComponent appComponent;

    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public ViewModelFactoryProvider(AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
        this.appComponent = appComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ViewModelFactoryProvider savedStateHandle(SavedStateHandle savedStateHandle) {
        // Neither the saved state handle nor the lifecycle is stored; both setters return this, so
        // build() depends only on the two fields.
        return this;
    }

    @Override
    public ViewModelFactoryProvider viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        return this;
    }

    /**
     * A new view model graph per call, as HiltViewModelFactory builds one per view model.
     */
    @Override
    public HiltViewModelFactories build() {
        return new HiltViewModelFactories(appComponent, activityRetainedComponent);
    }
}
