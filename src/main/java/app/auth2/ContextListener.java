/*
 * Registered by HiltBindingActivity's constructor, this listener fetches the generated component,
 * casts it to AuthInjector and picks the inject method by the host's runtime type.
 */
package app.auth2;

import com.symelix.achmea.presentation.auth.AuthActivity;
import com.symelix.achmea.presentation.main.MainActivity;

// Injects the activity once, as soon as its context becomes available.
public final class ContextListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final HiltBindingActivity host;

    public ContextListener(
         HiltBindingActivity host
    ) {
        this.host = host;
    }
    @Override
    public final void onContextAvailable(android.content.Context context) {
        HiltBindingActivity hiltBindingActivity = this.host;
        // The host's flag is set before injecting, so any later context-available callback skips
        // the work.
        if (!hiltBindingActivity.injected) {
            hiltBindingActivity.injected = true;
            AuthInjector injector = (AuthInjector) hiltBindingActivity.generatedComponent();
            if (hiltBindingActivity instanceof MainActivity) {
                injector.injectMainActivity((MainActivity) hiltBindingActivity);
            } else {
                // Any host that is not a MainActivity must be an AuthActivity, or this cast throws
                // ClassCastException.
                injector.inject((AuthActivity) hiltBindingActivity);
            }
        }
    }
}
