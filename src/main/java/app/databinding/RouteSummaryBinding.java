/*
 * Binds an AddressItemState to a from/to address layout. Some of its views belong to the base
 * class and two are kept here. The bound state is registered under local field 0, and q turns each
 * of its change notifications into one bit of mDirtyFlags. h then takes and clears the flags, and
 * recomputes and pushes only the values whose mask shares a set bit. Every mask also contains bit
 * 0x1, set when a state object is bound, and bit 0x40000, set by n, so either of those refreshes
 * every view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.symelix.achmea.business.domain.user.AddressModel;

import adapters.TextBindingAdapter;
import app.address.AddressItemState;
import nl.paxx.zcnvervoer.R;
import app.ui.BindingAdaptersKt;

public final class RouteSummaryBinding extends LayoutFromToAddressesBinding {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits 0x1 to 0x20000 stand for the state object or one of its notified properties, and
     * 0x40000 stands for a full refresh. All 19 bits lie inside the 0x7ffff test in h.
     */
    public long mDirtyFlags;
    /**
     * The text views at slots 13 and 5 are not passed to the base class, so they are kept here to
     * receive summary text and text colour.
     */
    public final MaterialTextView mboundView13;
    public final MaterialTextView mboundView5;

    public RouteSummaryBinding(androidx.databinding.d dVar, View view) {
        // Uses 22 slots: the root at 0, bound views at 1 to 16, and five barriers at 17 to 21
        // taken from sViewsWithIds.
        this(dVar, view, ViewDataBinding.mapBindings((androidx.databinding.DataBindingComponent) dVar, view, 22, null, sViewsWithIds));
    }

    private RouteSummaryBinding(androidx.databinding.d dVar, View view, Object[] objArr) {
        super(dVar, view, (Group) objArr[16], (Group) objArr[15], (ImageView) objArr[1], (ImageView) objArr[6], (ImageView) objArr[7], (ImageView) objArr[8], (MaterialTextView) objArr[2], (MaterialTextView) objArr[4], (MaterialTextView) objArr[3], (MaterialTextView) objArr[14], (MaterialTextView) objArr[10], (MaterialTextView) objArr[9], (MaterialTextView) objArr[12], (MaterialTextView) objArr[11]);
        // Every bit stays set until the n call at the end of this constructor narrows the flags to
        // the full-refresh bit.
        this.mDirtyFlags = -1;
        Barrier barrier = (Barrier) objArr[20];
        Barrier barrier2 = (Barrier) objArr[21];
        Barrier barrier3 = (Barrier) objArr[18];
        Barrier barrier4 = (Barrier) objArr[19];
        Barrier barrier5 = (Barrier) objArr[17];
        // Clearing these tags and storing this binding under R.id.dataBinding on the root lets the
        // root view lead back to this binding.
        this.detailsGroup.setTag(null);
        this.summaryGroup.setTag(null);
        this.iconImage1.setTag(null);
        this.iconImage2.setTag(null);
        this.iconImage3.setTag(null);
        this.iconImage4.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        MaterialTextView materialTextView = (MaterialTextView) objArr[13];
        this.mboundView13 = materialTextView;
        materialTextView.setTag(null);
        MaterialTextView materialTextView2 = (MaterialTextView) objArr[5];
        this.mboundView5 = materialTextView2;
        materialTextView2.setTag(null);
        this.textSourceStreet.setTag(null);
        this.textSourceStreetBottom.setTag(null);
        this.textSourceStreetStart.setTag(null);
        this.textDestinationStreet.setTag(null);
        this.textDestinationStreetBottom.setTag(null);
        this.textDestinationStreetStart.setTag(null);
        this.textRouteDetails.setTag(null);
        this.textRouteSummary.setTag(null);
        view.setTag(R.id.dataBinding, this);
        n();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void h() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The state is read once, after the flags are taken. If it is null, every value below
        // keeps its default of null, false or 0, and those defaults are still pushed to the views
        // whose bits are set.
        AddressItemState state = this.viewModel;
        int textColor = 0;
        boolean sourceLabelVisible = false;
        String sourceLabel = null;
        boolean onlySourceSet = false;
        boolean destinationLabelVisible = false;
        String sourceDetails = null;
        String sourceSummary = null;
        String destinationSummary = null;
        int iconColor = 0;
        boolean secondaryIconVisible = false;
        String destinationLabel = null;
        boolean destinationStreetVisible = false;
        boolean destinationLabelMissing = false;
        boolean primaryIconVisible = false;
        String destinationDetails = null;
        boolean sourceLabelMissing = false;
        int labelColor = 0;
        // Each value is computed under the same mask that later pushes it to its views, so the
        // compute section and the apply section stay paired bit for bit.
        if ((dirtyFlags & 0x7ffffL) != 0L && state != null) {
            AddressModel source = state.firstAddress;
            AddressModel destination = state.secondAddress;
            // For example, a notification for field id 137 sets 0x40. Only mask 0x40041 contains
            // 0x40, so only the text colour is resolved and then applied to the six views that
            // take it.
            if ((dirtyFlags & 0x40041L) != 0L) {
                // The available flag chooses the colour. Text has its own available resource but
                // shares the unavailable one with the icon and label colours below.
                int colorRes = state.available ? R.color.treatment_plan_text_available
                        : R.color.treatment_plan_unavailable;
                textColor = state.resourceProvider.getColor(colorRes);
            }
            if ((dirtyFlags & 0x40011L) != 0L) {
                // True only when a source exists and carries a label. sourceLabelMissing below is
                // its exact opposite, kept under a different bit.
                sourceLabelVisible = source != null && source.label != null;
            }
            if ((dirtyFlags & 0x40005L) != 0L && source != null) {
                sourceLabel = source.label;
            }
            // Here the mask test sits inside the expression rather than in an if, with the same
            // effect: true only when a source is set and no destination is.
            onlySourceSet = (dirtyFlags & 0x42001L) != 0L && source != null && destination == null;
            if ((dirtyFlags & 0x41001L) != 0L) {
                // This is the exact opposite of destinationLabelMissing below. Each is computed
                // under its own bit.
                destinationLabelVisible = destination != null && destination.label != null;
            }
            if ((dirtyFlags & 0x40021L) != 0L && source != null) {
                // A null source skips the helper call and leaves the string null, which is then
                // pushed as is.
                sourceDetails = androidx.activity.q_2.u(source, state.resourceProvider);
            }
            if ((dirtyFlags & 0x40101L) != 0L && source != null) {
                sourceSummary = androidx.activity.q_2.f(source, state.resourceProvider);
            }
            if ((dirtyFlags & 0x50001L) != 0L && destination != null) {
                destinationSummary = androidx.activity.q_2.f(destination, state.resourceProvider);
            }
            if ((dirtyFlags & 0x40003L) != 0L) {
                int colorRes = state.available ? R.color.treatment_plan_icons_available
                        : R.color.treatment_plan_unavailable;
                iconColor = state.resourceProvider.getColor(colorRes);
            }
            if ((dirtyFlags & 0x40401L) != 0L) {
                secondaryIconVisible = state.secondaryIconVisible;
            }
            if ((dirtyFlags & 0x40801L) != 0L && destination != null) {
                destinationLabel = destination.label;
            }
            if ((dirtyFlags & 0x60001L) != 0L) {
                destinationStreetVisible = state.destinationStreetVisible;
            }
            if ((dirtyFlags & 0x48001L) != 0L) {
                destinationLabelMissing = destination == null || destination.label == null;
            }
            if ((dirtyFlags & 0x40201L) != 0L) {
                // This is the negation of secondaryIconVisible. When both bits are set, exactly
                // one of iconImage2 and iconImage3 receives true.
                primaryIconVisible = !state.secondaryIconVisible;
            }
            if ((dirtyFlags & 0x44001L) != 0L && destination != null) {
                destinationDetails = androidx.activity.q_2.u(destination, state.resourceProvider);
            }
            if ((dirtyFlags & 0x40081L) != 0L) {
                sourceLabelMissing = source == null || source.label == null;
            }
            if ((dirtyFlags & 0x40009L) != 0L) {
                // This resolves the same resource pair as iconColor, but under bit 0x8 instead of
                // 0x2, so labels and icons can be refreshed separately.
                int colorRes = state.available ? R.color.treatment_plan_icons_available
                        : R.color.treatment_plan_unavailable;
                labelColor = state.resourceProvider.getColor(colorRes);
            }
        }
        if ((dirtyFlags & 0x41001L) != 0L) {
            // The destination label toggles the whole details group together with
            // textDestinationStreetStart, which also receives that label's text further down.
            BindingAdaptersKt.setVisibleOrGone(this.detailsGroup, destinationLabelVisible);
            BindingAdaptersKt.setVisibleOrGone(this.textDestinationStreetStart, destinationLabelVisible);
        }
        if ((dirtyFlags & 0x40011L) != 0L) {
            // Likewise the source label toggles summaryGroup and textSourceStreet, the view that
            // receives the source label text.
            BindingAdaptersKt.setVisibleOrGone(this.summaryGroup, sourceLabelVisible);
            BindingAdaptersKt.setVisibleOrGone(this.textSourceStreet, sourceLabelVisible);
        }
        if ((dirtyFlags & 0x40003L) != 0L) {
            // Only iconImage1 and iconImage4 are tinted. iconImage2 and iconImage3 only have their
            // visibility toggled.
            this.iconImage1.setColorFilter(iconColor);
            this.iconImage4.setColorFilter(iconColor);
        }
        if ((dirtyFlags & 0x40201L) != 0L) {
            BindingAdaptersKt.setVisibleOrGone(this.iconImage2, primaryIconVisible);
        }
        if ((dirtyFlags & 0x40401L) != 0L) {
            BindingAdaptersKt.setVisibleOrGone(this.iconImage3, secondaryIconVisible);
        }
        if ((dirtyFlags & 0x50001L) != 0L) {
            TextBindingAdapter.setText(this.mboundView13, destinationSummary);
        }
        if ((dirtyFlags & 0x40041L) != 0L) {
            // textSourceStreetStart takes the general text colour here, while textSourceStreet
            // takes the label colour further down.
            this.mboundView13.setTextColor(textColor);
            this.mboundView5.setTextColor(textColor);
            this.textSourceStreetBottom.setTextColor(textColor);
            this.textSourceStreetStart.setTextColor(textColor);
            this.textRouteDetails.setTextColor(textColor);
            this.textRouteSummary.setTextColor(textColor);
        }
        if ((dirtyFlags & 0x40101L) != 0L) {
            TextBindingAdapter.setText(this.mboundView5, sourceSummary);
        }
        if ((dirtyFlags & 0x40005L) != 0L) {
            TextBindingAdapter.setText(this.textSourceStreet, sourceLabel);
        }
        if ((dirtyFlags & 0x40009L) != 0L) {
            this.textSourceStreet.setTextColor(labelColor);
            this.textDestinationStreet.setTextColor(labelColor);
            this.textDestinationStreetStart.setTextColor(labelColor);
        }
        if ((dirtyFlags & 0x40021L) != 0L) {
            // Both source detail views get the same string. Only textSourceStreetStart also has
            // its visibility toggled, to the opposite of textSourceStreet's.
            TextBindingAdapter.setText(this.textSourceStreetBottom, sourceDetails);
            TextBindingAdapter.setText(this.textSourceStreetStart, sourceDetails);
        }
        if ((dirtyFlags & 0x40081L) != 0L) {
            BindingAdaptersKt.setVisibleOrGone(this.textSourceStreetStart, sourceLabelMissing);
        }
        if ((dirtyFlags & 0x60001L) != 0L) {
            BindingAdaptersKt.setVisibleOrGone(this.textDestinationStreet, destinationStreetVisible);
        }
        if ((dirtyFlags & 0x42001L) != 0L) {
            BindingAdaptersKt.setVisibleOrGone(this.textDestinationStreetBottom, onlySourceSet);
        }
        if ((dirtyFlags & 0x40801L) != 0L) {
            TextBindingAdapter.setText(this.textDestinationStreetStart, destinationLabel);
        }
        if ((dirtyFlags & 0x44001L) != 0L) {
            // Both route views get the destination details. Only textRouteSummary also has its
            // visibility toggled, opposite to textDestinationStreetStart's.
            TextBindingAdapter.setText(this.textRouteDetails, destinationDetails);
            TextBindingAdapter.setText(this.textRouteSummary, destinationDetails);
        }
        if ((dirtyFlags & 0x48001L) != 0L) {
            BindingAdaptersKt.setVisibleOrGone(this.textRouteSummary, destinationLabelMissing);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean l() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void n() {
        synchronized (this) {
            // 262144 is 0x40000, the bit present in every mask of h, so this pass recomputes and
            // re-applies every value.
            this.mDirtyFlags = 262144;
        }
        r();
    }

    // Marks the dirty-flag bit that belongs to the changed property id of the view model
    @Override // androidx.databinding.ViewDataBinding
    public final boolean q(int localFieldId, int fieldId, Object obj) {
        // Only local field 0 is handled, the index setViewModel passes to s together with the
        // state object.
        if (localFieldId != 0) {
            return false;
        }
        AddressItemState addressItemState = (AddressItemState) obj;
        // Field id 0 sets bit 0x1, the same bit as binding a new state, so it refreshes
        // everything. Each other listed id sets exactly one bit; for example, id 53 sets 0x2,
        // which only the icon-colour mask 0x40003 contains.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
        } else if (fieldId == 53) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
        } else if (fieldId == 68) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
        } else if (fieldId == 70) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
        } else if (fieldId == 69) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
        } else if (fieldId == 131) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
        } else if (fieldId == 137) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
        } else if (fieldId == 149) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
            }
        } else if (fieldId == 16) {
            synchronized (this) {
                this.mDirtyFlags |= 0x100L;
            }
        } else if (fieldId == 28) {
            synchronized (this) {
                this.mDirtyFlags |= 0x200L;
            }
        } else if (fieldId == 83) {
            synchronized (this) {
                this.mDirtyFlags |= 0x400L;
            }
        } else if (fieldId == 66) {
            synchronized (this) {
                this.mDirtyFlags |= 0x800L;
            }
        } else if (fieldId == 67) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1000L;
            }
        } else if (fieldId == 26) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2000L;
            }
        } else if (fieldId == 130) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4000L;
            }
        } else if (fieldId == 148) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8000L;
            }
        } else if (fieldId == 15) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10000L;
            }
        } else {
            // Unlisted ids return false and leave the flags unchanged.
            if (fieldId != 64) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 0x20000L;
            }
        }
        return true;
    }

    @Override // databinding.LayoutFromToAddressesBinding
    public final void setViewModel(AddressItemState addressItemState) {
        // The state is handed to s under index 0 before the field is assigned, matching the local
        // field id that q accepts.
        s(0, addressItemState);
        this.viewModel = addressItemState;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        g(157);
        r();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The barriers take slots 17 to 21, after the slots 0 to 16 fixed by the layout's bound
        // views.
        sparseIntArray.put(R.id.barrier3, 17);
        sViewsWithIds.put(R.id.b_source_street_bottom, 18);
        sViewsWithIds.put(R.id.b_source_street_start, 19);
        sViewsWithIds.put(R.id.b_destination_street_bottom, 20);
        sViewsWithIds.put(R.id.b_destination_street_start, 21);
    }
}
