package app.auth2;

import com.symelix.achmea.presentation.auth.AuthActivity;

// Injects the activity once, as soon as its context becomes available.
public final class ContextListener implements b.b_2 {
    public final HiltBindingActivity host;

    public ContextListener(
         HiltBindingActivity host
    ) {
        this.host = host;
    }
    @Override
    public final void a() {
        HiltBindingActivity hiltBindingActivity = this.host;
        // Setting the flag before calling inject makes later callbacks, including re-entrant ones,
        // no-ops, so injection runs at most once.
        if (!hiltBindingActivity.injected) {
            hiltBindingActivity.injected = true;
            ((AuthInjector) hiltBindingActivity.generatedComponent()).inject((AuthActivity) hiltBindingActivity);
        }
    }
}
