/*
 * Shows a trip-status card: a clickable card with an included status header and an included
 * past-trip layout, both fed from a TripDetailItemModel. setViewModel passes the model to s()
 * under local id 1, and h() passes its date model under id 0 and its resource model under id 3, so
 * q() maps their field-0 changes to dirty bits. h() gives the resource model to the header and the
 * date model to the journey layout, and wires the card's debounced click only on the initial pass.
 * A click hands the model's item to its trip click listener.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.address.DatePickerState;
import app.callback.ClickListener;
import app.model.trip.OverviewTripModel;
import app.trips.TripDetailItemModel;
import app.trips.TripResourceModel;
import app.ui.BindingAdaptersKt;

import nl.paxx.zcnvervoer.R;

public final class TripStatusBinding2 extends SubmenuBindingBase implements ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    static {
        // The includes sit inside the constraint layout at slot 1, not the root card at slot 0,
        // and they fill slots 2 and 3 of the 4-slot array.
        sIncludes.setIncludes(1, 
            new String[] {"layout_trip_status_header", "layout_trip_past"},
            new int[] {2, 3},
            new int[] {R.layout.layout_trip_status_header, R.layout.layout_trip_past});
    }
    // views
    public final MaterialCardView statusCard;
    public final JourneyBindingBase included2;
    // listeners
    public final ClickListener clickListener;

    /**
     * Bits: 0x1 date-model change, 0x2 new or changed view model, 0x4 change reported for local id
     * 2, 0x8 resource-model change, 0x10 initial pass.
     */
    public long dirtyFlags = -1L;

    public TripStatusBinding2(androidx.databinding.d bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings((androidx.databinding.DataBindingComponent) bindingComponent, root, 4, sIncludes, null));
    }
    private TripStatusBinding2(androidx.databinding.d bindingComponent, View root, Object[] bindings) {
        // The header binding goes to the superclass, which exposes it as included1.
        super(bindingComponent, root, (TripStatusHeaderBinding) bindings[2]);
        ViewDataBinding headerBinding = this.included1;
        if (headerBinding != null) {
            setContainedBinding(headerBinding);
        }
        this.statusCard = (MaterialCardView) bindings[0];
        this.statusCard.setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.included2 = (JourneyBindingBase) bindings[3];
        if (this.included2 != null) {
            this.included2.C = this;
        }
        root.setTag(R.id.dataBinding, this);
        // listeners
        this.clickListener = new ClickListener(this, 1);
        // schedules the first binding pass
        n();
    }

    @Override
    public final void n() {
        synchronized(this) {
            dirtyFlags = 0x10L;
        }
        included1.n();
        included2.n();
        r();
    }

    @Override
    public final boolean l() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (included1.l()) {
            return true;
        }
        if (included2.l()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object variable) {
        switch (localFieldId) {
            case 0 :
                {
                    if (fieldId == 0) {
                        synchronized(this) {
                            dirtyFlags |= 0x1L;
                        }
                        return true;
                    }
                    return false;
                }
            case 1 :
                return onChangeViewModel(fieldId);
            case 2 :
                return onChangeHeaderBinding(fieldId);
            case 3 :
                return onChangeHeaderViewModel(fieldId);
        }
        return false;
    }

    @Override
    public final void setViewModel(TripDetailItemModel ViewModel) {
        s(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        g(157);
        r();
    }
    public final boolean onChangeHeaderBinding(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    /**
     * A field-0 change on the view model sets the same bit as setViewModel, so both nested models
     * are re-read.
     */
    public final boolean onChangeViewModel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeHeaderViewModel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void h() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TripDetailItemModel viewModel = this.viewModel;
        TripResourceModel viewModelResourceModel = null;
        DatePickerState viewModelDateModel;

        // Mask 0x13 covers the initial, view-model and date-model bits, 0x1a covers the initial,
        // view-model and resource-model bits, and 0x1b is their union. Example: a resource-model
        // change alone (0x8) re-reads resourceModel, passes it to s() and updates the header,
        // leaving the journey layout alone.
        if ((dirtyFlags & 0x1bL) != 0) {
            if ((dirtyFlags & 0x13L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.dateModel
                        viewModelDateModel = viewModel.dateModel;
                    } else {
                        viewModelDateModel = null;
                    }
                    s(0, viewModelDateModel);
            } else {
                viewModelDateModel = null;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.resourceModel
                        viewModelResourceModel = viewModel.resourceModel;
                    }
                    // Called even when resourceModel is null; id 3 is the one q() routes to bit
                    // 0x8.
                    s(3, viewModelResourceModel);
            }
        } else {
            viewModelDateModel = null;
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.included1.setHeaderViewModel(viewModelResourceModel);
        }
        // Only the initial bit wires the click; the handler reads the view model at click time.
        if ((dirtyFlags & 0x10L) != 0) {
            BindingAdaptersKt.bindDebouncedClick(this.statusCard, this.clickListener);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            this.included2.setJourneyModel(viewModelDateModel);
        }
        included1.i();
        included2.i();
    }
    // callback impls
    @Override
    public final void onClick(int sourceId) {
        // sourceId is ignored because there is a single listener; nothing happens unless both the
        // view model and its item are non-null.
        TripDetailItemModel viewModel = this.viewModel;
        if (viewModel != null) {
            OverviewTripModel viewModelItem = viewModel.item;
            if (viewModelItem != null) {
                viewModel.tripClickListener.onTripClicked(viewModelItem);
            }
        }
    }
}
