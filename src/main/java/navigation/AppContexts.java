package navigation;

import android.app.Application;
import android.content.Context;

import dagger.hilt.android.internal.Contexts;

/**
 * The application of a context, as Hilt finds it.
 */
public final class AppContexts {
    private AppContexts() {
    }

    public static Application getApplication(Context context) {
        return Contexts.getApplication(context);
    }
}
