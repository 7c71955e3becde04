/*
 * Binds one MaterialButton inside a LinearLayout to a d0_2 view model. executeBindings sets the
 * button text from the model's t field and wires a debounced click, and onClick invokes the
 * model's s field as a Callback. The pending work lives in mDirtyFlags, a bit set guarded by
 * synchronized(this). setViewModel and invalidateAll set bits and request a rebind, and
 * executeBindings takes and clears them in one step, so each bit is acted on once.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapters.TextBindingAdapter;
import app.callback.ClickListener;
import app.functions.Callback;
import app.ui.BindingAdaptersKt;
import com.google.android.gms.internal.measurement.d0_2;
import com.google.android.material.button.MaterialButton;
import nl.paxx.zcnvervoer.R;

public final class ActionButtonBinding extends ItemActionBindingBase implements ClickListener.ClickHandler {

    // state
    public long mDirtyFlags = -1L;
    @NonNull
    public final MaterialButton actionButton;
    // listeners
    public final ClickListener clickListener;

    public ActionButtonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the two bound views into an array, the root layout at index 0 and
        // the button at index 1, which the private constructor then unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private ActionButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent
        );
        ((LinearLayout) bindings[0]).setTag(null);
        this.actionButton = (MaterialButton) bindings[1];
        this.actionButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.clickListener = new ClickListener(this, 1);
        // This replaces the all-ones start value with 0x2 (all bindings), so the first pass both
        // wires the click and sets the text.
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId) {
        // The model is read at click time, so a model set after binding is used without re-wiring
        // the listener; with no model the click does nothing.
        d0_2 viewModel = this.viewModel;
        if (viewModel != null) {
            ((Callback) viewModel.s).invoke();
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        d0_2 viewModel = this.viewModel;
        // The mask 0x3 covers a new view model (0x1) and a full refresh (0x2), while the click
        // wiring uses 0x2 alone. Example: after setViewModel only, dirty is 0x1, so 0x1 & 0x3
        // resets the text but 0x1 & 0x2 is 0 and the listener is not bound again.
        long textDirtyFlags = dirtyFlags & 0x3L;
        String viewModelText = textDirtyFlags != 0 && viewModel != null ? (String) viewModel.t : null;
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdaptersKt.bindDebouncedClick(this.actionButton, clickListener);
        }
        if (textDirtyFlags != 0) {
            TextBindingAdapter.setTextWithFallback(this.actionButton, viewModelText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void setViewModel(d0_2 viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(157);
        requestRebind();
    }

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): all bindings
    flag mapping end*/

}
