/*
 * Adapts a Kotlin one-argument function to a LiveData Observer: each value delivered to onChanged
 * goes straight to the stored callback, and the int given at construction only selects a branch of
 * the switch.
 */
package app.auth2;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Shared LiveData observer that forwards every value to a Kotlin callback; kind tells the owning screen apart.
public final class ObserverAdapter implements Observer<Object> {
    /**
     * Kotlin function that receives each observed value; whatever it returns is discarded.
     */
    public final Function1 callback;
    public final int kind;

    public ObserverAdapter(
         int kind,
         Function1 callback
    ) {
        this.kind = kind;
        this.callback = callback;
    }
    @Override
    public final void onChanged(Object args) {
        // Every branch, including default for values outside 0 to 7, ends by invoking the callback
        // with the same value; all but branch 6 first run Kotlin's non-null check on the callback,
        // which throws if it is null.
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(args);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(args);
                break;
            case 2:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(args);
                break;
            case 3:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(args);
                break;
            case 4:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(args);
                break;
            case 5:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(args);
                break;
            case 6:
                callback.invoke(args);
                break;
            case 7:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(args);
                break;
            default:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(args);
                break;
        }
    }
}
