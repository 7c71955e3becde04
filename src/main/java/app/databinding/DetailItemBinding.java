/*
 * Abstract binding that nests a TripStatusHeaderBinding and carries one TripListItemModel; a
 * subclass implements setItem and fills the protected item field that getItem returns.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.trips.TripListItemModel;

public abstract class DetailItemBinding extends ViewDataBindingCompat {

    public static final int DEFAULT_ID = 0;

    public final TripStatusHeaderBinding contentBinding;

    protected TripListItemModel item;

    public DetailItemBinding(Object bindingComponent, View view, TripStatusHeaderBinding contentBinding) {
        super(4, view, bindingComponent);

        this.contentBinding = contentBinding;
    }

    public abstract void setItem(TripListItemModel item);

    public TripListItemModel getItem() {
        return item;
    }

    public static DetailItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Inflates layout_trip_future_item through DataBindingUtil, whose generic result is cast
        // to this type; root and attachToRoot are passed through unchanged.
        return androidx.databinding.DataBindingUtil.inflate(inflater, nl.paxx.zcnvervoer.R.layout.layout_trip_future_item, root, attachToRoot);
    }
}
