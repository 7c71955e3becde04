/*
 * Binds a trip-details view model to a layout with a status title, two buttons and an included
 * address layout. Changes reach the binding through q, which turns each notice into a bit in
 * mDirtyFlags. requestRebind later runs executeBindings, which takes and clears those bits and
 * recomputes only the views whose mask they hit. Bit 0x80 means a full refresh: it is in every
 * mask, and it alone triggers the click setup that routes button taps back into onClick. The
 * included layout gets the address state as its own view model and is flushed at the end of every
 * pass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.symelix.achmea.business.domain.user.AddressModel;

import app.address.AddressItemState;
import callback.ClickListener;
import app.model.trip.OverviewTripModel;
import app.model.trip.TripStatusInfoModel;
import nl.paxx.zcnvervoer.R;
import app.storage.TripWaitingPeriodStore;
import app.map.tasks.TripDetailsViewModel;
import app.ui.BindingAdaptersKt;
import util.OptionCodes;

import java.util.Date;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class LayoutFromToBindingImpl extends MessageBinding implements ClickListener.ClickHandler {

    /**
     * Five binding slots; slot 4 is filled by the included layout_from_to_addresses, which sits
     * inside the root view at slot 0.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);

    static {
        sIncludes.setIncludes(0, new String[]{"layout_from_to_addresses"}, new int[]{4}, new int[]{R.layout.layout_from_to_addresses});
    }

    /**
     * Starts with every bit set, and invalidateAll in the constructor then replaces it with 0x80.
     * Bit meanings: 0x1 address state changed, 0x2 view model replaced or changed as a whole,
     * 0x4/0x8/0x10/0x20/0x40 view-model property ids 125, 126, 127, 59 and 22, 0x80 full refresh.
     */
    public long mDirtyFlags = -1L;

    public final LayoutFromToAddressesBinding includedLayout;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;

    /**
     * Tap handlers for the two buttons; the number given to each is the sourceId that onClick
     * receives, 1 for the primary button and 2 for the secondary, as wired in executeBindings.
     */
    public final ClickListener mCallback2;
    public final ClickListener mCallback1;

    public LayoutFromToBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, null));
    }

    /**
     * bindings holds the views found by mapBindings: slot 0 the root layout, 1 the title, 2 and 3
     * the buttons, 4 the included binding.
     */
    private LayoutFromToBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (com.google.android.material.textview.MaterialTextView) bindings[1]
        );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.includedLayout = (LayoutFromToAddressesBinding) bindings[4];
        // link the included layout to this binding
        if (this.includedLayout != null) {
            this.includedLayout.C = this;
        }
        this.primaryButton = (com.google.android.material.button.MaterialButton) bindings[2];
        // The tags used to locate the views are cleared once the views have been captured.
        this.primaryButton.setTag(null);
        this.secondaryButton = (com.google.android.material.button.MaterialButton) bindings[3];
        this.secondaryButton.setTag(null);
        this.title.setTag(null);
        // Storing this binding on the root under R.id.dataBinding lets it be looked up from the
        // view later.
        root.setTag(R.id.dataBinding, this);
        mCallback2 = new ClickListener(this, 2);
        mCallback1 = new ClickListener(this, 1);
        // Must run last: it marks a full refresh, and only a full refresh attaches the click
        // listeners created just above.
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId) {
        // Both cases do nothing when there is no view model or no trip.
        switch (sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel
                TripDetailsViewModel viewModel = mViewModel;
                // viewModel.trip
                OverviewTripModel viewModelTrip = null;
                // viewModel != null
                boolean viewModelNullable = false;
                // viewModel.trip.tripId
                java.lang.String viewModelTripTripId = null;
                // viewModel.trip != null
                boolean viewModelTripNullable = false;

                viewModelNullable = (viewModel) != (null);
                if (viewModelNullable) {


                    viewModelTrip = viewModel.trip;

                    viewModelTripNullable = (viewModelTrip) != (null);
                    if (viewModelTripNullable) {


                        viewModelTripTripId = viewModelTrip.tripId;

                        // The trip id is passed on without a null check, unlike case 1; startTime
                        // is passed as it is and may be null.
                        viewModel.tripActions.onDelayDateSelected(viewModelTrip.startTime, viewModelTripTripId);
                    }
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                TripDetailsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelNullable = false;
                // viewModel.trip
                OverviewTripModel viewModelTrip = null;
                // viewModel.trip.tripId
                java.lang.String viewModelTripTripId = null;
                // viewModel.trip != null
                boolean viewModelTripNullable = false;

                viewModelNullable = (viewModel) != (null);
                if (viewModelNullable) {


                    viewModelTrip = viewModel.trip;

                    viewModelTripNullable = (viewModelTrip) != (null);
                    if (viewModelTripNullable) {


                        viewModelTripTripId = viewModelTrip.tripId;

                        // Unlike case 2, a missing trip id stops the call here.
                        if (viewModelTripTripId != null) {
                            viewModel.tripActions.onNoteChanged(viewModelTripTripId);
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags instead of adding to them: pending partial bits can be dropped
            // because 0x80 recomputes every view anyway.
            mDirtyFlags = 0x80L;
        }
        // The included layout is invalidated too, so a full refresh of this screen also reaches
        // its address fields.
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here because executeBindings
        // flushes it.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(TripDetailsViewModel InViewModel) {
        // Registers the view model under local id 1, so its later change notices arrive in q with
        // localFieldId 1; a new view model takes over the registration from the old one.
        updateRegistration(1, InViewModel);
        this.mViewModel = InViewModel;
        synchronized (this) {
            // Bit 0x2 is in every view-model mask, so a new view model recomputes every value
            // derived from it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object object) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onChangeViewModel(fieldId);
        }
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Maps each property id the view model reports to one dirty bit. For example, fieldId 126 sets
     * 0x8, which only the title-colour mask 0x8a includes, so only the colour is recomputed.
     * Unknown ids return false and set no bit.
     */
    public final boolean onChangeViewModel(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 125) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 126) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 127) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 59) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 22) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared in one locked step, so a change that arrives during the
        // pass sets new bits and gets its own pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        TripDetailsViewModel viewModel = mViewModel;
        // viewModel.addressState
        AddressItemState viewModelAddressState = null;
        String viewModelTripStatusText;
        int viewModelTripStatusColor;
        boolean viewModelTripStatusVisible;
        boolean viewModelCanRequestDelay;
        boolean viewModelDelayRequested;

        // When no bit is set, every value takes its default in the else branch below.
        if ((dirtyFlags & 0xffL) != 0) {
            if ((dirtyFlags & 0xa2L) != 0 && viewModel != null) {
                // read viewModel.delayRequested
                viewModelDelayRequested = viewModel.delayRequested;
            } else {
                viewModelDelayRequested = false;
            }
            if ((dirtyFlags & 0x86L) != 0 && viewModel != null) {
                OverviewTripModel trip = viewModel.trip;
                TripStatusInfoModel tripStatus;
                int travelStatus;
                if (trip != null && (tripStatus = trip.tripStatusInfo) != null) {
                    travelStatus = tripStatus.travelStatus;
                } else {
                    travelStatus = 0;
                }
                int statusMapping;
                // Travel status 0 (no trip or no status info) never indexes the table and maps to
                // -1. That picks the unknown text, as does any table value other than 1 or 2.
                if (travelStatus == 0) {
                    statusMapping = -1;
                } else {
                    statusMapping = TripDetailsViewModel.WhenMappings.$EnumSwitchMapping$0[OptionCodes.ordinal(travelStatus)];
                }
                int textRes = statusMapping != 1
                        ? statusMapping != 2 ? R.string.travel_status_unknown
                        : R.string.you_are_heading
                        : R.string.your_driver_is_on_its_way;
                viewModelTripStatusText = viewModel.resources.getString(textRes);
            } else {
                viewModelTripStatusText = null;
            }
            if ((dirtyFlags & 0x83L) != 0) {
                if (viewModel != null) {
                    // read viewModel.addressState
                    viewModelAddressState = viewModel.addressState;
                } else {
                    viewModelAddressState = null;
                }
                // Re-registers under local id 0 so changes on the current address state reach q;
                // with a null state, no address state is observed any longer.
                updateRegistration(0, viewModelAddressState);
            }
            if ((dirtyFlags & 0x8aL) != 0 && viewModel != null) {
                OverviewTripModel trip = viewModel.trip;
                TripStatusInfoModel tripStatus;
                int travelStatus;
                if (trip != null && (tripStatus = trip.tripStatusInfo) != null) {
                    travelStatus = tripStatus.travelStatus;
                } else {
                    travelStatus = 0;
                }
                int statusMapping = travelStatus != 0
                        ? TripDetailsViewModel.WhenMappings.$EnumSwitchMapping$0[OptionCodes.ordinal(travelStatus)]
                        : -1;
                int colorRes = statusMapping != 1
                        ? statusMapping != 2 ? R.color.travel_status_unknown
                        : R.color.travel_status_heading
                        : R.color.travel_status_driver_on;
                viewModelTripStatusColor = viewModel.resources.getColor(colorRes);
            } else {
                viewModelTripStatusColor = 0;
            }
            // the status text is shown for every status except empty and completed
            OverviewTripModel statusTrip;
            TripStatusInfoModel visibleStatus;
            int visibleTravelStatus;
            // A null view model, trip or status info also yields false for the title's visibility.
            if ((dirtyFlags & 0x92L) != 0 && viewModel != null && (statusTrip = viewModel.trip) != null
                    && (visibleStatus = statusTrip.tripStatusInfo) != null
                    && (visibleTravelStatus = visibleStatus.travelStatus) != 0 && visibleTravelStatus != 3) {
                viewModelTripStatusVisible = true;
            } else {
                viewModelTripStatusVisible = false;
            }
            if ((dirtyFlags & 0xc2L) != 0 && viewModel != null) {
                OverviewTripModel trip = viewModel.trip;
                AddressModel address;
                int addressType;
                if (trip != null && (address = trip.address) != null) {
                    addressType = address.addressType;
                } else {
                    addressType = 0;
                }
                // The secondary button shows only when all of these hold: address type 2, a start
                // time at least 900000 ms ahead, travel status 1 or 4, and a trip id not found in
                // the stored set. Every other path leaves this false.
                viewModelCanRequestDelay = false;
                if (addressType == 2) {
                    Date startTime;
                    long time;
                    // A missing start time becomes 0, so the difference below is negative and the
                    // option stays hidden. Example: a start 20 minutes ahead gives 1,200,000 ms
                    // and passes, while 10 minutes ahead gives 600,000 ms and fails.
                    if (trip != null && (startTime = trip.startTime) != null) {
                        time = startTime.getTime();
                    } else {
                        time = 0L;
                    }
                    // a delay can be requested up to 15 minutes before the start time
                    if (time - new Date().getTime() >= 900000L) {
                        OverviewTripModel currentTrip = viewModel.trip;
                        TripStatusInfoModel currentStatus;
                        int currentTravelStatus;
                        if (currentTrip != null && (currentStatus = currentTrip.tripStatusInfo) != null) {
                            currentTravelStatus = currentStatus.travelStatus;
                        } else {
                            currentTravelStatus = 0;
                        }
                        if (currentTravelStatus == 1 || currentTravelStatus == 4) {
                            String tripId;
                            boolean contains;
                            if (currentTrip != null && (tripId = currentTrip.tripId) != null) {
                                TripWaitingPeriodStore store = viewModel.tripWaitingPeriodStore;
                                // Reads the string set saved under that key; if the trip id is in
                                // it, the delay option is hidden.
                                Set<String> stringSet = store.preferences.getStringSet(".closedTripsDelayRequestAvailable", wb.q_2.s);
                                contains = (stringSet != null ? wb.m_2.V(stringSet) : wb.o.s).contains(tripId);
                            } else {
                                // A trip with no id counts as contained, so the option stays
                                // hidden.
                                contains = true;
                            }
                            viewModelCanRequestDelay = !contains;
                        }
                    }
                }
            } else {
                viewModelCanRequestDelay = false;
            }
        } else {
            viewModelAddressState = null;
            viewModelTripStatusText = null;
            viewModelCanRequestDelay = false;
            viewModelTripStatusColor = 0;
            viewModelTripStatusVisible = false;
            viewModelDelayRequested = false;
        }
        // The included layout receives the address state only when the state or the view model
        // changed, or on a full refresh.
        if ((dirtyFlags & 0x83L) != 0) {
            this.includedLayout.setViewModel(viewModelAddressState);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            BindingAdaptersKt.setVisibleOrGone(this.primaryButton, viewModelDelayRequested);
        }
        // Click listeners are attached only on a full refresh, and the same ClickListener objects
        // are reused for the lifetime of the binding.
        if ((dirtyFlags & 0x80L) != 0) {
            BindingAdaptersKt.bindDebouncedClick(this.primaryButton, mCallback1);
            BindingAdaptersKt.bindDebouncedClick(this.secondaryButton, mCallback2);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            BindingAdaptersKt.setVisibleOrGone(this.secondaryButton, viewModelCanRequestDelay);
        }
        if ((dirtyFlags & 0x86L) != 0) {
            s0.e_2.b(this.title, viewModelTripStatusText);
        }
        if ((dirtyFlags & 0x8aL) != 0) {
            this.title.setTextColor(viewModelTripStatusColor);
        }
        if ((dirtyFlags & 0x92L) != 0) {
            BindingAdaptersKt.setVisibleOrInvisible(this.title, viewModelTripStatusVisible);
        }
        // Flushes the included layout now, so both layouts show the result of the same pass.
        this.includedLayout.executePendingBindings();
    }
}
