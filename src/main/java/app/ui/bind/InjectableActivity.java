/*
 * Base activity that registers ComponentInjectListener in its constructor, so injection runs once
 * the context is available. It lazily builds one ActivityComponentManager that every
 * generatedComponent call shares. View models get Hilt's factory layered over the default one.
 */
package app.ui.bind;

import androidx.lifecycle.ViewModelProvider;

import androidx.appcompat.app.AppCompatActivity;

import components.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import hilt.viewmodel.HiltViewModelFactories;

public abstract class InjectableActivity extends AppCompatActivity implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public InjectableActivity() {
        addOnContextAvailableListener(new ComponentInjectListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked read see only a fully built
        // manager, and the second check inside the lock stops two threads from each creating a
        // manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.fromActivity(this, super.getDefaultViewModelProviderFactory());
    }
}
