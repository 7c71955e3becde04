package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.trips.TripResourceModel;

/**
 * The header binding included by TripStatusBinding2, which passes its resource model in through
 * setHeaderViewModel.
 */
public abstract class TripStatusHeaderBinding extends ViewDataBindingCompat {

    public TripResourceModel headerViewModel;

    /** The header's root layout. */
    public final View statusLayout;

    public TripStatusHeaderBinding(View _root, Object _bindingComponent) {
        super(1, _root, _bindingComponent);
        this.statusLayout = _root;
    }
    public abstract void setHeaderViewModel(TripResourceModel headerViewModel);

    /** The trip preview passes its resource model in under this name. */
    public void setPlanModel(TripResourceModel planModel) {
        setHeaderViewModel(planModel);
    }
}
