package c1;

import android.app.Application;
import android.content.Context;

import dagger.hilt.android.internal.Contexts;
import dagger.internal.Preconditions;

/**
 * Dagger's check of a provided value (g) and Hilt's application of a context (k), under the short
 * names the components use.
 */
public final class l0_2 {
    private l0_2() {
    }

    public static <T> T g(T value) {
        return Preconditions.checkNotNullFromProvides(value);
    }

    public static Application k(Context context) {
        return Contexts.getApplication(context);
    }
}
