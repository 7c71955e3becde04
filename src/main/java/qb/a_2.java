package qb;

import android.content.Context;

/**
 * Hilt's ApplicationContextModule, under the short name the component uses: {@code a} is the
 * application context it was created with.
 */
public final class a_2 {
    public final Context a;

    public a_2(Context applicationContext) {
        this.a = applicationContext;
    }
}
