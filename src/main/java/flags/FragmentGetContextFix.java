/*
 * Passes the context to Hilt's own flag check and returns its answer unchanged.
 */
package flags;

import android.content.Context;

/**
 * Hilt's FragmentGetContextFix, under this package.
 */
public final class FragmentGetContextFix {
    /**
     * Private so the class is never instantiated.
     */
    private FragmentGetContextFix() {
    }

    public static boolean isFragmentGetContextFixDisabled(Context context) {
        return dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }
}
