package app.auth2;

import com.symelix.achmea.presentation.auth.AuthActivity;

/**
 * ContextListener casts the activity's generated component to this type to inject an AuthActivity.
 */
public interface AuthInjector {
    
    void inject(AuthActivity activity);
}
