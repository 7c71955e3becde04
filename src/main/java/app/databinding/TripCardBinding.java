/*
 * Base binding for the next-trip card: keeps its view model for subclasses and inflates the card
 * layout.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.symelix.achmea.presentation.main.home.next.viewmodel.NextTripCardViewModel;

public abstract class TripCardBinding extends ViewDataBindingCompat {

    protected NextTripCardViewModel viewModel;

    public TripCardBinding(View view, Object dataBindingComponent) {
        super(1, view, dataBindingComponent);
    }

    public abstract void setViewModel(NextTripCardViewModel viewModel);

    /**
     * The layout's generated binding must be a TripCardBinding, since the inferred cast is checked
     * only at runtime.
     */
    public static TripCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, nl.paxx.zcnvervoer.R.layout.fragment_next_trip_card, root, attachToRoot);
    }

    public NextTripCardViewModel getViewModel() {
        return viewModel;
    }
}
