/*
 * Feeds the edit-trip screen, a linear layout with two included layouts: a settings form and the
 * bottom buttons. The initial pass and setViewModel set dirty bits. h() then reads the view
 * model's formState and navigation events, hands them to the two included bindings, and calls i()
 * on each. The form state goes to s() under local id 0, which is the id q() turns into bit 0x1 on
 * a field-0 change.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.address.AddressFormState;
import app.address.BaseAddressViewModel;
import app.address.DialogButtonsModel;

import nl.paxx.zcnvervoer.R;

public final class EditTripBinding extends EditTripBaseBinding  {

    /**
     * The root at slot 0 includes two layouts, which fill slots 1 and 2 of the 3-slot bindings
     * array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    static {
        sIncludes.setIncludes(0, 
            new String[] {"layout_edit_trip", "layout_bottom_buttons"},
            new int[] {1, 2},
            new int[] {R.layout.layout_edit_trip, R.layout.layout_bottom_buttons});
    }
    // views
    public final LayoutBottomButtonsBinding bottomButtons;

    /**
     * Bits: 0x1 form-state change, 0x2 change reported for local id 1, 0x4 new view model, 0x8
     * initial pass.
     */
    public long dirtyFlags = -1L;

    public EditTripBinding(androidx.databinding.d bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings((androidx.databinding.DataBindingComponent) bindingComponent, root, 3, sIncludes, null));
    }
    private EditTripBinding(androidx.databinding.d bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (SettingsFormBinding) bindings[1]);
        ViewDataBinding includeBinding = this.editTripInclude;
        if (includeBinding != null) {
            setContainedBinding(includeBinding);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        this.bottomButtons = (LayoutBottomButtonsBinding) bindings[2];
        if (this.bottomButtons != null) {
            this.bottomButtons.C = this;
        }
        root.setTag(R.id.dataBinding, this);
        // schedules the first binding pass
        n();
    }

    @Override
    public final void n() {
        synchronized(this) {
            // The initial bit is assigned rather than ORed, and the same n() call is passed down
            // to both included bindings.
            dirtyFlags = 0x8L;
        }
        editTripInclude.n();
        bottomButtons.n();
        r();
    }

    /**
     * Own flags are read under the lock; the included bindings are asked only when this binding
     * has nothing pending.
     */
    @Override
    public final boolean l() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (editTripInclude.l()) {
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
                return onChangeEditTripBinding(fieldId);
        }
        return false;
    }

    @Override
    public final void setViewModel(BaseAddressViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        g(157);
        r();
    }
    public final boolean onChangeEditTripBinding(int fieldId) {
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
        AddressFormState viewModelFormState = null;
        BaseAddressViewModel viewModel = this.viewModel;
        DialogButtonsModel viewModelNavigationEvents = null;

        // Mask 0xd covers the initial, view-model and form-state bits, and mask 0xc leaves out the
        // form-state bit. Example: a form-state change alone (0x1) re-reads formState and passes
        // it to s(), but skips the navigation events and leaves the bottom buttons untouched.
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.formState
                    viewModelFormState = viewModel.formState;
                }
                // s(0, …) runs even when formState is null; local id 0 is the one q() maps to bit
                // 0x1.
                s(0, viewModelFormState);
                if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                    // read viewModel.navigationEvents
                    viewModelNavigationEvents = viewModel.getNavigationEvents();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.editTripInclude.setViewModel(viewModelFormState);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.bottomButtons.setButtonsModel(viewModelNavigationEvents);
        }
        // Both included bindings get i() on every pass, whatever bits were set.
        editTripInclude.i();
        bottomButtons.i();
    }
}
