/*
 * Dialog button listener that closes whichever dialog was clicked.
 */
package dialogs;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
