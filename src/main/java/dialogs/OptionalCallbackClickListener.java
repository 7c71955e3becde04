/*
 * Dialog button listener holding an optional Kotlin callback that runs on each click; the dialog
 * and button index are ignored.
 */
package dialogs;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OptionalCallbackClickListener implements DialogInterface.OnClickListener {
    public final Function0<Unit> listener;

    public OptionalCallbackClickListener(Function0<Unit> function0) {
        this.listener = function0;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Null means no action, so the click does nothing.
        if (this.listener != null) {
            this.listener.invoke();
        }
    }
}
