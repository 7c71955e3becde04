/*
 * Trip selection listener that ignores which trip was chosen and only sets the view model's back
 * event.
 */
package trip;

import com.symelix.achmea.presentation.main.trips.details.viewmodel.TripViewModel;

import app.model.trip.OverviewTripModel;

import app.trips2.TripSelectionListener;

import kotlin.jvm.internal.Intrinsics;

public final class TripDetailsListener implements TripSelectionListener {

    public final TripViewModel viewModel;

    /**
     * Keeps the view model that it will update when a trip is selected.
     */
    public TripDetailsListener(TripViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onTripSelected(OverviewTripModel overviewTripModel) {
        TripViewModel viewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        // The selected trip is not used; each selection sets backEvent to null through setValue.
        viewModel.backEvent.setValue(null);
    }
}
