/*
 * Runs the activity's injection when its context becomes available. The injected flag stops
 * repeats, and the generated component, cast to Callback, has onComplete invoked.
 */
package app.ui.bind;

import com.symelix.achmea.presentation.about.AboutActivity;

import contextaware.ContextAvailableListener;

public final class ComponentInjectListener implements ContextAvailableListener {
    public final InjectableActivity activity;

    public ComponentInjectListener(InjectableActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable() {
        InjectableActivity activity = this.activity;
        // The flag is set before onComplete, so a second dispatch does nothing.
        if (!activity.injected) {
            activity.injected = true;
            Callback injector = (Callback) activity.generatedComponent();
            AboutActivity aboutActivity = (AboutActivity) activity;
            injector.onComplete();
        }
    }
}
