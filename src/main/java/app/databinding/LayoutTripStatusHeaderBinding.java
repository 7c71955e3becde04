/*
 * Binds a trip status header to a TripResourceModel that is observed at local field 0.
 * setHeaderViewModel and change notifications from that model set dirty bit 0x1, and invalidateAll
 * sets 0x2. executeBindings reads the model's item to fill the plate text and to decide whether
 * the rate button shows. A click on the rate button goes through rateClickListener back to
 * onClick, which hands the current item to the model's selection listener.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.callback.ClickListener;
import app.model.trip.OverviewTripModel;
import app.trips.TripResourceModel;
import app.trips2.TripSelectionListener;
import app.ui.BindingAdaptersKt;
import nl.paxx.zcnvervoer.R;

/**
 * Binds layout_trip_status_header: observes the header's resource model at local field 0 and shows
 * the trip's licence plate and, where the trip may be rated, the rate button.
 */
public final class LayoutTripStatusHeaderBinding extends TripStatusHeaderBinding implements ClickListener.ClickHandler {
    /** The rate button: shown for a finished, unrated trip whose row has a selection listener. */
    public final View rateButton;
    /** The vehicle's licence plate: shown once the trip has one. */
    public final android.widget.TextView plateText;
    /**
     * onClick ignores the source id, so the 1 here only labels the rate button.
     */
    public final ClickListener rateClickListener = new ClickListener(this, 1);
    public long mDirtyFlags = -1L;

    public LayoutTripStatusHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // Maps three slots: root, rate button and plate text, with no views located only by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private LayoutTripStatusHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent);
        ((View) bindings[0]).setTag(null);
        this.rateButton = (View) bindings[1];
        this.rateButton.setTag(null);
        this.plateText = (android.widget.TextView) bindings[2];
        this.plateText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setHeaderViewModel(TripResourceModel headerViewModel) {
        // Registering before storing means the new model's changes set bit 0x1, and the previous
        // model is no longer observed.
        updateRegistration(0, headerViewModel);
        this.headerViewModel = headerViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field id 0 from the header model marks it dirty; other property ids on that model
        // are ignored.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TripResourceModel model = headerViewModel;
        OverviewTripModel item = model != null ? model.getItem() : null;
        // For example, a trip with travelStatus 3, no rate and a listener shows the button; any
        // rate, a null listener or another status hides it.
        boolean rateVisible = model != null && model.getListener() != null && item != null && item.getRate() == null
                && item.tripStatusInfo.travelStatus == 3;
        // The debounced click handler is attached only on a full rebind, not again on every model
        // change.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdaptersKt.bindDebouncedClick(this.rateButton, rateClickListener);
        }
        // Visibility is recomputed on every pass, whatever the dirty bits are.
        BindingAdaptersKt.setVisibleOrGone(this.rateButton, rateVisible);
        String plate = item != null ? item.tripStatusInfo.getTaxiLicensePlate() : null;
        // A non-null plate implies a non-null item and therefore a non-null model, so model is
        // never dereferenced while null here.
        this.plateText.setText(plate != null ? model.getResourceProvider().getFormattedString(R.string.license_plate, plate) : null);
        // With no plate, the text is cleared and the view is removed from layout.
        BindingAdaptersKt.setVisibleOrGone(this.plateText, plate != null);
    }

    @Override
    public void onClick(int sourceId) {
        TripResourceModel model = headerViewModel;
        TripSelectionListener listener = model != null ? model.getListener() : null;
        OverviewTripModel item = model != null ? model.getItem() : null;
        // The model is read when the click happens, so the current model is used; with no listener
        // or no item, the click does nothing.
        if (listener != null && item != null) {
            listener.onTripSelected(item);
        }
    }
}
