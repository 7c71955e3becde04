package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.trips.TripResourceModel;

/**
 * The header binding included by TripStatusBinding2, which passes its resource model in through
 * setHeaderViewModel.
 */
public abstract class TripStatusHeaderBinding extends ViewDataBinding {

    public TripResourceModel headerViewModel;

    public TripStatusHeaderBinding(View _root, Object _bindingComponent) {
        super(1, _root, _bindingComponent);
    }
    public abstract void setHeaderViewModel(TripResourceModel headerViewModel);
}
