package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.trips.TripDetailItemModel;

/**
 * Base for submenu items. The header binding is nullable, so it may be absent. It reserves four
 * observed-field slots.
 */
public abstract class SubmenuBindingBase extends ViewDataBinding {
    public static final int DEFAULT_FLAG = 0;

    public TripDetailItemModel viewModel;
    @Nullable
    public final TripStatusHeaderBinding headerBinding;

    public SubmenuBindingBase(Object _bindingComponent, View _root,
        TripStatusHeaderBinding headerBinding
        ) {
        super(4, _root, _bindingComponent);
        this.headerBinding = headerBinding;
    }

    public abstract void setViewModel(@Nullable TripDetailItemModel viewModel);


}
