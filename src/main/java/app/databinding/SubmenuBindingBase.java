/*
 * Base type for the past-trip item binding. It carries a TripDetailItemModel and an included
 * TripStatusHeaderBinding, and its inflate builds the binding from the layout_trip_past_item
 * layout through DataBindingUtil.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.trips.TripDetailItemModel;

public abstract class SubmenuBindingBase extends ViewDataBindingCompat {
    public static final int DEFAULT_FLAG = 0;

    protected TripDetailItemModel viewModel;
    @Nullable
    public final TripStatusHeaderBinding headerBinding;

    /** The same header under the name TripStatusBinding2 binds. */
    public final TripStatusHeaderBinding included1;

    public SubmenuBindingBase(Object _bindingComponent, View _root,
        TripStatusHeaderBinding headerBinding
        ) {
        super(4, _root, _bindingComponent);
        this.headerBinding = headerBinding;
        // Both fields point at the one header object passed in, so binding through either reaches
        // the same views; a null header leaves both null.
        this.included1 = headerBinding;
    }

    public abstract void setViewModel(@Nullable TripDetailItemModel viewModel);

    public static SubmenuBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, nl.paxx.zcnvervoer.R.layout.layout_trip_past_item, root, attachToRoot);
    }

    public TripDetailItemModel getViewModel() {
        return viewModel;
    }
}
