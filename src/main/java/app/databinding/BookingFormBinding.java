/*
 * Binds a booking form layout to an AddressFormState view model and keeps the two in step in both
 * directions. The constructor maps the inflated views into a 35-slot array, builds inverse
 * listeners that write user input back into viewModel.formState, and builds ClickListeners whose
 * numeric ids come back through onClick. Observable changes reach q by registration index, and the
 * onChange methods turn each property id into a bit in mDirtyFlags. executeBindings then takes and
 * clears those bits under the lock and recomputes and pushes only the values whose bits are set.
 * invalidateAll and setViewModel set the bits that force a full pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.symelix.achmea.business.domain.user.AddressModel;

import app.address.AddressFormState;
import app.address.AddressItemState;
import app.address.RoutePoint;
import app.address.SourceAddressState;
import callback.ClickListener;
import formatting.ViewModelScope;
import app.model.trip.EditTripModel;
import nl.paxx.zcnvervoer.R;
import options.OptionCodes;
import app.resources.ResourceProvider;
import app.ui.BindingAdaptersKt;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public final class BookingFormBinding extends SettingsFormBinding implements ClickListener.ClickHandler {

    /**
     * Layout include table sized to the 35 binding slots; slot 2 (the ConstraintLayout) hosts
     * seven included layouts, which land in slots 24 to 30.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 31 to 34 so mapBindings places these views in the array even though
     * no expression binds to them.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Each inverse listener reads one view and copies its current value into viewModel.formState;
     * all of them do nothing when viewModel or its formState is null.
     */
    public final InverseBindingListener sourceTextListener;
    public final InverseBindingListener destinationTextListener;
    public final InverseBindingListener fromSpinnerListener;
    public final InverseBindingListener toSpinnerListener;
    public final InverseBindingListener checkboxListener;
    public final InverseBindingListener passengerSpinnerListener;
    /**
     * Bit set of pending work. Bits 0x1 to 0x100 come from the registered observables, 0x200 to
     * 0x20000000 from individual viewModel properties, 0x40 from the viewModel as a whole, and
     * 0x40000000 means a full pass. It starts as all ones until invalidateAll in the constructor
     * overwrites it.
     */
    public long mDirtyFlags = -1L;
    public final FrameLayout frameLayout;
    public final TextInputEditText sourceInput;
    public final TextInputEditText destinationInput;
    /**
     * Each ClickListener carries the id (1 to 7) that onClick switches on; the pairing of view to
     * id is set in executeBindings on a full pass.
     */
    public final ClickListener clearToListener;
    public final ClickListener openPickerListener;
    public final ClickListener clearDateListener;
    public final ClickListener sourceRefreshListener;
    public final ClickListener destinationRefreshListener;
    public final ClickListener clearFromListener;
    public final ClickListener swapAddressesListener;

    static {
        // The slot count must match the 35 passed to mapBindings and the highest index used below
        // (34).
        sIncludes = new ViewDataBinding.IncludedLayouts(35);
        // The seven names, target slots and layout ids line up by position; six are section
        // headers and one is the luggage layout.
        sIncludes.setIncludes(2, new String[]{"layout_section_header", "layout_section_header", "layout_section_header",
                        "layout_section_header", "layout_luggage", "layout_section_header", "layout_section_header"},
                new int[]{24, 25, 26, 27, 28, 29, 30},
                new int[]{R.layout.layout_section_header, R.layout.layout_section_header, R.layout.layout_section_header,
                        R.layout.layout_section_header, R.layout.layout_luggage, R.layout.layout_section_header,
                        R.layout.layout_section_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_item_from, 31);
        sViewsWithIds.put(R.id.iv_one_direction_arrow, 32);
        sViewsWithIds.put(R.id.iv_item_to, 33);
        sViewsWithIds.put(R.id.barrier_addresses_bottom, 34);
    }

    public BookingFormBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and fills a 35-element array by slot, which the
        // private constructor then unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }

    private BookingFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives views by slot index, so any change to the include table or
        // sViewsWithIds must keep these indices in agreement.
        super(bindingComponent, root, (TextInputLayout) bindings[17],
                (Group) bindings[22], (Group) bindings[23], (Group) bindings[21], (Group) bindings[20],
                (ImageView) bindings[11], (ImageTextBinding) bindings[29], (ImageTextBinding) bindings[30],
                (ImageTextBinding) bindings[25], (ImageTextBinding) bindings[24], (ImageTextBinding) bindings[27],
                (ImageTextBinding) bindings[26], (SettingBinding) bindings[28], (Spinner) bindings[6],
                (Spinner) bindings[10], (SwitchMaterial) bindings[16], (Spinner) bindings[14],
                (MaterialTextView) bindings[15], (MaterialButton) bindings[12], (MaterialTextView) bindings[3],
                (MaterialTextView) bindings[5], (MaterialTextView) bindings[4], (MaterialButton) bindings[13],
                (MaterialTextView) bindings[7], (MaterialTextView) bindings[9], (MaterialTextView) bindings[8]);
        // These four views are only pulled out of the array locally; this class keeps no reference
        // to them.
        Barrier barrierAddressesBottom = (Barrier) bindings[34];
        ImageView ivItemFrom = (ImageView) bindings[31];
        ImageView ivItemTo = (ImageView) bindings[33];
        ImageView ivOneDirectionArrow = (ImageView) bindings[32];
        // The value returned by s0.e_2.a for sourceInput is stored in trip.phoneNumber, the same
        // field executeBindings writes back into sourceInput.
        sourceTextListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                BookingFormBinding self = BookingFormBinding.this;
                String value = s0.e_2.a(self.sourceInput);
                AddressFormState viewModel = self.viewModel;
                if ((viewModel != null ? 1 : 0) != 0) {
                    EditTripModel trip = viewModel.formState;
                    if (trip != null) {
                        trip.phoneNumber = value;
                    }
                }
            }
        };
        // The value for destinationInput goes into trip.commentForTheDriver, the field
        // executeBindings reads back as commentText.
        destinationTextListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                BookingFormBinding self = BookingFormBinding.this;
                String value = s0.e_2.a(self.destinationInput);
                AddressFormState viewModel = self.viewModel;
                if ((viewModel != null ? 1 : 0) != 0) {
                    EditTripModel trip = viewModel.formState;
                    if (trip != null) {
                        trip.commentForTheDriver = value;
                    }
                }
            }
        };
        // Converts the spinner position into an address. It skips one slot for the leading empty
        // entry and picks the list according to trip.swappedAddresses. For example, position 2
        // with no swap yields fromAddresses.get(1). With the swap flag set, the same position
        // reads toAddresses.get(1).
        fromSpinnerListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                BookingFormBinding self = BookingFormBinding.this;
                Spinner spinner = self.fromSpinner;
                int pos = spinner.getSelectedItemPosition();
                AddressFormState viewModel = self.viewModel;
                if ((viewModel != null ? 1 : 0) != 0) {
                    EditTripModel trip = viewModel.formState;
                    if (trip != null) {
                        AddressModel address;
                        // position 0 is the empty choice, the addresses follow it
                        if (pos == 0) {
                            address = null;
                        } else if (!trip.swappedAddresses) {
                            address = trip.fromAddresses.get(pos - 1);
                        } else {
                            address = trip.toAddresses.get(pos - 1);
                        }
                        trip.sourceAddress = address;
                    }
                }
            }
        };
        // Mirror of the from-spinner listener: position 0 clears destinationAddress, and otherwise
        // it reads toAddresses, or fromAddresses when swapped, at pos - 1.
        toSpinnerListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                BookingFormBinding self = BookingFormBinding.this;
                Spinner spinner = self.toSpinner;
                int pos = spinner.getSelectedItemPosition();
                AddressFormState viewModel = self.viewModel;
                if ((viewModel != null ? 1 : 0) != 0) {
                    EditTripModel trip = viewModel.formState;
                    if (trip != null) {
                        AddressModel address;
                        if (pos == 0) {
                            address = null;
                        } else if (!trip.swappedAddresses) {
                            address = trip.toAddresses.get(pos - 1);
                        } else {
                            address = trip.fromAddresses.get(pos - 1);
                        }
                        trip.destinationAddress = address;
                    }
                }
            }
        };
        // Stores the checkbox state in trip.requestCall. When the box is cleared it also resets
        // phoneNumber to viewModel.lastQuery. The two notifications fire even when formState is
        // null.
        checkboxListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                BookingFormBinding self = BookingFormBinding.this;
                boolean check = self.checkbox.isChecked();
                AddressFormState viewModel = self.viewModel;
                if ((viewModel != null ? 1 : 0) != 0) {
                    EditTripModel trip = viewModel.formState;
                    if (trip != null) {
                        trip.requestCall = check;
                    }
                    // Unchecking restores the last query as the phone number, so the text typed
                    // while the box was checked does not survive.
                    if (!check) {
                        String number = viewModel.lastQuery;
                        if (trip != null) {
                            trip.phoneNumber = number;
                        }
                    }
                    // onChangeBookingState maps 108 to 0x800000 and 92 to 0x1000000. The next pass
                    // therefore refreshes callGroup and the checkbox from requestCall, and
                    // sourceInput from phoneNumber.
                    viewModel.notifyPropertyChanged(108);
                    viewModel.notifyPropertyChanged(92);
                }
            }
        };
        // The selected position indexes straight into OptionCodes.getCodes(2), so it must be a
        // valid index into that array. The code found there is what gets stored, not the position
        // itself.
        passengerSpinnerListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                BookingFormBinding self = BookingFormBinding.this;
                Spinner spinner = self.passengerSpinner;
                int pos = spinner.getSelectedItemPosition();
                AddressFormState viewModel = self.viewModel;
                if ((viewModel != null ? 1 : 0) != 0) {
                    EditTripModel trip = viewModel.formState;
                    if (trip != null) {
                        int value = OptionCodes.getCodes(2)[pos];
                        trip.companionsOption = value;
                    }
                }
            }
        };
        // Clearing the tags that mapBindings read keeps the layout's binding markers off these
        // views once they are mapped.
        callGroup.setTag(null);
        destinationGroup.setTag(null);
        sourceGroup.setTag(null);
        sourceListGroup.setTag(null);
        destinationListGroup.setTag(null);
        swapButton.setTag(null);
        // Each included binding is attached as a contained binding, so it follows this binding's
        // lifecycle; the null checks skip any include that did not inflate.
        ViewDataBinding callItemBinding = callItem;
        if (callItemBinding != null) {
            setContainedBinding(callItemBinding);
        }
        ViewDataBinding commentItemBinding = commentItem;
        if (commentItemBinding != null) {
            setContainedBinding(commentItemBinding);
        }
        ViewDataBinding dateItemBinding = dateItem;
        if (dateItemBinding != null) {
            setContainedBinding(dateItemBinding);
        }
        ViewDataBinding destinationItemBinding = destinationItem;
        if (destinationItemBinding != null) {
            setContainedBinding(destinationItemBinding);
        }
        ViewDataBinding luggageItemBinding = luggageItem;
        if (luggageItemBinding != null) {
            setContainedBinding(luggageItemBinding);
        }
        ViewDataBinding passengersItemBinding = passengersItem;
        if (passengersItemBinding != null) {
            setContainedBinding(passengersItemBinding);
        }
        ViewDataBinding sourceSettingsBinding = sourceSettings;
        if (sourceSettingsBinding != null) {
            setContainedBinding(sourceSettingsBinding);
        }
        // Views taken from the array here are kept as fields or used only for clearing their tags.
        NestedScrollView nestedScrollView = (NestedScrollView) bindings[0];
        nestedScrollView.setTag(null);
        frameLayout = (FrameLayout) bindings[1];
        frameLayout.setTag(null);
        sourceInput = (TextInputEditText) bindings[18];
        sourceInput.setTag(null);
        destinationInput = (TextInputEditText) bindings[19];
        destinationInput.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[2];
        constraintLayout.setTag(null);
        fromSpinner.setTag(null);
        toSpinner.setTag(null);
        checkbox.setTag(null);
        passengerSpinner.setTag(null);
        clearDateView.setTag(null);
        clearFromView.setTag(null);
        sourceRefreshView.setTag(null);
        sourceAddressView.setTag(null);
        sourceLabelView.setTag(null);
        dateView.setTag(null);
        destinationView.setTag(null);
        destinationAddressView.setTag(null);
        destinationLabelView.setTag(null);
        // Tagging the root lets this binding be looked up again from its root view.
        root.setTag(R.id.dataBinding, this);
        // Id mapping used by onClick: 1 sends submitEvents, 2 and 3 send errorEvents, 4 swaps the
        // addresses, 5 sends dateChangedEvents, 6 sends addressChangedEvents and 7 sends
        // timeChangedEvents.
        clearToListener = new ClickListener(this, 6);
        openPickerListener = new ClickListener(this, 1);
        clearDateListener = new ClickListener(this, 7);
        sourceRefreshListener = new ClickListener(this, 2);
        destinationRefreshListener = new ClickListener(this, 3);
        clearFromListener = new ClickListener(this, 5);
        swapAddressesListener = new ClickListener(this, 4);
        // Runs last, so the first executeBindings sees every field above already built and
        // performs the full-pass setup.
        invalidateAll();
    }

    /**
     * Only a change to the whole object (id 0) is recorded, as bit 0x10; any other property id
     * returns false so the caller knows nothing changed.
     */
    public final boolean onChangeOptionsState(int mask) {
        if (mask == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Turns a viewModel property id into the dirty bit for the one value that depends on it. Id 0,
     * meaning the whole object, sets 0x40, the same bit setViewModel uses, and every
     * viewModel-driven mask in executeBindings includes it. For example, id 41 sets 0x200, which
     * matches the 0x40000240 test that rebuilds sourcePlaceholder. Unknown ids return false.
     */
    public final boolean onChangeBookingState(int mask) {
        if (mask == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        } else if (mask == 41) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
                return true;
            }
        } else if (mask == 45) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
                return true;
            }
        } else if (mask == 39) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
                return true;
            }
        } else if (mask == 43) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
                return true;
            }
        } else if (mask == 40) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
                return true;
            }
        } else if (mask == 142) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
                return true;
            }
        } else if (mask == 146) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
                return true;
            }
        } else if (mask == 140) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
                return true;
            }
        } else if (mask == 144) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
                return true;
            }
        } else if (mask == 141) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
                return true;
            }
        } else if (mask == 135) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
                return true;
            }
        } else if (mask == 151) {
            synchronized (this) {
                mDirtyFlags |= 0x100000L;
                return true;
            }
        } else if (mask == 153) {
            synchronized (this) {
                mDirtyFlags |= 0x200000L;
                return true;
            }
        } else if (mask == 19) {
            synchronized (this) {
                mDirtyFlags |= 0x400000L;
                return true;
            }
        } else if (mask == 108) {
            synchronized (this) {
                mDirtyFlags |= 0x800000L;
                return true;
            }
        } else if (mask == 92) {
            synchronized (this) {
                mDirtyFlags |= 0x1000000L;
                return true;
            }
        } else if (mask == 17) {
            synchronized (this) {
                mDirtyFlags |= 0x2000000L;
                return true;
            }
        } else if (mask == 44) {
            synchronized (this) {
                mDirtyFlags |= 0x4000000L;
                return true;
            }
        } else if (mask == 145) {
            synchronized (this) {
                mDirtyFlags |= 0x8000000L;
                return true;
            }
        } else if (mask == 42) {
            synchronized (this) {
                mDirtyFlags |= 0x10000000L;
                return true;
            }
        } else if (mask == 143) {
            synchronized (this) {
                mDirtyFlags |= 0x20000000L;
                return true;
            }
        }
        return false;
    }

    /**
     * A whole-object change of the registered sourceState sets 0x80, which is part of the
     * 0x400000C0 mask that rebinds sourceSettings.
     */
    public final boolean onChangeSelectedState(int mask) {
        if (mask == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the id stored in each ClickListener. count stays 0, so each ternary is just a
     * null check on viewModel, and every case does nothing when viewModel is null.
     */
    @Override
    public final void onClick(int sourceId) {
        int count = 0;
        AddressFormState viewModel;
        switch (sourceId) {
            case 1: {
                viewModel = this.viewModel;
                if ((viewModel != null ? 1 : count) != 0) {
                    viewModel.submitEvents.i(null);
                }
                return;
            }
            // Cases 2 and 3 both send the current addressSide, so the value sent depends on the
            // form's side and not on which of the two views was clicked.
            case 2: {
                viewModel = this.viewModel;
                if ((viewModel != null ? 1 : count) != 0) {
                    viewModel.errorEvents.i(viewModel.addressSide);
                }
                return;
            }
            case 3: {
                viewModel = this.viewModel;
                if ((viewModel != null ? 1 : count) != 0) {
                    viewModel.errorEvents.i(viewModel.addressSide);
                }
                return;
            }
            // Swap refuses to run while isLocked. It exchanges the two addresses, flips
            // addressSide and notifies a full change. When the selection is complete it copies the
            // new pair into destinationState. Last, it toggles swappedAddresses so the spinner
            // listeners read from the exchanged lists.
            case 4: {
                viewModel = this.viewModel;
                if ((viewModel != null ? 1 : count) != 0 && !viewModel.isLocked) {
                    EditTripModel trip = viewModel.formState;
                    if (trip != null) {
                        AddressModel address = trip.sourceAddress;
                        trip.sourceAddress = trip.destinationAddress;
                        trip.destinationAddress = address;
                        RoutePoint current = viewModel.addressSide;
                        // DESTINATION becomes SOURCE; any other value, including SOURCE, becomes
                        // DESTINATION.
                        viewModel.addressSide = current == RoutePoint.DESTINATION ? RoutePoint.SOURCE : RoutePoint.DESTINATION;
                        viewModel.notifyChange();
                        if (viewModel.isAddressSelectionComplete()) {
                            EditTripModel currentTrip = viewModel.formState;
                            // Reads formState again after notifyChange rather than reusing trip,
                            // with null guards for a missing form state.
                            AddressModel source = currentTrip != null ? currentTrip.sourceAddress : null;
                            AddressModel destination = currentTrip != null ? currentTrip.destinationAddress : null;
                            AddressItemState state = viewModel.destinationState;
                            state.firstAddress = source;
                            state.secondAddress = destination;
                            state.notifyChange();
                        }
                        // XOR with true flips the flag, so two swaps restore the original list
                        // mapping.
                        trip.swappedAddresses ^= true;
                    }
                }
                return;
            }
            case 5: {
                viewModel = this.viewModel;
                if ((viewModel != null ? 1 : count) != 0) {
                    viewModel.dateChangedEvents.i(null);
                }
                return;
            }
            case 6: {
                viewModel = this.viewModel;
                if ((viewModel != null ? 1 : count) != 0) {
                    viewModel.addressChangedEvents.i(null);
                }
                return;
            }
            case 7: {
                viewModel = this.viewModel;
                if ((viewModel != null ? 1 : count) != 0) {
                    viewModel.timeChangedEvents.i(null);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Takes a snapshot of the flags and clears them inside the lock, so a change that arrives
     * during this pass sets fresh bits and triggers another pass instead of being lost. Values are
     * first computed into locals for the set bits, then pushed into views under the same masks.
     */
    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AddressFormState viewModel = this.viewModel;
        SourceAddressState sourceAddressState = null;
        String destinationText = null;
        String phoneNumber = null;
        String commentText = null;
        List<AddressModel> destinationAddresses = null;
        boolean sourceRefreshVisible = false;
        int passengerPosition = 0;
        boolean sourceListVisible = false;
        boolean sourceVisible = false;
        boolean swapVisible = false;
        boolean destinationVisible = false;
        boolean destinationItemVisible = false;
        String destinationAddressActual = null;
        int spinnerPosition = 0;
        String dateActual = null;
        String dateText = null;
        List<AddressModel> sourceAddresses = null;
        String sourceAddressActual = null;
        boolean destinationListVisible = false;
        boolean requestCall = false;
        int spinnerPosition2 = 0;
        String sourcePlaceholder = null;
        // 0x7FFFFEC0 is the union of every viewModel-related bit tested below. A pass triggered
        // only by the included bindings' bits (0x1 to 0x20, 0x100) skips all computation.
        if ((dirty & 0x7FFFFEC0L) != 0L) {
            EditTripModel trip;
            AddressModel address;
            Calendar date;
            int option;
            // Each mask is one property bit OR 0x40 (viewModel replaced or wholly changed) OR
            // 0x40000000 (full pass). Each value is therefore recomputed for its own property, a
            // new model or invalidateAll.
            if ((dirty & 0x40020040L) != 0L && viewModel != null) {
                sourceAddresses = viewModel.getSourceAddresses();
            }
            if ((dirty & 0x41000040L) != 0L && viewModel != null && (trip = viewModel.formState) != null) {
                phoneNumber = trip.phoneNumber;
            }
            // The refresh view shows only when the source or any address can be picked and the
            // form is currently on the SOURCE side.
            sourceRefreshVisible = (dirty & 0x40000440L) != 0L && viewModel != null
                    && (viewModel.canPickSource() || viewModel.canPickAddress())
                    && viewModel.addressSide == RoutePoint.SOURCE;
            if ((dirty & 0x40000840L) != 0L && viewModel != null && (trip = viewModel.formState) != null
                    && (address = trip.sourceAddress) != null) {
                sourceAddressActual = androidx.activity.q_2.f(address, viewModel.resourceProvider);
            }
            // A null formState or null comment both become an empty string, so destinationInput is
            // never handed null from this branch.
            if ((dirty & 0x42000040L) != 0L && viewModel != null) {
                trip = viewModel.formState;
                if (trip != null) {
                    commentText = trip.commentForTheDriver;
                    if (commentText == null) {
                        commentText = "";
                    }
                } else {
                    commentText = "";
                }
            }
            // A companionsOption of 0 leaves the passenger spinner at position 0; any other code
            // is turned into its index by OptionCodes.getIndex.
            if ((dirty & 0x40400040L) != 0L && viewModel != null && (trip = viewModel.formState) != null
                    && (option = trip.companionsOption) != 0) {
                passengerPosition = OptionCodes.getIndex(option);
            }
            if ((dirty & 0x40001040L) != 0L && viewModel != null) {
                destinationAddresses = viewModel.getDestinationAddresses();
            }
            // The source list shows when more than one source address exists or picking is
            // allowed. For example, a single address with canPickSource false hides it.
            sourceListVisible = (dirty & 0x48000040L) != 0L && viewModel != null
                    && (viewModel.getSourceAddresses().size() > 1 || viewModel.canPickSource());
            destinationListVisible = (dirty & 0x44000040L) != 0L && viewModel != null
                    && (viewModel.getDestinationAddresses().size() > 1 || viewModel.canPickDestination());
            swapVisible = (dirty & 0x40080040L) != 0L && viewModel != null && !viewModel.isLocked;
            destinationVisible = (dirty & 0x40008040L) != 0L && viewModel != null
                    && (viewModel.canPickDestination() || viewModel.canPickAddress())
                    && viewModel.addressSide == RoutePoint.DESTINATION;
            // With no tripDate, dateActual stays null and that null is what dateView receives.
            if ((dirty & 0x40200040L) != 0L && viewModel != null && (trip = viewModel.formState) != null
                    && (date = trip.tripDate) != null) {
                dateActual = ViewModelScope.formatDate(date);
            }
            // Falls back to the hint string when formState is null, when there is no destination,
            // or when the formatted text is null. Every path calls getString, so resourceProvider
            // must be non-null whenever a viewModel is set.
            if ((dirty & 0x40004040L) != 0L && viewModel != null) {
                trip = viewModel.formState;
                ResourceProvider resourceProvider = viewModel.resourceProvider;
                if (trip != null) {
                    AddressModel destinationAddress = trip.destinationAddress;
                    if (destinationAddress != null) {
                        destinationText = androidx.activity.q_2.u(destinationAddress, resourceProvider);
                        if (destinationText == null) {
                            destinationText = resourceProvider.getString(R.string.tv_book_hint_address);
                        }
                    } else {
                        destinationText = resourceProvider.getString(R.string.tv_book_hint_address);
                    }
                } else {
                    destinationText = resourceProvider.getString(R.string.tv_book_hint_address);
                }
            }
            // The destination group shows when addresses can be picked on the DESTINATION side,
            // when exactly one destination exists, or when the selection is complete.
            destinationItemVisible = (dirty & 0x50000040L) != 0L && viewModel != null
                    && (viewModel.canPickAddress() && viewModel.addressSide == RoutePoint.DESTINATION
                    || (viewModel.getDestinationAddresses().size() == 1 || viewModel.isAddressSelectionComplete()));
            if ((dirty & 0x40010040L) != 0L && viewModel != null && (trip = viewModel.formState) != null
                    && (address = trip.destinationAddress) != null) {
                destinationAddressActual = androidx.activity.q_2.f(address, viewModel.resourceProvider);
            }
            if ((dirty & 0x40800040L) != 0L && viewModel != null && (trip = viewModel.formState) != null) {
                requestCall = trip.requestCall;
            }
            // Looks up trip.destinationAddress in getSourceAddresses(), the same list bound to
            // toSpinner's adapter, and adds one for the leading empty entry. For example, a match
            // at index 0 gives position 1, and no match (-1) gives position 0.
            if ((dirty & 0x40040040L) != 0L && viewModel != null) {
                List<AddressModel> sources = viewModel.getSourceAddresses();
                trip = viewModel.formState;
                spinnerPosition2 = sources.indexOf(trip != null ? trip.destinationAddress : null) + 1;
            }
            if ((dirty & 0x40000240L) != 0L && viewModel != null) {
                trip = viewModel.formState;
                ResourceProvider resourceProvider = viewModel.resourceProvider;
                if (trip != null) {
                    AddressModel sourceAddress = trip.sourceAddress;
                    if (sourceAddress != null) {
                        sourcePlaceholder = androidx.activity.q_2.u(sourceAddress, resourceProvider);
                        if (sourcePlaceholder == null) {
                            sourcePlaceholder = resourceProvider.getString(R.string.tv_book_hint_address);
                        }
                    } else {
                        sourcePlaceholder = resourceProvider.getString(R.string.tv_book_hint_address);
                    }
                } else {
                    sourcePlaceholder = resourceProvider.getString(R.string.tv_book_hint_address);
                }
            }
            // Looks up trip.sourceAddress in getDestinationAddresses(), the list bound to
            // fromSpinner's adapter, so the +1 offset lines up with the from-spinner listener's
            // pos - 1.
            if ((dirty & 0x40002040L) != 0L && viewModel != null) {
                List<AddressModel> destinations = viewModel.getDestinationAddresses();
                trip = viewModel.formState;
                spinnerPosition = destinations.indexOf(trip != null ? trip.sourceAddress : null) + 1;
            }
            if ((dirty & 0x40100040L) != 0L && viewModel != null && (trip = viewModel.formState) != null
                    && (date = trip.tripDate) != null) {
                // The month is abbreviated according to the device's default locale, and a new
                // formatter is built on each pass that needs it.
                dateText = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(date.getTime());
            }
            // Registers the current sourceState at index 7 on each relevant pass, so its changes
            // reach onChangeSelectedState and the registration follows whichever object the
            // viewModel now holds.
            if ((dirty & 0x400000C0L) != 0L) {
                sourceAddressState = viewModel != null ? viewModel.sourceState : null;
                updateRegistration(7, sourceAddressState);
            }
            // The source group shows when addresses can be picked on the SOURCE side, when exactly
            // one source exists, or when the selection is complete.
            sourceVisible = (dirty & 0x60000040L) != 0L && viewModel != null
                    && (viewModel.canPickAddress() && viewModel.addressSide == RoutePoint.SOURCE
                    || viewModel.getSourceAddresses().size() == 1 || viewModel.isAddressSelectionComplete());
        }
        // Apply phase: each block re-tests the same mask used to compute its value, so views are
        // touched only when their inputs changed.
        if ((dirty & 0x40800040L) != 0L) {
            BindingAdaptersKt.setVisibleOrGone(callGroup, requestCall);
            s0.b_2.a(checkbox, requestCall);
        }
        if ((dirty & 0x50000040L) != 0L) {
            BindingAdaptersKt.setVisibleOrGone(destinationGroup, destinationItemVisible);
        }
        if ((dirty & 0x60000040L) != 0L) {
            BindingAdaptersKt.setVisibleOrGone(sourceGroup, sourceVisible);
        }
        if ((dirty & 0x48000040L) != 0L) {
            BindingAdaptersKt.setVisibleOrGone(sourceListGroup, sourceListVisible);
        }
        if ((dirty & 0x44000040L) != 0L) {
            BindingAdaptersKt.setVisibleOrGone(destinationListGroup, destinationListVisible);
        }
        // One-time wiring on a full pass: icons, labels, click handlers and inverse listeners. The
        // click pairings are clearDateView to id 6, clearFromView to 5, dateView to 7,
        // sourceRefreshView to 2, destinationView to 3, frameLayout to 1 and swapButton to 4.
        if ((dirty & 0x40000000L) != 0L) {
            BindingAdaptersKt.bindDebouncedClick(swapButton, swapAddressesListener);
            callItem.setIcon(f.a_2.b(mRoot.getContext(), R.drawable.ic_phone));
            callItem.setLabel(mRoot.getResources().getString(R.string.book_call_header));
            commentItem.setIcon(f.a_2.b(mRoot.getContext(), R.drawable.ic_comment));
            commentItem.setLabel(mRoot.getResources().getString(R.string.book_comment_header));
            dateItem.setIcon(f.a_2.b(mRoot.getContext(), R.drawable.ic_calendar));
            dateItem.setLabel(mRoot.getResources().getString(R.string.book_date_header));
            destinationItem.setIcon(f.a_2.b(mRoot.getContext(), R.drawable.ic_route));
            destinationItem.setLabel(mRoot.getResources().getString(R.string.book_destination_header));
            luggageItem.setIcon(f.a_2.b(mRoot.getContext(), R.drawable.ic_suitcase));
            luggageItem.setLabel(mRoot.getResources().getString(R.string.book_luggage_header));
            passengersItem.setIcon(f.a_2.b(mRoot.getContext(), R.drawable.ic_passenger));
            passengersItem.setLabel(mRoot.getResources().getString(R.string.book_passengers_header));
            BindingAdaptersKt.bindDebouncedClick(frameLayout, openPickerListener);
            // Attaches the inverse listeners built in the constructor, so user edits flow back
            // into formState from here on.
            s0.e_2.c(sourceInput, sourceTextListener);
            s0.e_2.c(destinationInput, destinationTextListener);
            BindingAdaptersKt.bindSelectionListener(fromSpinner, fromSpinnerListener);
            BindingAdaptersKt.bindSelectionListener(toSpinner, toSpinnerListener);
            s0.b_2.b(checkbox, checkboxListener);
            BindingAdaptersKt.bindSelectionListener(passengerSpinner, passengerSpinnerListener);
            BindingAdaptersKt.bindDebouncedClick(clearDateView, clearToListener);
            BindingAdaptersKt.bindDebouncedClick(clearFromView, clearFromListener);
            BindingAdaptersKt.bindDebouncedClick(sourceRefreshView, sourceRefreshListener);
            BindingAdaptersKt.bindDebouncedClick(dateView, clearDateListener);
            BindingAdaptersKt.bindDebouncedClick(destinationView, destinationRefreshListener);
        }
        if ((dirty & 0x40080040L) != 0L) {
            BindingAdaptersKt.setVisibleOrGone(swapButton, swapVisible);
        }
        if ((dirty & 0x400000C0L) != 0L) {
            sourceSettings.setSettings(sourceAddressState);
        }
        if ((dirty & 0x41000040L) != 0L) {
            s0.e_2.b(sourceInput, phoneNumber);
        }
        if ((dirty & 0x42000040L) != 0L) {
            s0.e_2.b(destinationInput, commentText);
        }
        // fromSpinner gets the destination list and toSpinner the source list. Each adapter is set
        // before its selection, so the selected position refers to the new items.
        if ((dirty & 0x40001040L) != 0L) {
            BindingAdaptersKt.bindSpinnerAdapter(fromSpinner, destinationAddresses);
        }
        if ((dirty & 0x40002040L) != 0L) {
            BindingAdaptersKt.setSelectedPosition(fromSpinner, spinnerPosition);
        }
        if ((dirty & 0x40020040L) != 0L) {
            BindingAdaptersKt.bindSpinnerAdapter(toSpinner, sourceAddresses);
        }
        if ((dirty & 0x40040040L) != 0L) {
            BindingAdaptersKt.setSelectedPosition(toSpinner, spinnerPosition2);
        }
        if ((dirty & 0x40400040L) != 0L) {
            BindingAdaptersKt.setSelectedPosition(passengerSpinner, passengerPosition);
        }
        if ((dirty & 0x40100040L) != 0L) {
            // clearFromView shows the formatted dateText, while dateView below gets dateActual
            // from ViewModelScope.formatDate.
            s0.e_2.b(clearFromView, dateText);
        }
        if ((dirty & 0x40000240L) != 0L) {
            s0.e_2.b(sourceRefreshView, sourcePlaceholder);
            s0.e_2.b(sourceLabelView, sourcePlaceholder);
        }
        if ((dirty & 0x40000440L) != 0L) {
            BindingAdaptersKt.setVisibleOrGone(sourceRefreshView, sourceRefreshVisible);
        }
        if ((dirty & 0x40000840L) != 0L) {
            s0.e_2.b(sourceAddressView, sourceAddressActual);
        }
        if ((dirty & 0x40200040L) != 0L) {
            s0.e_2.b(dateView, dateActual);
        }
        if ((dirty & 0x40004040L) != 0L) {
            s0.e_2.b(destinationView, destinationText);
            s0.e_2.b(destinationLabelView, destinationText);
        }
        if ((dirty & 0x40008040L) != 0L) {
            BindingAdaptersKt.setVisibleOrGone(destinationView, destinationVisible);
        }
        if ((dirty & 0x40010040L) != 0L) {
            s0.e_2.b(destinationAddressView, destinationAddressActual);
        }
        // Runs on every pass whatever the dirty bits are, after this binding's own values have
        // been pushed.
        destinationItem.i();
        dateItem.i();
        passengersItem.i();
        luggageItem.i();
        sourceSettings.i();
        callItem.i();
        commentItem.i();
    }

    /**
     * Reports pending work when this binding has dirty bits or any included binding does. Only the
     * read of its own flags is done under the lock.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (destinationItem.hasPendingBindings()) {
            return true;
        }
        if (dateItem.hasPendingBindings()) {
            return true;
        }
        if (passengersItem.hasPendingBindings()) {
            return true;
        }
        if (luggageItem.hasPendingBindings()) {
            return true;
        }
        if (sourceSettings.hasPendingBindings()) {
            return true;
        }
        if (callItem.hasPendingBindings()) {
            return true;
        }
        if (commentItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Overwrites rather than ORs the flags with 0x40000000. Every apply mask contains that bit, so
     * the next pass recomputes and re-applies all values, including the one-time wiring. It then
     * invalidates each included binding and schedules a rebind.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40000000L;
        }
        destinationItem.invalidateAll();
        dateItem.invalidateAll();
        passengersItem.invalidateAll();
        luggageItem.invalidateAll();
        sourceSettings.invalidateAll();
        callItem.invalidateAll();
        commentItem.invalidateAll();
        requestRebind();
    }

    /**
     * Routes a change from registration slot index to the matching handler. Slot 6 is the
     * viewModel registered by setViewModel and slot 7 is the sourceState registered in
     * executeBindings. Slot 0 is handled inline by setting 0x1 for a whole-object change, and an
     * unknown slot returns false.
     */
    @Override
    public final boolean q(int index, int sourceId, Object field) {
        switch (index) {
            case 0: {
                SettingBinding settingBinding = (SettingBinding) field;
                boolean changed = false;
                if (sourceId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1: {
                ImageTextBinding binding = (ImageTextBinding) field;
                return onChangeLiveDataOne(sourceId);
            }
            case 2: {
                ImageTextBinding binding = (ImageTextBinding) field;
                return onChangeLiveDataTwo(sourceId);
            }
            case 3: {
                ImageTextBinding binding = (ImageTextBinding) field;
                return onChangeLiveDataThree(sourceId);
            }
            case 4: {
                ImageTextBinding binding = (ImageTextBinding) field;
                return onChangeOptionsState(sourceId);
            }
            case 5: {
                ImageTextBinding binding = (ImageTextBinding) field;
                return onChangeSpinnerState(sourceId);
            }
            case 6: {
                AddressFormState state = (AddressFormState) field;
                return onChangeBookingState(sourceId);
            }
            case 7: {
                SourceAddressState sourceAddressState = (SourceAddressState) field;
                return onChangeSelectedState(sourceId);
            }
            case 8: {
                ImageTextBinding binding = (ImageTextBinding) field;
                return onChangeLiveDataFour(sourceId);
            }
            default:
                return false;
        }
    }

    /**
     * Registers the new model at slot 6 before storing it, then marks 0x40 so every
     * viewModel-driven value is recomputed. It notifies property 157 and requests a rebind.
     */
    @Override
    public final void setViewModel(AddressFormState state) {
        updateRegistration(6, state);
        viewModel = state;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(157);
        requestRebind();
    }

    /**
     * A whole-object change (id 0) sets 0x20; other ids are ignored.
     */
    public final boolean onChangeSpinnerState(int bindingFlag) {
        if (bindingFlag == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * A whole-object change sets 0x2; other property ids return false.
     */
    public final boolean onChangeLiveDataOne(int bindingFlag) {
        if (bindingFlag == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * A whole-object change sets 0x4; other property ids return false.
     */
    public final boolean onChangeLiveDataTwo(int bindingFlag) {
        if (bindingFlag == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * A whole-object change sets 0x8; other property ids return false.
     */
    public final boolean onChangeLiveDataThree(int bindingFlag) {
        if (bindingFlag == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * A whole-object change sets 0x100; other property ids return false.
     */
    public final boolean onChangeLiveDataFour(int bindingFlag) {
        if (bindingFlag == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }
}
