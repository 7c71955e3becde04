package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.address.AddressDetailState;
import app.trips.TripResourceModel;

/**
 * Base binding for a detail screen driven by two independent models: planModel, set through
 * setPlanModel, and summaryModel, set through setSummary. Each setter may arrive on its own.
 */
public abstract class DetailBinding extends ViewDataBinding {

    public TripResourceModel planModel;

    public AddressDetailState summaryModel;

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

    /**
     * Views must be passed in this exact order. Seven ImageTextBinding rows, the address, header
     * and setting includes, and five labels are matched by position only, so views of the same
     * type can be swapped without any error.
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
    }

    public abstract void setPlanModel(TripResourceModel tripResourceModel);

    public abstract void setSummary(AddressDetailState addressDetailState);
}
