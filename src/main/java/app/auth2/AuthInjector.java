package app.auth2;

import com.symelix.achmea.presentation.auth.AuthActivity;
import com.symelix.achmea.presentation.main.MainActivity;

/**
 * ContextListener casts the activity's generated component to this type to inject an AuthActivity
 * or a MainActivity.
 */
public interface AuthInjector {
    
    void inject(AuthActivity activity);

    void injectMainActivity(MainActivity activity);
}
