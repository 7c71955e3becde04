/*
 * Static forwarders to androidx CompoundButtonBindingAdapter, so the binding classes reach its
 * checked-state setter and listener setup under these names.
 */
package adapters;

import android.widget.CompoundButton;

import androidx.databinding.InverseBindingListener;

/**
 * androidx.databinding.adapters.CompoundButtonBindingAdapter under the names the binding classes
 * call.
 */
public class CompoundButtonBindingAdapter {

    /**
     * The androidx setter calls setChecked only when the state differs, so a bound value does not
     * retrigger the two-way listener in a loop.
     */
    public static void setChecked(CompoundButton view, boolean checked) {
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(view, checked);
    }

    /**
     * Sets the state exactly as setChecked does.
     */
    public static void setCheckedWithFallback(CompoundButton view, boolean checked) {
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(view, checked);
    }

    /** Reports every change of the checked state to two-way binding. */
    public static void setCheckedListener(CompoundButton view, InverseBindingListener checkedAttrChanged) {
        // With a null listener, only the inverse-binding listener is installed, and it replaces
        // any OnCheckedChangeListener already on the view.
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(view, null, checkedAttrChanged);
    }

    public static void switchToggleCheckedSetOnCheckedChangeListeners(CompoundButton view,
            InverseBindingListener checkedAttrChanged) {
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(view, null, checkedAttrChanged);
    }
}
