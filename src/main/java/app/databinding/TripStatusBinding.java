/*
 * Binds a TripListItemModel to a clickable trip card holding two included layouts: a
 * TripStatusHeaderBinding at slot 2 and a HeaderTextBinding at slot 3. The item is registered
 * under local field 0, and its resourceModel and dateModel under local fields 2 and 3. h hands
 * those sub-models to the child bindings when their bits are set, and n, l and h each also reach
 * into both children. A card click forwards the item's trip to its tripClickListener.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.address.DateRangeState;
import listener.ClickListener;
import app.model.trip.OverviewTripModel;
import nl.paxx.zcnvervoer.R;
import app.trips.TripListItemModel;
import app.trips.TripResourceModel;
import app.ui.BindingAdaptersKt;

public final class TripStatusBinding extends TripStatusBindingBase implements ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Bit 1 marks the item, 2 the header binding, 4 the resource model, 8 the date model and 16 a
     * full refresh. The masks 29, 21 and 25 in h are sums of these bits.
     */
    public long mDirtyFlags;
    public final MaterialCardView mStatusCard;
    public final HeaderTextBinding mboundView3;
    /**
     * This is the only callback, so onClick ignores its id.
     */
    public final ClickListener mCallback = new ClickListener(this, 1);

    public TripStatusBinding(androidx.databinding.d dVar, View view) {
        this(dVar, view, ViewDataBinding.mapBindings((androidx.databinding.DataBindingComponent) dVar, view, 4, sIncludes, null));
    }

    private TripStatusBinding(androidx.databinding.d dVar, View view, Object[] objArr) {
        super(dVar, view, (TripStatusHeaderBinding) objArr[2]);
        this.mDirtyFlags = -1;
        TripStatusHeaderBinding tripStatusHeaderBinding = this.statusHeaderBinding;
        if (tripStatusHeaderBinding != null) {
            tripStatusHeaderBinding.C = this;
        }
        MaterialCardView materialCardView = (MaterialCardView) objArr[0];
        this.mStatusCard = materialCardView;
        materialCardView.setTag(null);
        ((ConstraintLayout) objArr[1]).setTag(null);
        HeaderTextBinding headerTextBinding = (HeaderTextBinding) objArr[3];
        this.mboundView3 = headerTextBinding;
        if (headerTextBinding != null) {
            headerTextBinding.C = this;
        }
        view.setTag(R.id.dataBinding, this);
        n();
    }

    @Override // databinding.TripStatusBindingBase
    public final void setItem(TripListItemModel tripListItemModel) {
        s(0, tripListItemModel);
        this.item = tripListItemModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        g(157);
        r();
    }

    @Override // listener.ClickListener.ClickHandler
    public final void onClick(int i) {
        TripListItemModel tripListItemModel = this.item;
        // Nothing happens when no item is set or when the item has no trip.
        if (tripListItemModel != null) {
            OverviewTripModel overviewTripModel = tripListItemModel.item;
            if (overviewTripModel != null) {
                tripListItemModel.tripClickListener.onTripClicked(overviewTripModel);
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void h() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TripListItemModel tripListItemModel = this.item;
        DateRangeState dateRangeState = null;
        TripResourceModel tripResourceModel = null;
        // 29 is 16+8+4+1. A new item re-reads both sub-models, since 21 and 25 both include 1. For
        // example, a date-model change sets 8: 8 & 21 is 0 and 8 & 25 is 8, so only dateModel is
        // re-read and pushed to mboundView3.
        if ((j & 29) != 0) {
            if ((j & 21) != 0) {
                if (tripListItemModel != null) {
                    tripResourceModel = tripListItemModel.resourceModel;
                }
                // The index 2 given to s is the local field id for which q casts its object to
                // TripResourceModel. A null item passes null.
                s(2, tripResourceModel);
            }
            if ((j & 25) != 0) {
                if (tripListItemModel != null) {
                    dateRangeState = tripListItemModel.dateModel;
                }
                s(3, dateRangeState);
            }
        }
        if ((21 & j) != 0) {
            this.statusHeaderBinding.setHeaderViewModel(tripResourceModel);
        }
        if ((16 & j) != 0) {
            // The card click is bound only on a full refresh, because onClick reads item at click
            // time.
            BindingAdaptersKt.bindDebouncedClick(this.mStatusCard, this.mCallback);
        }
        if ((25 & j) != 0) {
            this.mboundView3.setViewModel(dateRangeState);
        }
        // Both children run i on every pass, even when none of this binding's bits were set.
        this.statusHeaderBinding.i();
        this.mboundView3.i();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean l() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child also counts, so the card reports dirty when only a child
        // does.
        if (this.statusHeaderBinding.l()) {
            return true;
        }
        return this.mboundView3.l();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void n() {
        synchronized (this) {
            this.mDirtyFlags = 16;
        }
        // A full refresh also cascades n into both children.
        this.statusHeaderBinding.n();
        this.mboundView3.n();
        r();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean q(int localFieldId, int fieldId, Object obj) {
        if (localFieldId == 0) {
            TripListItemModel tripListItemModel = (TripListItemModel) obj;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            }
            return false;
        }
        if (localFieldId == 1) {
            TripStatusHeaderBinding tripStatusHeaderBinding = (TripStatusHeaderBinding) obj;
            return onChangeFutureBinding(fieldId);
        }
        if (localFieldId == 2) {
            TripResourceModel tripResourceModel = (TripResourceModel) obj;
            return onChangeStatusHeader(fieldId);
        }
        if (localFieldId != 3) {
            return false;
        }
        DateRangeState dateRangeState = (DateRangeState) obj;
        return onChangeStatusModel(fieldId);
    }

    public final boolean onChangeFutureBinding(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeStatusModel(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeStatusHeader(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
                return true;
            }
        }
        return false;
    }

    static {
        ViewDataBinding.IncludedLayouts dVar = new ViewDataBinding.IncludedLayouts(4);
        sIncludes = dVar;
        // Slot 1, the ConstraintLayout inside the card, hosts both includes. They land in slots 2
        // and 3 of the 4-slot array that the constructor reads.
        dVar.setIncludes(1, new String[]{"layout_trip_status_header", "layout_trip_future"}, new int[]{2, 3}, new int[]{R.layout.layout_trip_status_header, R.layout.layout_trip_future});
    }
}
