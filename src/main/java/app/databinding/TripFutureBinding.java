package app.databinding;

import android.view.View;

import com.google.android.material.textview.MaterialTextView;

import app.address.DateRangeState;

/**
 * Binding type of layout_trip_future as the including layouts name it; TripDetailsBinding binds
 * it. Its views are HeaderTextBinding's, under the names of their ids.
 */
public abstract class TripFutureBinding extends HeaderTextBinding {
    public final TripSummaryBinding fromToLayout;
    public final MaterialTextView tvHeader;
    public final MaterialTextView tvSubheader;
    public final MaterialTextView tvTripTime;

    public TripFutureBinding(Object bindingComponent, View root, TripSummaryBinding fromToLayout,
            MaterialTextView tvHeader, MaterialTextView tvSubheader, MaterialTextView tvTripTime) {
        super(bindingComponent, root, fromToLayout, tvHeader, tvSubheader, tvTripTime);
        this.fromToLayout = fromToLayout;
        this.tvHeader = tvHeader;
        this.tvSubheader = tvSubheader;
        this.tvTripTime = tvTripTime;
    }

    /** The layout's variable is the card's date range state. */
    public void setCardState(final DateRangeState cardState) {
        setViewModel(cardState);
    }
}
