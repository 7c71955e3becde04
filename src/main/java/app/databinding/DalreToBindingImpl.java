/*
 * Observed changes reach q(), which sends each local field to a handler that sets one bit in
 * dirtyFlags; setViewModel and n() set bits as well. h() takes and clears those bits under the
 * lock, recomputes only the values whose masks match, applies them, and then runs i() on every
 * included item binding. l() and n() also consult or reset the four included bindings, so work
 * pending in any of them counts as pending for the whole screen.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.activity.p_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.symelix.achmea.presentation.main.trips.filter.viewmodel.DalreToViewModel;

import java.util.Date;

import db.SelectPeriodJob;
import db.DalreTo;
import f.a_2;
import app.ui.BindingAdaptersKt;
import nl.paxx.zcnvervoer.generated.callback.Listener;
import s0.TextBindingAdapter;

import nl.paxx.zcnvervoer.R;

/**
 * Trips filter screen. Each included item selects a DalreTo on the view model, and the button
 * starts a SelectPeriodJob. An item is enabled only while its filter is the selected one.
 */
public final class DalreToBindingImpl extends DalreToBinding implements Listener.Handler {
    /**
     * Slot 1, the ConstraintLayout, includes four copies of layout_filter_item in slots 3 to 6,
     * out of 8 slots in total.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The period text view is an id-only view in slot 7. Slot 0 is the NestedScrollView root and
     * slot 2 is the button.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits 0x1 to 0x8 are the included items (local fields 0 to 3), and 0x10 means the view model
     * was replaced or changed as a whole. Bits 0x20, 0x40, 0x80, 0x100 and 0x200 stand for view
     * model properties 94, 138, 147, 73 and 21, and 0x400 is the full rebind. The -1 start value
     * is replaced by 0x400 when the constructor calls n().
     */
    public long dirtyFlags = -1L;
    /**
     * Callback ids match the onClick cases: 1 previous week, 2 this week, 3 today, 4 next week, 5
     * the period button.
     */
    public final Listener mCallback4;
    public final Listener mCallback2;
    public final Listener mCallback5;
    public final Listener mCallback3;
    public final Listener mCallback1;

    static {
        (sIncludes = new ViewDataBinding.IncludedLayouts(8)).setIncludes(1, new String[] { "layout_filter_item", "layout_filter_item", "layout_filter_item", "layout_filter_item" }, new int[] { 3, 4, 5, 6 }, new int[] { R.layout.layout_filter_item, R.layout.layout_filter_item, R.layout.layout_filter_item, R.layout.layout_filter_item });
        (sViewsWithIds = new SparseIntArray()).put(R.id.tv_select_period, 7);
    }

