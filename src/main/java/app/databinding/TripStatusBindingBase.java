package app.databinding;

import android.view.View;

/**
 * Binding type of layout_trip_future_item as TripStatusBinding names it: DetailItemBinding, with
 * the included status header under the name TripStatusBinding reads.
 */
public abstract class TripStatusBindingBase extends DetailItemBinding {
    public final TripStatusHeaderBinding statusHeaderBinding;

    public TripStatusBindingBase(Object bindingComponent, View view, TripStatusHeaderBinding statusHeaderBinding) {
        super(bindingComponent, view, statusHeaderBinding);
        this.statusHeaderBinding = statusHeaderBinding;
    }
}
