/*
 * Dialog button listener that invokes its stored Kotlin callback on each click, regardless of the
 * dialog or button index passed in.
 */
package dialogs;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class PositiveCallbackClickListener implements DialogInterface.OnClickListener {

    public final Function0<Unit> callback;

    public PositiveCallbackClickListener(Function0<Unit> function0) {
        this.callback = function0;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Function0<Unit> callback = this.callback;
        // A null callback passes construction but throws NullPointerException here on click.
        Intrinsics.checkNotNullParameter(callback, "$positiveCallback");
        callback.invoke();
    }
}
