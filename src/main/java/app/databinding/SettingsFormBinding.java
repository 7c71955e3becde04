/*
 * Keeps the views of an address form layout for data binding. The constructor takes twenty-six
 * views and included bindings in a fixed order and stores each under a positional name. It then
 * aliases the same objects under descriptive names. The address form state sits in a protected
 * field with a public getter, and subclasses supply the setter. labelOne and secondButton carry
 * three names each.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import app.address.AddressFormState;

public abstract class SettingsFormBinding extends ViewDataBindingCompat {

    /**
     * Declared first but filled from the button argument that follows the title text, not from the
     * first view argument.
     */
    public final MaterialButton firstButton;

    /**
     * Null until something assigns it; getViewModel is its only public reader.
     */
    protected AddressFormState viewModel;

    public final TextInputLayout inputLayout;

    public final Group firstGroup;

    public final Group secondGroup;

    public final Group thirdGroup;

    public final Group fourthGroup;

    public final ImageView icon;

    public final ImageTextBinding itemOne;

    public final ImageTextBinding itemTwo;

    public final ImageTextBinding itemThree;

    public final ImageTextBinding itemFour;

    public final ImageTextBinding itemFive;

    public final ImageTextBinding itemSix;

    public final SettingBinding settingItem;

    public final Spinner firstSpinner;

    public final Spinner secondSpinner;

    public final SwitchMaterial toggle;

    public final Spinner thirdSpinner;

    public final MaterialTextView titleText;

    public final MaterialButton secondButton;

    public final MaterialTextView labelOne;

    public final MaterialTextView labelTwo;

    public final MaterialTextView labelThree;

    public final MaterialTextView labelFour;

    public final MaterialTextView labelFive;

    public final MaterialTextView labelSix;

    /** The same views under the names the form binding reads, in the order of those names. */
    public final TextInputLayout callGroup;
    public final Group destinationGroup;
    public final Group destinationListGroup;
    public final Group sourceGroup;
    public final Group sourceListGroup;
    public final ImageView clearDateView;
    public final ImageTextBinding callItem;
    public final ImageTextBinding commentItem;
    public final ImageTextBinding dateItem;
    public final ImageTextBinding destinationItem;
    public final ImageTextBinding luggageItem;
    public final ImageTextBinding passengersItem;
    public final SettingBinding sourceSettings;
    public final Spinner fromSpinner;
    public final Spinner passengerSpinner;
    public final SwitchMaterial checkbox;
    public final Spinner toSpinner;
    public final MaterialTextView clearFromView;
    public final MaterialButton dateView;
    public final MaterialTextView destinationAddressView;
    public final MaterialTextView destinationLabelView;
    public final MaterialTextView destinationView;
    public final MaterialButton sourceAddressView;
    /** The address fields under the names the edit screens use (shared-element transitions to the search). */
    public final MaterialTextView destinationAddress;
    public final MaterialButton sourceAddress;
    public final MaterialTextView sourceLabelView;
    public final MaterialTextView sourceRefreshView;
    public final MaterialTextView swapButton;

    /**
     * Arguments are stored strictly by position: the text input layout, four groups, the image
     * view, six item bindings and the setting binding, then spinners, switch, text views and
     * buttons as the parameter list interleaves them. Component and root go to the superclass with
     * the constant 9.
     */
    public SettingsFormBinding(Object dataBindingComponent, View view, TextInputLayout textInputLayout, Group group, Group group2, Group group3, Group group4, ImageView imageView, ImageTextBinding imageTextBinding, ImageTextBinding imageTextBinding2, ImageTextBinding imageTextBinding3, ImageTextBinding imageTextBinding4, ImageTextBinding imageTextBinding5, ImageTextBinding imageTextBinding6, SettingBinding settingBinding, Spinner spinner, Spinner spinner2, SwitchMaterial switchMaterial, Spinner spinner3, MaterialTextView materialTextView, MaterialButton materialButton, MaterialTextView materialTextView2, MaterialTextView materialTextView3, MaterialTextView materialTextView4, MaterialButton materialButton2, MaterialTextView materialTextView5, MaterialTextView materialTextView6, MaterialTextView materialTextView7) {
        super(9, view, dataBindingComponent);
        this.inputLayout = textInputLayout;
        this.firstGroup = group;
        this.secondGroup = group2;
        this.thirdGroup = group3;
        this.fourthGroup = group4;
        this.icon = imageView;
        this.itemOne = imageTextBinding;
        this.itemTwo = imageTextBinding2;
        this.itemThree = imageTextBinding3;
        this.itemFour = imageTextBinding4;
        this.itemFive = imageTextBinding5;
        this.itemSix = imageTextBinding6;
        this.settingItem = settingBinding;
        this.firstSpinner = spinner;
        this.secondSpinner = spinner2;
        this.toggle = switchMaterial;
        this.thirdSpinner = spinner3;
        this.titleText = materialTextView;
        this.firstButton = materialButton;
        this.labelOne = materialTextView2;
        this.labelTwo = materialTextView3;
        this.labelThree = materialTextView4;
        this.secondButton = materialButton2;
        this.labelFour = materialTextView5;
        this.labelFive = materialTextView6;
        this.labelSix = materialTextView7;
        // Aliases come after the positional fields because reading a blank final before assignment
        // does not compile. Each takes the positional field in declaration order, so callGroup is
        // inputLayout and swapButton is labelSix.
        this.callGroup = inputLayout;
        this.destinationGroup = firstGroup;
        this.destinationListGroup = secondGroup;
        this.sourceGroup = thirdGroup;
        this.sourceListGroup = fourthGroup;
        this.clearDateView = icon;
        this.callItem = itemOne;
        this.commentItem = itemTwo;
        this.dateItem = itemThree;
        this.destinationItem = itemFour;
        this.luggageItem = itemFive;
        this.passengersItem = itemSix;
        this.sourceSettings = settingItem;
        this.fromSpinner = firstSpinner;
        this.passengerSpinner = secondSpinner;
        this.checkbox = toggle;
        this.toSpinner = thirdSpinner;
        this.clearFromView = titleText;
        // dateView and sourceAddressView are the two MaterialButtons; the other text aliases are
        // MaterialTextViews.
        this.dateView = firstButton;
        this.destinationAddressView = labelOne;
        this.destinationLabelView = labelTwo;
        this.destinationView = labelThree;
        this.sourceAddressView = secondButton;
        // These repeat labelOne and secondButton, so destinationAddress is the very view behind
        // destinationAddressView and sourceAddress the one behind sourceAddressView; a change
        // through one name shows through the other.
        this.destinationAddress = labelOne;
        this.sourceAddress = secondButton;
        this.sourceLabelView = labelFour;
        this.sourceRefreshView = labelFive;
        this.swapButton = labelSix;
    }

    /**
     * Implementations decide where the state is stored; getViewModel reads only the protected
     * field.
     */
    public abstract void setViewModel(AddressFormState addressFormState);

    public AddressFormState getViewModel() {
        return viewModel;
    }
}
