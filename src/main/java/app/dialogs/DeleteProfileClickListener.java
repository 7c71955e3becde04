/*
 * Dialog button handler that ignores which button was pressed. It reads the view model from the
 * held delete-profile fragment and launches a DeleteProfileAction built with that model in the
 * model's scope.
 */
package app.dialogs;

import android.content.DialogInterface;

import app.address.DeleteProfileAction;
import com.symelix.achmea.presentation.common.DeleteProfileFragment;
import com.symelix.achmea.presentation.common.viewmodel.DeleteProfileViewModel;
import fc.j_2;

public final class DeleteProfileClickListener implements DialogInterface.OnClickListener {
    public final DeleteProfileFragment fragment;

    public DeleteProfileClickListener(final DeleteProfileFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        DeleteProfileFragment fragment = this.fragment;
        j_2.f(fragment, "this$0");
        // The view model is fetched at click time, not at construction, so the action uses
        // whatever model the fragment holds when the button is pressed.
        DeleteProfileViewModel model = fragment.getViewModel();
        // Launch the delete action in the view model's scope
        c0.b_2.i(i6.a_2.n(model), null, 0, new DeleteProfileAction(model, null), 3);
    }
}
