/*
 * Holds the views of a trip detail layout for data binding. The constructor receives every view
 * and included binding in a fixed order and stores each under a positional name. It then points a
 * second set of descriptive fields at the same objects. It also declares the layout's two
 * variables, a trip resource model and an address detail state, whose setters subclasses must
 * supply. No view is created or changed here; the class only keeps references.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.address.AddressDetailState;
import app.trips.TripResourceModel;

public abstract class DetailBinding extends ViewDataBindingCompat {

    public TripResourceModel planModel;

    public AddressDetailState summaryModel;

    /**
     * Positional field, set once from the constructor argument in the same place; the descriptive
     * fields below alias these, so firstGroup and editGroupOne are one Group object.
     */
    public final Group firstGroup;

    public final Group secondGroup;

    public final ImageTextBinding itemOne;

    public final ImageTextBinding itemTwo;

    public final ImageTextBinding itemThree;

    public final ImageTextBinding itemFour;

    public final ImageTextBinding itemFive;

    public final ImageTextBinding itemSix;

    public final ImageTextBinding itemSeven;

    public final LayoutFromToAddressesBinding fromToAddresses;

    public final TripStatusHeaderBinding headerView;

    public final SettingBinding settingView;

    public final MaterialTextView labelOne;

    public final MaterialTextView labelTwo;

    public final MaterialTextView labelThree;

    public final MaterialTextView labelFour;

    public final MaterialTextView labelFive;

    /** The same views under the names the trip preview binding reads, in the order of those names. */
    public final Group editGroupOne;
    public final Group editGroupTwo;
    public final ImageTextBinding commentHeader;
    public final ImageTextBinding dateHeader;
    public final ImageTextBinding durationHeader;
    public final ImageTextBinding followHeader;
    public final ImageTextBinding luggageHeader;
    public final ImageTextBinding otherHeader;
    public final ImageTextBinding passengersHeader;
    public final LayoutFromToAddressesBinding luggageLayout;
    public final TripStatusHeaderBinding statusHeader;
    public final SettingBinding addressesLayout;
    public final MaterialTextView textViewComment;
    public final MaterialTextView textViewDuration;
    public final MaterialTextView textViewInfo;
    public final MaterialTextView textViewPassengers;
    public final MaterialTextView textViewPickUpTime;

    /**
     * Each argument is stored purely by position: two Groups, seven ImageTextBindings, three
     * included bindings and five text views, 17 after the component and root. Passing two of one
     * type in swapped order still compiles but files them under each other's names. The component
     * and root go to the superclass with the constant 14.
     */
    public DetailBinding(Object dataBindingComponent, View view, Group group, Group group2, ImageTextBinding imageTextBinding, ImageTextBinding imageTextBinding2, ImageTextBinding imageTextBinding3, ImageTextBinding imageTextBinding4, ImageTextBinding imageTextBinding5, ImageTextBinding imageTextBinding6, ImageTextBinding imageTextBinding7, LayoutFromToAddressesBinding layoutFromToAddressesBinding, TripStatusHeaderBinding tripStatusHeaderBinding, SettingBinding settingBinding, MaterialTextView materialTextView, MaterialTextView materialTextView2, MaterialTextView materialTextView3, MaterialTextView materialTextView4, MaterialTextView materialTextView5) {
        super(14, view, dataBindingComponent);
        this.firstGroup = group;
        this.secondGroup = group2;
        this.itemOne = imageTextBinding;
        this.itemTwo = imageTextBinding2;
        this.itemThree = imageTextBinding3;
        this.itemFour = imageTextBinding4;
        this.itemFive = imageTextBinding5;
        this.itemSix = imageTextBinding6;
        this.itemSeven = imageTextBinding7;
        this.fromToAddresses = layoutFromToAddressesBinding;
        this.headerView = tripStatusHeaderBinding;
        this.settingView = settingBinding;
        this.labelOne = materialTextView;
        this.labelTwo = materialTextView2;
        this.labelThree = materialTextView3;
        this.labelFour = materialTextView4;
        this.labelFive = materialTextView5;
        // Aliases are assigned after the positional fields because reading a blank final field
        // before it is assigned does not compile. Each alias takes the next positional field in
        // turn, so commentHeader is itemOne and textViewPickUpTime is labelFive.
        this.editGroupOne = firstGroup;
        this.editGroupTwo = secondGroup;
        this.commentHeader = itemOne;
        this.dateHeader = itemTwo;
        this.durationHeader = itemThree;
        this.followHeader = itemFour;
        this.luggageHeader = itemFive;
        this.otherHeader = itemSix;
        this.passengersHeader = itemSeven;
        this.luggageLayout = fromToAddresses;
        this.statusHeader = headerView;
        this.addressesLayout = settingView;
        this.textViewComment = labelOne;
        this.textViewDuration = labelTwo;
        this.textViewInfo = labelThree;
        this.textViewPassengers = labelFour;
        this.textViewPickUpTime = labelFive;
    }

    /** The layout's two variables, as the setters store them. */
    public TripResourceModel mPlanModel;
    public AddressDetailState mSummary;

    /**
     * Implementations receive the trip resource model and decide where it is kept and when views
     * refresh.
     */
    public abstract void setPlanModel(TripResourceModel tripResourceModel);

    /**
     * Receives the address detail state; as with setPlanModel, storage and refresh are left to the
     * subclass.
     */
    public abstract void setSummary(AddressDetailState addressDetailState);
}
