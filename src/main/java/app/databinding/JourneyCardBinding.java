/*
 * Binds a journey card to a DatePickerState. The model's start item goes to the included from-to
 * addresses binding. The start time of its date range, formatted by the model's dateRepresentation
 * with WeekdayDateTimeFormatter, goes to the date text. setJourneyModel and the change notices
 * that q turns into bits of mDirtyFlags mark what is stale, and executeBindings reads and clears
 * those bits under synchronized(this) and redoes only the matching steps. The included binding is
 * invalidated, checked for pending work and executed together with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapters.TextBindingAdapter;
import app.address.AddressItemState;
import app.address.DatePickerState;
import app.dialogs.RelativeDateFormatter;
import app.dialogs.WeekdayDateTimeFormatter;
import app.model.trip.OverviewTripModel;
import com.google.android.material.textview.MaterialTextView;
import nl.paxx.zcnvervoer.R;

import java.util.Date;

public final class JourneyCardBinding extends JourneyBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six slots match the mapBindings count. The root (slot 0) includes
        // layout_from_to_addresses, whose binding lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0
            , new String[] {"layout_from_to_addresses"}
            , new int[] {2}
            , new int[] {R.layout.layout_from_to_addresses}
        );
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_calendar, 3);
        sViewsWithIds.put(R.id.iv_arrow, 4);
        sViewsWithIds.put(R.id.barrier4, 5);
    }
    // state
    public long mDirtyFlags = -1L;

    public JourneyCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private JourneyCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (LayoutFromToAddressesBinding) bindings[2]
            , (MaterialTextView) bindings[1]
            );
        ViewDataBinding containedBinding = this.fromToAddresses;
        if (containedBinding != null) {
            setContainedBinding(containedBinding);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.dateText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the one the flag mapping gives to fromToAddresses. Only fieldId
                // 0 sets its bit 0x1; any other id is reported unhandled.
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeStartItem(fieldId);
            case 2 :
                return onChangeJourneyModel(fieldId);
        }
        return false;
    }
    public final boolean onChangeStartItem(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeJourneyModel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 120) {
            // Field 120 gets its own bit 0x8, which falls inside the date mask 0x1c but not the
            // start-item mask 0x16, so such a change reformats the date without touching the start
            // item.
            synchronized(this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setJourneyModel(DatePickerState journeyModel) {
        // Registering under local field 2 first means later change notices from this model arrive
        // in q as case 2.
        updateRegistration(2, journeyModel);
        this.journeyModel = journeyModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(157);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DatePickerState journeyModel = this.journeyModel;
        AddressItemState journeyModelStartItem = null;
        String formattedStartTime;
        // The mask 0x1e is every bit except 0x1, so a change reported only by the included binding
        // skips this block.
        if ((dirtyFlags & 0x1eL) != 0) {
            OverviewTripModel journeyModelDateRange;
            Date journeyModelDateRangeStartTime;
            // The date text needs bit 0x4, 0x8 or 0x10. A missing model, date range or start time
            // leaves formattedStartTime null.
            if ((dirtyFlags & 0x1cL) != 0 && journeyModel != null
                    && (journeyModelDateRange = journeyModel.dateRange) != null
                    && (journeyModelDateRangeStartTime = journeyModelDateRange.startTime) != null) {
                RelativeDateFormatter journeyModelDateRepresentation = journeyModel.dateRepresentation;
                formattedStartTime = journeyModelDateRepresentation.format(journeyModelDateRangeStartTime, WeekdayDateTimeFormatter.INSTANCE);
            } else {
                formattedStartTime = null;
            }
            // The mask 0x16 means the start item, the model or a full refresh changed. Example:
            // the start item reports a change, so dirty is 0x2; the item is read again,
            // re-registered under local field 1 and passed to the addresses binding, while 0x2 &
            // 0x1c is 0 and the date is left alone.
            if ((dirtyFlags & 0x16L) != 0) {
                if (journeyModel != null) {
                    journeyModelStartItem = journeyModel.startItem;
                }
                updateRegistration(1, journeyModelStartItem);
            }
        } else {
            formattedStartTime = null;
        }
        if ((dirtyFlags & 0x16L) != 0) {
            this.fromToAddresses.setViewModel(journeyModelStartItem);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextBindingAdapter.setTextWithFallback(this.dateText, formattedStartTime);
        }
        // This runs on every pass, whatever the flags, so work pending in the included binding is
        // done here too.
        fromToAddresses.executeBindingsInternal();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (fromToAddresses.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Setting the bits rather than or-ing them loses nothing, since 0x10 is in each
                // mask that executeBindings checks.
                mDirtyFlags = 0x10L;
        }
        // The call also cascades to the included binding, so a full refresh redraws the addresses
        // as well.
        fromToAddresses.invalidateAll();
        requestRebind();
    }

    /* flag mapping
        flag 0 (0x1L): fromToAddresses
        flag 1 (0x2L): journeyModel.startItem
        flag 2 (0x4L): journeyModel
        flag 3 (0x8L): field 120 of journeyModel
        flag 4 (0x10L): all bindings
    flag mapping end*/

}
