/*
 * Exposes the views of an included from/to address layout under the names its including layouts
 * use. The constructor passes every view through to TripSummaryBinding's constructor, then keeps
 * the eight text views and the root view in fields of its own. setLuggage takes the addresses
 * state under the name the trip preview uses and hands it to the parent's setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Group;

import com.google.android.material.textview.MaterialTextView;

/**
 * Binding type of layout_from_to_addresses as the including layouts name it; RouteSummaryBinding
 * binds it. Its text views are TripSummaryBinding's labels, in the order of their names.
 */
public abstract class LayoutFromToAddressesBinding extends TripSummaryBinding {
    public final MaterialTextView textDestinationStreet;
    public final MaterialTextView textDestinationStreetBottom;
    public final MaterialTextView textDestinationStreetStart;
    public final MaterialTextView textRouteDetails;
    public final MaterialTextView textRouteSummary;
    public final MaterialTextView textSourceStreet;
    public final MaterialTextView textSourceStreetBottom;
    public final MaterialTextView textSourceStreetStart;
    /** The layout's root, which holds both addresses. */
    public final View addressContainer;

    /**
     * The two groups and four icon images go only to the superclass and are not stored here. The
     * super call passes every argument by position, so they must arrive in the parent's order.
     */
    public LayoutFromToAddressesBinding(Object bindingComponent, View view, Group detailsGroup, Group summaryGroup,
                                        ImageView iconImage1, ImageView iconImage2, ImageView iconImage3, ImageView iconImage4,
                                        MaterialTextView textDestinationStreet, MaterialTextView textDestinationStreetBottom,
                                        MaterialTextView textDestinationStreetStart, MaterialTextView textRouteDetails,
                                        MaterialTextView textRouteSummary, MaterialTextView textSourceStreet,
                                        MaterialTextView textSourceStreetBottom, MaterialTextView textSourceStreetStart) {
        super(bindingComponent, view, detailsGroup, summaryGroup, iconImage1, iconImage2, iconImage3, iconImage4,
                textDestinationStreet, textDestinationStreetBottom, textDestinationStreetStart, textRouteDetails,
                textRouteSummary, textSourceStreet, textSourceStreetBottom, textSourceStreetStart);
        // These final fields are assigned after super returns, so they are still null while the
        // parent constructor runs.
        this.textDestinationStreet = textDestinationStreet;
        this.textDestinationStreetBottom = textDestinationStreetBottom;
        this.textDestinationStreetStart = textDestinationStreetStart;
        this.textRouteDetails = textRouteDetails;
        this.textRouteSummary = textRouteSummary;
        this.textSourceStreet = textSourceStreet;
        this.textSourceStreetBottom = textSourceStreetBottom;
        this.textSourceStreetStart = textSourceStreetStart;
        // The view passed to the constructor is the same object the parent receives as its view
        // argument, so the container and the layout root are one view.
        this.addressContainer = view;
    }

    /** The trip preview passes the addresses state in under this name. */
    public void setLuggage(app.address.AddressItemState luggage) {
        // Adds no state of its own; the addresses state ends up in the parent's view-model setter.
        setViewModel(luggage);
    }
}
