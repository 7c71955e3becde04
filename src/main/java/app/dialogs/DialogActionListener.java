/*
 * Dialog button handler whose behaviour is picked by an integer kind fixed at construction, with
 * the target cast to match that kind. Kind 0 treats the target as the delete-profile fragment. It
 * refreshes the hosting activity when that activity implements Refreshable, then may navigate to
 * the intro screen. Every other kind casts the target to ec.a_2 and calls d on it.
 */
package app.dialogs;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import com.symelix.achmea.presentation.common.DeleteProfileFragment;
import fc.j_2;
import nl.paxx.zcnvervoer.R;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    /**
     * Only 0 has its own branch; any other value, negative included, takes the default branch.
     */
    public final int kind;
    public final Object target;

    public DialogActionListener(final int kind, final Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                final DeleteProfileFragment fragment = (DeleteProfileFragment) target;
                j_2.f(fragment, "this$0");
                FragmentActivity activity = fragment.getActivity();
                Refreshable refreshable;
                // An activity that is missing or not Refreshable gives null here, so the refresh
                // is skipped instead of failing a cast.
                if (activity instanceof Refreshable) {
                    refreshable = (Refreshable) activity;
                } else {
                    refreshable = null;
                }
                if (refreshable != null) {
                    refreshable.refresh();
                }
                // The navigate call runs only when this chained lookup on R.id.introFragment
                // returns non-null.
                if (androidx.activity.p_2.t(fragment).i().p(R.id.introFragment, true) != null) {
                    androidx.activity.p_2.t(fragment).l(R.id.action_deleteProfileFragment_to_introFragment, null, null, null);
                }
                break;
            }
            default: {
                ((ec.a_2) target).d();
                break;
            }
        }
    }
}
