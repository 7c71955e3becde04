/*
 * Dialog button listener that runs an optional Kotlin callback on each click and ignores the
 * dialog and button arguments.
 */
package dialogs;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NullableCallbackClickListener implements DialogInterface.OnClickListener {

    public final Function0<Unit> callback;

    public NullableCallbackClickListener(Function0<Unit> function0) {
        callback = function0;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // A null callback is allowed and turns the click into a no-op.
        if (callback != null) {
            callback.invoke();
        }
    }
}
