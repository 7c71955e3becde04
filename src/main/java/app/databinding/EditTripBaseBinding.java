/*
 * Abstract base for the edit-trip binding: it holds the view model and the included form binding,
 * and inflate builds the fragment_edit layout through DataBindingUtil.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.address.BaseAddressViewModel;

public abstract class EditTripBaseBinding extends ViewDataBindingCompat {

    public static final int noIncludeId = 0;

    protected BaseAddressViewModel viewModel;
    public final SettingsFormBinding editTripInclude;

    public EditTripBaseBinding(Object _bindingComponent, View _root, SettingsFormBinding editTripInclude) {
        super(2, _root, _bindingComponent);
        this.editTripInclude = editTripInclude;
    }
    /**
     * EditTripBinding implements this by storing the field and then setting its view-model dirty
     * bit.
     */
    public abstract void setViewModel(BaseAddressViewModel viewModel);

    public static EditTripBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, nl.paxx.zcnvervoer.R.layout.fragment_edit, root, attachToRoot);
    }

    public BaseAddressViewModel getViewModel() {
        return viewModel;
    }
}
