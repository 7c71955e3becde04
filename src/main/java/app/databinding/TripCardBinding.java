package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.symelix.achmea.presentation.main.home.next.viewmodel.NextTripCardViewModel;

/**
 * Base for trip card layouts. The viewModel field is public and is assigned by the subclass in
 * setViewModel.
 */
public abstract class TripCardBinding extends ViewDataBinding {

    public NextTripCardViewModel viewModel;

    public TripCardBinding(View view, Object dataBindingComponent) {
        super(1, view, dataBindingComponent);
    }

    public abstract void setViewModel(NextTripCardViewModel viewModel);
}
