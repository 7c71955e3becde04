/*
 * Click handler for a dialog's submit button. It sends the entered text to the map card view model
 * through a coroutine and closes the dialog. The coroutine starts in the view model's scope on the
 * IO dispatcher and runs SendLocationInfoContinuation. The dialog closes right after the launch,
 * without waiting for that work to finish.
 */
package app.map.card;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputEditText;
import com.symelix.achmea.presentation.main.home.map.MapCardFragment;
import com.symelix.achmea.presentation.main.home.map.viewmodel.MapCardViewModel;

import app.map.tasks.SendLocationInfoContinuation;
import coroutines.CoroutineLauncher;
import dispatch.IoDispatcher;
import runtime.Intrinsics;
import util.ViewModelScope;

public final class EditTextSubmitListener implements View.OnClickListener {
    public final MapCardFragment mapCardFragment;
    public final TextInputEditText editText;
    public final AlertDialog dialog;

    public EditTextSubmitListener(
            MapCardFragment mapCardFragment, TextInputEditText editText, AlertDialog dialog) {
        this.mapCardFragment = mapCardFragment;
        this.editText = editText;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        int i = MapCardFragment.INITIAL_INDEX;
        MapCardFragment mapCardFragment = this.mapCardFragment;
        Intrinsics.checkNotNullParameter(mapCardFragment, "this$0");
        TextInputEditText editText = this.editText;
        Intrinsics.checkNotNullExpressionValue(editText, "editText");
        AlertDialog dialog = this.dialog;
        Intrinsics.checkNotNullExpressionValue(dialog, "dialog");
        MapCardViewModel viewModel = mapCardFragment.getViewModel();
        // The text is read once, here on the click thread, before the background work starts. If
        // getText returns null, String.valueOf sends the four characters "null".
        CoroutineLauncher.launch(
                ViewModelScope.of(viewModel),
                IoDispatcher.IO,
                0,
                new SendLocationInfoContinuation(viewModel, String.valueOf(editText.getText()), null),
                2);
        // Dismissing after the launch means later edits to the field cannot change what was sent.
        dialog.dismiss();
    }
}
