/*
 * Dialog button listener whose onClick reads MapCardFragment.INITIAL_INDEX into a local and does
 * nothing else.
 */
package app.map.card;

import android.content.DialogInterface;

import com.symelix.achmea.presentation.main.home.map.MapCardFragment;

public final class MapCardDialogListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int i = MapCardFragment.INITIAL_INDEX;
    }
}
