/*
 * Base type for the journey card binding, holding the included from-to addresses binding, the date
 * text view and the DatePickerState model.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.address.DatePickerState;
import com.google.android.material.textview.MaterialTextView;

public abstract class JourneyBindingBase extends ViewDataBindingCompat {
    public DatePickerState journeyModel;
    @NonNull
    public final LayoutFromToAddressesBinding fromToAddresses;
    @NonNull
    public final MaterialTextView dateText;

    public JourneyBindingBase(Object _bindingComponent, View _root
        , LayoutFromToAddressesBinding fromToAddresses
        , MaterialTextView dateText
        ) {
        // The 3 matches the local field ids 0 to 2 that JourneyCardBinding.q handles: the included
        // addresses, the start item and the journey model.
        super(3, _root, _bindingComponent);
        this.fromToAddresses = fromToAddresses;
        this.dateText = dateText;
    }

    public abstract void setJourneyModel(
        @Nullable DatePickerState journeyModel);


}
