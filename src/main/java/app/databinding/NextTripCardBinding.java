/*
 * Binds a trip card's view model to a clickable card and an included future-trip layout. Three
 * dirty bits drive h(): 1 when the card state reports field 0, 2 when a view model is set, and 4
 * for a full pass from n(). Any of them pushes the card state into the included layout, and only
 * bit 4 attaches the debounced click. A click hands the view model's navigator trip to a coroutine
 * in the view model's scope.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.symelix.achmea.presentation.main.home.next.viewmodel.NextTripCardViewModel;

import app.address.DateRangeState;
import app.model.trip.OverviewTripModel;
import app.ui.BindingAdaptersKt;
import callback.ClickListener;
import coroutines.CoroutineLauncher;
import lifecycle.ViewModelScope;
import nl.paxx.zcnvervoer.R;

public final class NextTripCardBinding extends TripCardBinding implements ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts DATA_FLAGS;

    public final TripFutureBinding futureTripLayout;

    /**
     * Starts with every bit set until the constructor's call to n() replaces it with 4.
     */
    public long dirtyFlags = -1L;

    public final ClickListener tripClickListener;

    public final MaterialCardView tripCard;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        DATA_FLAGS = includedLayouts;
        // Mapped view slot 1 hosts the included future-trip layout, whose binding lands in slot 2.
        includedLayouts.setIncludes(1, new String[]{"layout_trip_future"}, new int[]{2}, new int[]{R.layout.layout_trip_future});
    }

    public NextTripCardBinding(androidx.databinding.d dataBindingComponent, View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings((androidx.databinding.DataBindingComponent) dataBindingComponent, root, 3, DATA_FLAGS, null));
    }

    private NextTripCardBinding(androidx.databinding.d dataBindingComponent, View root, Object[] objs) {
        super(root, dataBindingComponent);
        this.tripCard = (MaterialCardView) objs[0];
        this.tripCard.setTag(null);
        ((FrameLayout) objs[1]).setTag(null);
        this.futureTripLayout = (TripFutureBinding) objs[2];
        if (this.futureTripLayout != null) {
            // the included layout is owned by this binding
            this.futureTripLayout.C = this;
        }
        root.setTag(R.id.dataBinding, this);
        this.tripClickListener = new ClickListener(this, 1);
        n();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void n() {
        synchronized (this) {
            // Assigns rather than ORs, so pending bits 1 and 2 are dropped; bit 4 lies inside the
            // mask of 7 that h() checks, so the card state is still read again.
            this.dirtyFlags = 4L;
        }
        this.futureTripLayout.n();
        r();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean q(int localFieldId, int fieldId, Object object) {
        // Only local field 0, handled as the DateRangeState card state, is observed; any other id
        // reports no change.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeviewModelCardState((DateRangeState) object, fieldId);
    }

    private boolean onChangeviewModelCardState(DateRangeState dateRangeState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(NextTripCardViewModel viewModel) {
        // The view model is stored before bit 2 is marked, so the next h() reads the new one.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        g(157);
        r();
    }

    @Override // callback.ClickListener.ClickHandler
    public final void onClick(int callbackParam) {
        NextTripCardViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            OverviewTripModel tripModel = viewModel.getNavigator();
            // A view model with no navigator trip makes the click do nothing.
            if (tripModel != null) {
                CoroutineLauncher.launch(ViewModelScope.of(viewModel), null, 0, new qa.a_2(viewModel, tripModel, null), 3);
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void h() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        NextTripCardViewModel nextTripCardViewModel = this.viewModel;
        // Example: after setViewModel the flags are 2, so 2 & 7 is nonzero and the card state is
        // read again, while 2 & 4 is zero and the click binding is skipped.
        long cardStateDirty = dirtyFlags & 7L;
        DateRangeState dateRangeState = null;
        if (cardStateDirty != 0L) {
            if (nextTripCardViewModel != null) {
                dateRangeState = nextTripCardViewModel.cardState;
            }
            s(0, dateRangeState);
        }
        if ((dirtyFlags & 4L) != 0L) {
            BindingAdaptersKt.bindDebouncedClick(this.tripCard, this.tripClickListener);
        }
        if (cardStateDirty != 0L) {
            // A null view model sends a null card state into the included layout.
            this.futureTripLayout.setCardState(dateRangeState);
        }
        // Runs on every pass, even when none of this binding's bits were set.
        this.futureTripLayout.i();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean l() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included layout also counts, so a clean card still reports true
        // while its child is dirty.
        if (this.futureTripLayout.l()) {
            return true;
        }
        return false;
    }
}
