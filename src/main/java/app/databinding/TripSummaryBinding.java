/*
 * Abstract binding for a trip summary view: a generated subclass passes in two ConstraintLayout
 * groups, four icons and eight labels, and an AddressItemState is the bound model. A Group sets
 * the visibility of every view it references at once, so the details or summary views can be shown
 * or hidden as a set. getViewModel returns only what ends up in the viewModel field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.address.AddressItemState;

public abstract class TripSummaryBinding extends ViewDataBindingCompat {

    public final Group detailsGroup;

    public final Group summaryGroup;

    public final ImageView iconImage1;
    public final ImageView iconImage2;
    public final ImageView iconImage3;
    public final ImageView iconImage4;

    public final MaterialTextView labelOne;
    public final MaterialTextView labelTwo;
    public final MaterialTextView labelThree;
    public final MaterialTextView labelFour;
    public final MaterialTextView labelFive;
    public final MaterialTextView labelSix;
    public final MaterialTextView labelSeven;
    public final MaterialTextView labelEight;

    /**
     * Public, unlike the protected model fields of the other bindings here, so callers can read or
     * assign it directly; assigning it skips whatever setViewModel does in the subclass.
     */
    public AddressItemState viewModel;

    public TripSummaryBinding(Object bindingComponent, View view, Group detailsGroup, Group summaryGroup,
                              ImageView iconImage1, ImageView iconImage2, ImageView iconImage3, ImageView iconImage4,
                              MaterialTextView labelOne, MaterialTextView labelTwo, MaterialTextView labelThree,
                              MaterialTextView labelFour, MaterialTextView labelFive, MaterialTextView labelSix,
                              MaterialTextView labelSeven, MaterialTextView labelEight) {

        super(1, view, bindingComponent);

        this.detailsGroup = detailsGroup;
        this.summaryGroup = summaryGroup;

        this.iconImage1 = iconImage1;
        this.iconImage2 = iconImage2;
        this.iconImage3 = iconImage3;
        this.iconImage4 = iconImage4;

        this.labelOne   = labelOne;
        this.labelTwo   = labelTwo;
        this.labelThree = labelThree;
        this.labelFour  = labelFour;

        this.labelFive  = labelFive;
        this.labelSix   = labelSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
    }

    /**
     * The subclass implements this; getViewModel sees the new state only if the subclass stores it
     * in viewModel.
     */
    public abstract void setViewModel(AddressItemState viewModel);

    public AddressItemState getViewModel() {
        return viewModel;
    }
}
