/*
 * Looks up a set of Boolean bindings through a Hilt entry point on the application and reduces it
 * to one boolean.
 */
package app.ui.flags;

import android.content.Context;

import androidx.activity.ActivityHelpers;

import dagger.hilt.EntryPoints;

import navigation.AppContexts;

import runtime.Intrinsics;

import java.util.Set;

public final class FragmentContextFixFlag {
    public interface FlagProvider {
        Set<Boolean> getFlags();
    }

    public static boolean isFragmentGetContextFixDisabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Set<Boolean> flags = EntryPoints.get(AppContexts.getApplication(context.getApplicationContext()), FlagProvider.class).getFlags();
        ActivityHelpers.checkState(flags.size() <= 1, "Cannot bind the flag @DisableFragmentGetContextFix more than once.");
        // No binding gives true, and a set holding only false gives false. A set with more than
        // one element is rejected by the checkState call above.
        if (flags.isEmpty()) {
            return true;
        }
        return flags.iterator().next().booleanValue();
    }
}
