/*
 * Controls which parts of the treatment-plans screen show: the root layout, the plans card and the
 * plans frame follow the view model's loaded flag and plan list. setViewModel passes the model to
 * s() under local id 0, and q() turns that model's property changes into dirty bits by field id.
 * h() takes and clears the bits under the lock, reads only the values whose masks are hit, and
 * then applies each visibility. The recycler view and the swipe-refresh layout go to the
 * superclass and are not bound here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.card.MaterialCardView;
import com.symelix.achmea.presentation.main.book.viewmodel.TreatmentPlansViewModel;

import java.util.Collection;

import app.ui.BindingAdaptersKt;

public final class TreatmentPlansBinding extends databinding.FragmentTreatmentPlansBinding  {

    /**
     * Six views are found by id into slots 4 to 9 of the 10-slot bindings array; the constructor
     * reads slots 0 to 3 directly.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(nl.paxx.zcnvervoer.R.id.srl_treatments, 4);
        sViewsWithIds.put(nl.paxx.zcnvervoer.R.id.iv_treatments_header, 5);
        sViewsWithIds.put(nl.paxx.zcnvervoer.R.id.tv_treatments_title_1, 6);
        sViewsWithIds.put(nl.paxx.zcnvervoer.R.id.iv_empty_top, 7);
        sViewsWithIds.put(nl.paxx.zcnvervoer.R.id.iv_empty_bottom, 8);
        sViewsWithIds.put(nl.paxx.zcnvervoer.R.id.rv_treatment_plans, 9);
    }
    // views
    public final MaterialCardView plansCard;
    public final FrameLayout plansFrame;

    /**
     * Bits: 0x1 new view model or field 0, 0x2 field 48, 0x4 field 75, 0x8 field 55, 0x10 initial
     * pass.
     */
    public long dirtyFlags = -1L;

    public TreatmentPlansBinding(androidx.databinding.d bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings((androidx.databinding.DataBindingComponent) bindingComponent, root, 10, null, sViewsWithIds));
    }
    private TreatmentPlansBinding(androidx.databinding.d bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ConstraintLayout) bindings[1]
            , (FrameLayout) bindings[0]
            , (RecyclerView) bindings[9]
            , (SwipeRefreshLayout) bindings[4]
            );
        this.rootLayout.setTag(null);
        this.fragmentContainer.setTag(null);
        this.plansCard = (MaterialCardView) bindings[2];
        this.plansCard.setTag(null);
        this.plansFrame = (FrameLayout) bindings[3];
        this.plansFrame.setTag(null);
        root.setTag(nl.paxx.zcnvervoer.R.id.dataBinding, this);
        // schedules the first binding pass
        n();
    }

    @Override
    public final void n() {
        synchronized(this) {
            dirtyFlags = 0x10L;
        }
        r();
    }

    @Override
    public final boolean l() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object variable) {
        // Only the view model under local id 0 is observed; any other id returns false and sets no
        // bit.
        if (localFieldId != 0) {
            return false;
        }
        switch (fieldId) {
            case 0:
                {
                    synchronized(this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
            case 48:
                {
                    synchronized(this) {
                        dirtyFlags |= 0x2L;
                    }
                    return true;
                }
            case 75:
                {
                    synchronized(this) {
                        dirtyFlags |= 0x4L;
                    }
                    return true;
                }
            case 55:
                {
                    synchronized(this) {
                        dirtyFlags |= 0x8L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    public final void setViewModel(TreatmentPlansViewModel ViewModel) {
        // s() is called before the field is assigned, with the same local id 0 that q() checks.
        s(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        g(157);
        r();
    }

    @Override
    public final void h() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TreatmentPlansViewModel viewModel = this.viewModel;
        boolean viewModelHasLoaded = false;
        boolean viewModelPlansEmpty;
        boolean viewModelNotLoaded;

        // Each mask combines the initial bit, the view-model bit and field bits: 0x1b for fields 48
        // and 55, which both follow hasLoaded, and 0x15 for field 75. A change to field 75 alone
        // (0x4) recomputes only plansCard.
        if ((dirtyFlags & 0x1fL) != 0) {
            // plans.getValue() is cast to Collection, so a value of another type throws
            // ClassCastException; null and empty both count as empty. Example: an empty list gives
            // true, and a list of three plans gives false.
            if ((dirtyFlags & 0x15L) != 0 && viewModel != null) {
                // read viewModel.plans.getValue()
                Collection<?> viewModelPlansGetValue = (Collection<?>) viewModel.plans.getValue();
                viewModelPlansEmpty = viewModelPlansGetValue == null || viewModelPlansGetValue.isEmpty();
            } else {
                viewModelPlansEmpty = false;
            }
            // read !viewModel.hasLoaded
            viewModelNotLoaded = (dirtyFlags & 0x1bL) != 0 && viewModel != null ? !viewModel.hasLoaded : false;
            if ((dirtyFlags & 0x1bL) != 0 && viewModel != null) {
                // read viewModel.hasLoaded
                viewModelHasLoaded = viewModel.hasLoaded;
            }
        } else {
            viewModelPlansEmpty = false;
            viewModelNotLoaded = false;
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            // rootLayout follows hasLoaded and plansFrame follows its negation. Both are
            // refreshed by either field bit.
            BindingAdaptersKt.setVisibleOrGone(this.rootLayout, viewModelHasLoaded);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // plansCard is passed true when the plan list is null or empty.
            BindingAdaptersKt.setVisibleOrGone(this.plansCard, viewModelPlansEmpty);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            BindingAdaptersKt.setVisibleOrGone(this.plansFrame, viewModelNotLoaded);
        }
    }
}
