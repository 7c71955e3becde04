/*
 * Retained-level component built by ActivityBuilder. It gives out activity component builders
 * bound to itself and the app component, and answers getActivityRetainedLifecycle from a provider
 * set up in the constructor.
 */
package app.di;

import app.di2.DoubleCheckProvider;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

@SuppressWarnings("unchecked")
public final class ActivityRetainedComponentImpl extends ApplicationComponent {

    public final AppComponent appComponent;

    /**
     * Self-reference passed to each ViewModelBuilderPair, so the activity components it builds
     * share this retained component.
     */
    public final ActivityRetainedComponentImpl activityRetainedComponent = this;

    public ub.a_2<ActivityRetainedLifecycle> viewModelProvider;

    public ActivityRetainedComponentImpl(AppComponent appComponent) {
        this.appComponent = appComponent;
        // ViewModelSupplier makes a new RetainedLifecycleImpl on each get(); whether calls reuse
        // one instance is up to the DoubleCheckProvider wrapper.
        this.viewModelProvider = DoubleCheckProvider.of(new ViewModelSupplier<>());
    }

    @Override
    public ViewModelBuilderPair activityComponentBuilder() {
        return new ViewModelBuilderPair(appComponent, activityRetainedComponent);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return viewModelProvider.get();
    }

    /**
     * get() casts RetainedLifecycleImpl to T unchecked. Only T = ActivityRetainedLifecycle matches how
     * viewModelProvider uses it; any other T fails later, where the value is used.
     */
    public static final class ViewModelSupplier<T> implements ub.a_2<T> {

        @Override
        public T get() {
            return (T) new RetainedLifecycleImpl();
        }
    }
}
