/*
 * Fills the trip-details screen, a linear layout with an included details layout and the bottom
 * buttons. From an AddressStateHolder, h() reads validity and navigation for the buttons, the
 * detail state for the summary and the date state for the plan model, each only when its mask is
 * hit. The detail and date states go to s() under local ids 0 and 1, and q() maps their field-0
 * changes to bits 0x1 and 0x2. After each pass both included bindings get i().
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.address.AddressDetailState;
import app.address.AddressStateHolder;
import app.address.DialogButtonsModel;
import app.trips.TripResourceModel;
import app.ui.BindingAdaptersKt;

import nl.paxx.zcnvervoer.R;

public final class TripDetailsBinding2 extends TripOverviewBinding {

    /**
     * The root at slot 0 includes the details layout at slot 1 and the buttons layout at slot 2.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    static {
        sIncludes.setIncludes(0, 
            new String[] {"layout_trip_details", "layout_bottom_buttons"},
            new int[] {1, 2},
            new int[] {R.layout.layout_trip_details, R.layout.layout_bottom_buttons});
    }
    // views
    public final DetailBinding tripDetailsInclude;

    /**
     * Bits: 0x1 detail-state change, 0x2 date-state change, 0x4 change reported for local id 2,
     * 0x8 new view model, 0x10 initial pass.
     */
    public long dirtyFlags = -1L;

    public TripDetailsBinding2(androidx.databinding.d bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings((androidx.databinding.DataBindingComponent) bindingComponent, root, 3, sIncludes, null));
    }
    private TripDetailsBinding2(androidx.databinding.d bindingComponent, View root, Object[] bindings) {
        // The buttons binding goes to the superclass, which stores it as bottomButtons before it
        // is read back here.
        super(bindingComponent, root, (LayoutBottomButtonsBinding) bindings[2]);
        ViewDataBinding buttonsBinding = this.bottomButtons;
        if (buttonsBinding != null) {
            setContainedBinding(buttonsBinding);
        }
        this.tripDetailsInclude = (DetailBinding) bindings[1];
        if (this.tripDetailsInclude != null) {
            this.tripDetailsInclude.C = this;
        }
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // schedules the first binding pass
        n();
    }

    @Override
    public final void n() {
        synchronized(this) {
            dirtyFlags = 0x10L;
        }
        tripDetailsInclude.n();
        bottomButtons.n();
        r();
    }

    @Override
    public final boolean l() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (tripDetailsInclude.l()) {
            return true;
        }
        if (bottomButtons.l()) {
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
                return onChangeHeaderViewModel(fieldId);
            case 2 :
                return onChangeBottomButtonsBinding(fieldId);
        }
        return false;
    }

    @Override
    public final void setViewModel(AddressStateHolder ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        g(157);
        r();
    }
    public final boolean onChangeBottomButtonsBinding(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeHeaderViewModel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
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
        AddressStateHolder viewModel = this.viewModel;
        boolean viewModelIsValid = false;
        AddressDetailState viewModelDetailState;
        TripResourceModel viewModelDateState;
        DialogButtonsModel viewModelNavigation;

        // Mask 0x18 covers the initial and view-model bits, 0x19 adds the detail-state bit, 0x1a
        // adds the date-state bit, and 0x1b is their union. Example: a date-state change alone
        // (0x2) re-reads dateState, passes it to s() and calls setPlanModel, while the buttons and
        // the summary stay as they are.
        if ((dirtyFlags & 0x1bL) != 0) {
                if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                    // read viewModel.isValid()
                    viewModelIsValid = viewModel.isValid();
                    // read viewModel.getNavigation()
                    viewModelNavigation = viewModel.getNavigation();
                } else {
                    viewModelIsValid = false;
                    viewModelNavigation = null;
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.detailState
                        viewModelDetailState = viewModel.getDetailState();
                    } else {
                        viewModelDetailState = null;
                    }
                    // s(0, …) is called even with null; local id 0 is the one q() maps to bit 0x1.
                    s(0, viewModelDetailState);
                } else {
                    viewModelDetailState = null;
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.dateState
                        viewModelDateState = viewModel.getDateState();
                    } else {
                        viewModelDateState = null;
                    }
                    s(1, viewModelDateState);
                } else {
                    viewModelDateState = null;
                }
        } else {
            viewModelDateState = null;
            viewModelDetailState = null;
            viewModelNavigation = null;
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // With a null view model the primary button gets false and the buttons model becomes
            // null.
            BindingAdaptersKt.setVisibleOrGone(this.bottomButtons.primaryButton, viewModelIsValid);
            this.bottomButtons.setButtonsModel(viewModelNavigation);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.tripDetailsInclude.setPlanModel(viewModelDateState);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.tripDetailsInclude.setSummary(viewModelDetailState);
        }
        tripDetailsInclude.i();
        bottomButtons.i();
    }
}