    public DalreToBindingImpl(final androidx.databinding.d bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings((androidx.databinding.DataBindingComponent) bindingComponent, root, 8, DalreToBindingImpl.sIncludes, DalreToBindingImpl.sViewsWithIds));
    }

    private DalreToBindingImpl(final androidx.databinding.d bindingComponent, final View root, final Object[] bindings) {
        // Slots map to nextWeekItem 6, previousWeekItem 3, thisWeekItem 4, todayItem 5 and the
        // button 2. Changing the include order in sIncludes means changing these casts too.
        super(bindingComponent, root, (ImageStatusBinding)bindings[6], (ImageStatusBinding)bindings[3], (ImageStatusBinding)bindings[4], (ImageStatusBinding)bindings[5], (MaterialButton)bindings[2]);
        final MaterialTextView selectPeriodText = (MaterialTextView)bindings[7];
        // Only the included bindings that are non-null get their C set to this binding.
        if (this.nextWeekItem != null) {
            this.nextWeekItem.C = this;
        }
        if (this.previousWeekItem != null) {
            this.previousWeekItem.C = this;
        }
        if (this.thisWeekItem != null) {
            this.thisWeekItem.C = this;
        }
        if (this.todayItem != null) {
            this.todayItem.C = this;
        }
        ((NestedScrollView)bindings[0]).setTag((Object)null);
        ((ConstraintLayout)bindings[1]).setTag((Object)null);
        this.selectPeriodButton.setTag((Object)null);
        // Tagging the root with this binding lets the root view be mapped back to its binding.
        root.setTag(R.id.dataBinding, this);
        this.mCallback4 = new Listener(this, 4);
        this.mCallback2 = new Listener(this, 2);
        this.mCallback5 = new Listener(this, 5);
        this.mCallback3 = new Listener(this, 3);
        this.mCallback1 = new Listener(this, 1);
        // n() runs last because it resets every included binding, and all of them exist by this
        // point.
        this.n();
    }

    @Override
    public final void onClick(int sourceId) {
        final int hasModel = 1;
        final int noModel = 0;
        // In each case, sourceId is reused as a has-model flag. It becomes 1 only when the view
        // model is non-null, so a click before setViewModel is ignored.
        switch (sourceId) {
            case 5: {
                final DalreToViewModel viewModel = this.mViewModel;
                if (viewModel == null) {
                    sourceId = 0;
                }
                else {
                    sourceId = hasModel;
                }
                if (sourceId != 0) {
                    // Builds a SelectPeriodJob for the current view model and passes it to
                    // c0.b_2.i along with i6.a_2.n(viewModel); the selected filter is not changed
                    // here.
                    c0.b_2.i(i6.a_2.n(viewModel), null, 0, new SelectPeriodJob(viewModel, null), 3);
                    return;
                }
                return;
            }
            case 4: {
                final DalreToViewModel viewModel2 = this.mViewModel;
                sourceId = noModel;
                if (viewModel2 != null) {
                    sourceId = 1;
                }
                if (sourceId != 0) {
                    // Each click creates a new DalreTo instance. h() tests the selection with
                    // instanceof, so instance identity does not matter.
                    viewModel2.setSelectedFilter(new DalreTo.NextWeek());
                    return;
                }
                return;
            }
            case 3: {
                final DalreToViewModel viewModel3 = this.mViewModel;
                sourceId = noModel;
                if (viewModel3 != null) {
                    sourceId = 1;
                }
                if (sourceId != 0) {
                    viewModel3.setSelectedFilter(new DalreTo.Today());
                    return;
                }
                return;
            }
            case 2: {
                final DalreToViewModel viewModel4 = this.mViewModel;
                sourceId = noModel;
                if (viewModel4 != null) {
                    sourceId = 1;
                }
                if (sourceId != 0) {
                    viewModel4.setSelectedFilter(new DalreTo.ThisWeek());
                    return;
                }
                return;
            }
            case 1: {
                final DalreToViewModel viewModel5 = this.mViewModel;
                sourceId = noModel;
                if (viewModel5 != null) {
                    sourceId = 1;
                }
                if (sourceId != 0) {
                    viewModel5.setSelectedFilter(new DalreTo.PreviousWeek());
                    return;
                }
                return;
            }
            // Any other source id does nothing.
            default: {
            }
        }
    }

    @Override
    public final void h() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Taking and zeroing the bits inside one lock means changes flagged while the update
            // runs stay set for the next pass.
            this.dirtyFlags = 0L;
        }
        final DalreToViewModel viewModel = this.mViewModel;
        boolean previousWeekSelected;
        boolean thisWeekSelected;
        boolean nextWeekSelected;
        boolean todaySelected;
        String value = null;
        // 0x7f0 is the union of every bit from 0x10 to 0x400. If none of them is set, all four
        // selections stay false and the updates below are skipped anyway.
        if ((dirtyFlags & 0x7f0L) != 0x0L) {
            // The label needs only a non-null view model and the current date, so it is recomputed
            // on 0x10, 0x200 or 0x400. With no view model it stays null, and null is passed to the
            // button.
            if ((dirtyFlags & 0x610L) != 0x0L && viewModel != null) {
                value = p_2.G(new Date());
            }
            // Each mask is 0x400 | 0x10 plus one property bit: this week 0x40, previous week 0x20,
            // next week 0x100, today 0x80. Example: if only property 138 changes, the flags are
            // 0x40, so only thisWeekSelected is computed and only thisWeekItem is updated below.
            thisWeekSelected = (dirtyFlags & 0x450L) != 0x0L && viewModel != null && viewModel.getSelectedFilter() instanceof DalreTo.ThisWeek;
            previousWeekSelected = (dirtyFlags & 0x430L) != 0x0L && viewModel != null && viewModel.getSelectedFilter() instanceof DalreTo.PreviousWeek;
            nextWeekSelected = (dirtyFlags & 0x510L) != 0x0L && viewModel != null && viewModel.getSelectedFilter() instanceof DalreTo.NextWeek;
            todaySelected = (dirtyFlags & 0x490L) != 0x0L && viewModel != null && viewModel.getSelectedFilter() instanceof DalreTo.Today;
        }
        else {
            nextWeekSelected = false;
            todaySelected = false;
            previousWeekSelected = false;
            thisWeekSelected = false;
        }
        // 0x400 marks a full rebind: listeners, icons and labels are set once
        if ((dirtyFlags & 0x400L) != 0x0L) {
            // Icons and labels come from this root's context and resources, not from the view
            // model, so only the full rebind sets them.
            BindingAdaptersKt.bindDebouncedClick(this.nextWeekItem.w, this.mCallback4);
            this.nextWeekItem.setIcon(a_2.b(this.w.getContext(), R.drawable.ic_next_week));
            this.nextWeekItem.setText(this.w.getResources().getString(R.string.next_week));
            BindingAdaptersKt.bindDebouncedClick(this.previousWeekItem.w, this.mCallback1);
            this.previousWeekItem.setIcon(a_2.b(this.w.getContext(), R.drawable.ic_previous_week));
            this.previousWeekItem.setText(this.w.getResources().getString(R.string.previous_week));
            BindingAdaptersKt.bindDebouncedClick(this.thisWeekItem.w, this.mCallback2);
            this.thisWeekItem.setIcon(a_2.b(this.w.getContext(), R.drawable.ic_this_week));
            this.thisWeekItem.setText(this.w.getResources().getString(R.string.this_week));
            BindingAdaptersKt.bindDebouncedClick(this.todayItem.w, this.mCallback3);
            this.todayItem.setIcon(a_2.b(this.w.getContext(), R.drawable.ic_today));
            this.todayItem.setText(this.w.getResources().getString(R.string.today));
            BindingAdaptersKt.bindDebouncedClick(this.selectPeriodButton, this.mCallback5);
        }
        // An item's enabled state is written only when its own mask matches, so a false value
        // computed for another item is never applied.
        if ((dirtyFlags & 0x510L) != 0x0L) {
            this.nextWeekItem.setEnabled(nextWeekSelected);
        }
        if ((dirtyFlags & 0x430L) != 0x0L) {
            this.previousWeekItem.setEnabled(previousWeekSelected);
        }
        if ((dirtyFlags & 0x450L) != 0x0L) {
            this.thisWeekItem.setEnabled(thisWeekSelected);
        }
        if ((dirtyFlags & 0x490L) != 0x0L) {
            this.todayItem.setEnabled(todaySelected);
        }
        if ((dirtyFlags & 0x610L) != 0x0L) {
            TextBindingAdapter.setText(this.selectPeriodButton, value);
        }
        // The included bindings run i() on every pass, so their own pending changes are applied
        // together with this screen's.
        this.previousWeekItem.i();
        this.thisWeekItem.i();
        this.todayItem.i();
        this.nextWeekItem.i();
    }

    @Override
    public final boolean l() {
        synchronized (this) {
            // Own bits are checked under the lock. The included bindings are asked after the lock
            // is released, and the first one with pending work ends the search.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.previousWeekItem.l()) {
            return true;
        }
        if (this.thisWeekItem.l()) {
            return true;
        }
        if (this.todayItem.l()) {
            return true;
        }
        if (this.nextWeekItem.l()) {
            return true;
        }
        return false;
    }

    @Override
    public final void n() {
        synchronized (this) {
            // Plain assignment drops other pending bits, but 0x400 alone matches every mask in
            // h(), so every update runs.
            this.dirtyFlags = 1024L;
        }
        // The included bindings are reset as well, before r() is called.
        this.previousWeekItem.n();
        this.thisWeekItem.n();
        this.todayItem.n();
        this.nextWeekItem.n();
        this.r();
    }

    @Override
    public final boolean q(final int localFieldId, final int fieldId, final Object object) {
        // Local field 4 is the view model. Fields 0 to 3 are the included items, each setting one
        // of bits 0x1 to 0x8.
        switch (localFieldId) {
            case 4: {
                return this.onViewModelChanged(fieldId);
            }
            case 3: {
                return this.onFilterItem3Changed(fieldId);
            }
            case 2: {
                return this.onFilterItem2Changed(fieldId);
            }
            case 1: {
                return this.onFilterItem1Changed(fieldId);
            }
            case 0: {
                return this.onFilterItem0Changed(fieldId);
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public final void setViewModel(final DalreToViewModel viewModel) {
        // 4 is the local field id that q() routes to onViewModelChanged. Bit 0x10 matches every
        // mask in h() except the full-rebind block.
        this.s(4, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        this.g(157);
        this.r();
    }

    /**
     * The four item handlers differ only in their bit: item 0 sets 0x1, 1 sets 0x2, 2 sets 0x4 and
     * 3 sets 0x8. Each records only a whole-object change (field 0) and returns false for any
     * other field.
     */
    public final boolean onFilterItem1Changed(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onFilterItem0Changed(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    public final boolean onFilterItem3Changed(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    public final boolean onFilterItem2Changed(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Field 0 sets 0x10, which touches every view update. Each listed property id feeds the mask
     * of exactly one view update in h(). Unlisted ids return false and leave the flags unchanged.
     */
    public final boolean onViewModelChanged(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
                return true;
            }
        }
        if (fieldId == 94) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
                return true;
            }
        }
        if (fieldId == 138) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
                return true;
            }
        }
        if (fieldId == 147) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
                return true;
            }
        }
        if (fieldId == 73) {
            synchronized (this) {
                this.dirtyFlags |= 0x100L;
                return true;
            }
        }
        if (fieldId == 21) {
            synchronized (this) {
                this.dirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }
}
