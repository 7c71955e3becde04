/*
 * Shows which of seven accessibility aids are set in a SourceAddressState, plus one option chosen
 * by index, using eight included layout_setting_selected rows and a text view. setSettings and
 * property callbacks set one dirty bit per tracked property. executeBindings then recomputes only
 * the visibilities whose masks those bits touch and binds the included rows in the same pass. One
 * row shows the label of the option picked through selectedIndex. Seven fixed rows each show when
 * their AccessibilitySettings flag is true. The text view shows when nothing is picked or flagged
 * on a destination.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.address.SourceAddressState;
import app.model.trip.AccessibilitySettings;
import app.options.OptionCodes;
import app.ui.BindingAdaptersKt;

import nl.paxx.zcnvervoer.R;

public final class SettingBindingImpl extends SettingBinding {
    /**
     * Ten binding slots: the root at slot 0 includes eight copies of layout_setting_selected at
     * slots 2 to 9, and slot 1 is the text view.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(10);

    static {
        includedLayouts.setIncludes(0,
                new String[] {"layout_setting_selected", "layout_setting_selected", "layout_setting_selected", "layout_setting_selected", "layout_setting_selected", "layout_setting_selected", "layout_setting_selected", "layout_setting_selected"},
                new int[] {2, 3, 4, 5, 6, 7, 8, 9},
                new int[] {R.layout.layout_setting_selected, R.layout.layout_setting_selected, R.layout.layout_setting_selected,
                        R.layout.layout_setting_selected, R.layout.layout_setting_selected, R.layout.layout_setting_selected,
                        R.layout.layout_setting_selected, R.layout.layout_setting_selected});
    }

    /**
     * Bits 0x1 to 0x400 mark the state object and ten of its properties as changed, and 0x800
     * marks invalidate all.
     */
    public long dirtyFlags = -1L;
    public final LayoutSettingSelectedBinding itemSelectedOption;
    public final LayoutSettingSelectedBinding itemMobilityScooter;
    public final LayoutSettingSelectedBinding itemRollator;
    public final LayoutSettingSelectedBinding itemCrutches;
    public final LayoutSettingSelectedBinding itemScooter;
    public final LayoutSettingSelectedBinding itemSoho;
    public final LayoutSettingSelectedBinding itemChildSeat;
    public final LayoutSettingSelectedBinding itemStroller;
    public final MaterialTextView selectedText;

    public SettingBindingImpl(DataBindingComponent component, View view) {
        // No view id map is passed, because every view this binding uses is either tagged in the
        // layout or an include.
        this(component, view, ViewDataBinding.mapBindings(component, view, 10, includedLayouts, null));
    }

    private SettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent);
        ((LinearLayout) bindings[0]).setTag(null);
        this.itemSelectedOption = (LayoutSettingSelectedBinding) bindings[2];
        if (this.itemSelectedOption != null) {
            // Each included row records this binding as its container. This binding then
            // invalidates, checks and executes the rows itself.
            this.itemSelectedOption.mContainingBinding = this;
        }
        this.itemMobilityScooter = (LayoutSettingSelectedBinding) bindings[3];
        if (this.itemMobilityScooter != null) {
            this.itemMobilityScooter.mContainingBinding = this;
        }
        this.itemRollator = (LayoutSettingSelectedBinding) bindings[4];
        if (this.itemRollator != null) {
            this.itemRollator.mContainingBinding = this;
        }
        this.itemCrutches = (LayoutSettingSelectedBinding) bindings[5];
        if (this.itemCrutches != null) {
            this.itemCrutches.mContainingBinding = this;
        }
        this.itemScooter = (LayoutSettingSelectedBinding) bindings[6];
        if (this.itemScooter != null) {
            this.itemScooter.mContainingBinding = this;
        }
        this.itemSoho = (LayoutSettingSelectedBinding) bindings[7];
        if (this.itemSoho != null) {
            this.itemSoho.mContainingBinding = this;
        }
        this.itemChildSeat = (LayoutSettingSelectedBinding) bindings[8];
        if (this.itemChildSeat != null) {
            this.itemChildSeat.mContainingBinding = this;
        }
        this.itemStroller = (LayoutSettingSelectedBinding) bindings[9];
        if (this.itemStroller != null) {
            this.itemStroller.mContainingBinding = this;
        }
        // The text view at slot 1 is the one executeBindings shows or hides through
        // noSelectionVisible.
        this.selectedText = (MaterialTextView) bindings[1];
        this.selectedText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x800 alone replaces the -1 start value. It is part of every mask in
            // executeBindings, so a full rebind recomputes every row and sets the seven fixed
            // labels.
            dirtyFlags = 0x800L;
        }
        // The included rows keep their own dirty state, so a full invalidation must reach each of
        // them too.
        itemSelectedOption.invalidateAll();
        itemMobilityScooter.invalidateAll();
        itemRollator.invalidateAll();
        itemCrutches.invalidateAll();
        itemScooter.invalidateAll();
        itemSoho.invalidateAll();
        itemChildSeat.invalidateAll();
        itemStroller.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included row counts as pending here, because the rows are bound from
        // this binding's executeBindings.
        if (itemSelectedOption.hasPendingBindings()) {
            return true;
        }
        if (itemMobilityScooter.hasPendingBindings()) {
            return true;
        }
        if (itemRollator.hasPendingBindings()) {
            return true;
        }
        if (itemCrutches.hasPendingBindings()) {
            return true;
        }
        if (itemScooter.hasPendingBindings()) {
            return true;
        }
        if (itemSoho.hasPendingBindings()) {
            return true;
        }
        if (itemChildSeat.hasPendingBindings()) {
            return true;
        }
        if (itemStroller.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setSettings(SourceAddressState Settings) {
        // Slot 0 routes the state's change callbacks through q to onChangeSettings. 157 is the
        // property id passed on to this binding's own listeners.
        updateRegistration(0, Settings);
        this.settings = Settings;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(157);
        requestRebind();
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 :
                return onChangeSettings((SourceAddressState) object, fieldId);
        }
        return false;
    }

    // Maps a changed property id of the settings state to its dirty flag
    private boolean onChangeSettings(SourceAddressState Settings, int fieldId) {
        // fieldId 0 means the whole state changed and sets 0x1, which every mask in
        // executeBindings includes. Each other id sets one bit: 74 to 0x2 (no-selection text), 160
        // to 0x4 (selected row visibility), 159 to 0x8 (its label), 62 to 0x10 (mobility scooter),
        // 110 to 0x20 (rollator), 88 to 0x40 (crutches), 112 to 0x80 (scooter), 119 to 0x100
        // (soho), 12 to 0x200 (child seat) and 133 to 0x400 (stroller).
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 74) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 160) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 159) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 62) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 110) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 88) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 112) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 119) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 133) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing the bits under the lock lets changes that arrive during the
            // pass set bits for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SourceAddressState settings = this.settings;
        boolean scooterVisible = false;
        String selectedOptionLabel = null;
        boolean noSelectionVisible;
        boolean mobilityScooterVisible;
        boolean rollatorVisible;
        boolean selectedOptionVisible;
        boolean crutchesVisible;
        boolean childSeatVisible;
        boolean sohoVisible;
        boolean strollerVisible;

        // Each value below is computed only when its own mask hits and is applied later under the
        // same mask. A false left by a missed mask is never applied, while a null state under a
        // hit mask hides the row.
        if ((dirtyFlags & 0xfffL) != 0) {
            // Mask 0x803 covers the state bit, property 74 and invalidate all. Example:
            // selectedIndex 0, none of the seven aids set and isDestination true give true, which
            // shows selectedText. Turning on rollator, picking an index other than 0 or 1, or a
            // null addresses gives false.
            if ((dirtyFlags & 0x803L) != 0 && settings != null) {
                int selectedIndex = settings.selectedIndex;
                // indexes 0 and 1 mean that no option is selected
                if (selectedIndex == 0 || selectedIndex == 1) {
                    AccessibilitySettings addresses = settings.addresses;
                    noSelectionVisible = addresses != null
                            && !(addresses.mobilityScooter || addresses.rollator || addresses.pairOfCrutches
                            || addresses.scooter || addresses.soho || addresses.childSeat || addresses.stroller)
                            && settings.isDestination;
                } else {
                    noSelectionVisible = false;
                }
            } else {
                noSelectionVisible = false;
            }
            // Only indexes other than 0 and 1 get a label: OptionCodes.ordinal turns the index
            // into a position in the optionLabels array. For 0 or 1 the label stays null, and the
            // selected row gets null as its type.
            if ((dirtyFlags & 0x809L) != 0 && settings != null) {
                int selectedIndex = settings.selectedIndex;
                if (selectedIndex != 0 && selectedIndex != 1) {
                    selectedOptionLabel = settings.resourceProvider.optionLabels()[OptionCodes.ordinal(selectedIndex)];
                }
            }
            // Each aid row is visible only when its mask hits, the state and its addresses are
            // non-null, and that aid's flag is true. For example, the mobility scooter row uses
            // 0x811: the state bit, property bit 0x10 and invalidate all.
            AccessibilitySettings addresses;
            mobilityScooterVisible = (dirtyFlags & 0x811L) != 0 && settings != null
                    && (addresses = settings.addresses) != null && addresses.mobilityScooter;
            rollatorVisible = (dirtyFlags & 0x821L) != 0 && settings != null
                    && (addresses = settings.addresses) != null && addresses.rollator;
            int selectedIndex;
            // The selected row shows exactly when the label above would be set, for an index other
            // than 0 and 1, so its visibility and its type agree.
            selectedOptionVisible = (dirtyFlags & 0x805L) != 0 && settings != null
                    && (selectedIndex = settings.selectedIndex) != 0 && selectedIndex != 1;
            crutchesVisible = (dirtyFlags & 0x841L) != 0 && settings != null
                    && (addresses = settings.addresses) != null && addresses.pairOfCrutches;
            childSeatVisible = (dirtyFlags & 0xa01L) != 0 && settings != null
                    && (addresses = settings.addresses) != null && addresses.childSeat;
            sohoVisible = (dirtyFlags & 0x901L) != 0 && settings != null
                    && (addresses = settings.addresses) != null && addresses.soho;
            strollerVisible = (dirtyFlags & 0xc01L) != 0 && settings != null
                    && (addresses = settings.addresses) != null && addresses.stroller;
            // Scooter starts false and is only raised here, so a null state or null addresses
            // leaves the row hidden.
            if ((dirtyFlags & 0x881L) != 0 && settings != null) {
                addresses = settings.addresses;
                if (addresses != null && addresses.scooter) {
                    scooterVisible = true;
                }
            }
        } else {
            scooterVisible = false;
            noSelectionVisible = false;
            mobilityScooterVisible = false;
            rollatorVisible = false;
            selectedOptionVisible = false;
            crutchesVisible = false;
            childSeatVisible = false;
            sohoVisible = false;
            strollerVisible = false;
        }
        // Each setter runs under the mask of the value it applies. A single property change, such
        // as 0x20 alone, passes only the rollator mask 0x821 and updates just that row.
        if ((dirtyFlags & 0x805L) != 0) {
            BindingAdaptersKt.setVisibleOrGone(this.itemSelectedOption.mRoot, selectedOptionVisible);
        }
        if ((dirtyFlags & 0x809L) != 0) {
            this.itemSelectedOption.setType(selectedOptionLabel);
        }
        if ((dirtyFlags & 0x811L) != 0) {
            BindingAdaptersKt.setVisibleOrGone(this.itemMobilityScooter.mRoot, mobilityScooterVisible);
        }
        // The seven fixed labels come from string resources and never change with the state, so
        // they are set only on a full rebind.
        if ((dirtyFlags & 0x800L) != 0) {
            this.itemMobilityScooter.setType(this.mRoot.getResources().getString(R.string.book_mobility_scooter));
            this.itemRollator.setType(this.mRoot.getResources().getString(R.string.book_rollator));
            this.itemCrutches.setType(this.mRoot.getResources().getString(R.string.book_pair_of_crutches));
            this.itemScooter.setType(this.mRoot.getResources().getString(R.string.book_scooter));
            this.itemSoho.setType(this.mRoot.getResources().getString(R.string.book_soho));
            this.itemChildSeat.setType(this.mRoot.getResources().getString(R.string.book_child_seat));
            this.itemStroller.setType(this.mRoot.getResources().getString(R.string.book_stroller));
        }
        if ((dirtyFlags & 0x821L) != 0) {
            BindingAdaptersKt.setVisibleOrGone(this.itemRollator.mRoot, rollatorVisible);
        }
        if ((dirtyFlags & 0x841L) != 0) {
            BindingAdaptersKt.setVisibleOrGone(this.itemCrutches.mRoot, crutchesVisible);
        }
        if ((dirtyFlags & 0x881L) != 0) {
            BindingAdaptersKt.setVisibleOrGone(this.itemScooter.mRoot, scooterVisible);
        }
        if ((dirtyFlags & 0x901L) != 0) {
            BindingAdaptersKt.setVisibleOrGone(this.itemSoho.mRoot, sohoVisible);
        }
        if ((dirtyFlags & 0xa01L) != 0) {
            BindingAdaptersKt.setVisibleOrGone(this.itemChildSeat.mRoot, childSeatVisible);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            BindingAdaptersKt.setVisibleOrGone(this.itemStroller.mRoot, strollerVisible);
        }
        if ((dirtyFlags & 0x803L) != 0) {
            BindingAdaptersKt.setVisibleOrGone(this.selectedText, noSelectionVisible);
        }
        // Running the rows' bindings last applies the types set above within this same pass.
        itemSelectedOption.executeBindingsInternal();
        itemMobilityScooter.executeBindingsInternal();
        itemRollator.executeBindingsInternal();
        itemCrutches.executeBindingsInternal();
        itemScooter.executeBindingsInternal();
        itemSoho.executeBindingsInternal();
        itemChildSeat.executeBindingsInternal();
        itemStroller.executeBindingsInternal();
    }
}
