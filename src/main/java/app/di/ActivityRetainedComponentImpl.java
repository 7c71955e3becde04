package app.di;

import app.di.lifecycle.RetainedLifecycle;
import app.di2.DoubleCheckProvider;
import app.inject.InstanceProvider;
import hilt.viewmodel.MainThreadListeners;

@SuppressWarnings("unchecked")
public final class ActivityRetainedComponentImpl extends ApplicationComponent {

    public final AppComponent appComponent;

    public final ActivityRetainedComponentImpl activityRetainedComponent = this;

    public InstanceProvider<RetainedLifecycle> viewModelProvider;

    public ActivityRetainedComponentImpl(AppComponent appComponent) {
        this.appComponent = appComponent;
        this.viewModelProvider = DoubleCheckProvider.of(new ViewModelSupplier<>());
    }

    @Override
    public ViewModelBuilderPair a() {
        // A new pair per call, both members pointing at this component's graph.
        return new ViewModelBuilderPair(appComponent, activityRetainedComponent);
    }

    @Override
    public RetainedLifecycle b() {
        return viewModelProvider.get();
    }

    /**
     * get() casts MainThreadListeners to T unchecked. Only T = RetainedLifecycle matches how
     * viewModelProvider uses it; any other T fails later, where the value is used.
     */
    public static final class ViewModelSupplier<T> implements InstanceProvider<T> {

        @Override
        public T get() {
            return (T) new MainThreadListeners();
        }
    }
}
