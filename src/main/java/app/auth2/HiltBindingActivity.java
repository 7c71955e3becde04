/*
 * Base activity that wires a view-binding screen into Hilt: its constructor registers a
 * ContextListener for one-time injection, generatedComponent lazily builds and caches an
 * ActivityComponentManager, and the default view model factory is wrapped by
 * DefaultViewModelFactories around the superclass factory.
 */
package app.auth2;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBindingActivity<BINDING extends androidx.viewbinding.ViewBinding> extends BaseBindingActivity<BINDING> implements GeneratedComponentManager<Object> {
    public final Object componentLock = new Object();
    public volatile ActivityComponentManager componentManager;
    /**
     * Shared with ContextListener, which reads and sets it so injection runs once per instance.
     */
    public boolean injected;

    public HiltBindingActivity() {
        injected = false;
        addOnContextAvailableListener(new ContextListener(this));
    }
    @Override
    public final Object generatedComponent() {
        // Double-checked locking on componentLock: the volatile field lets later calls skip the
        // lock, and the inner null check stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (this.componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
