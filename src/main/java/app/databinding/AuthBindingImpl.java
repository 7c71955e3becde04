/*
 * Binds the auth screen. A debounced click on the root layout sends a no-op action to the view
 * model's user channel, and the progress indicator follows the view model's isLoading flag.
 * Changes are recorded as bits in dirtyFlags: setViewModel and onViewModelChanged set bits, and
 * n() sets the full-rebind bit. h() takes and clears the bits under the lock, then applies only
 * the view updates those bits cover. l() reports whether any bits are pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.gms.internal.measurement.j6_2;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.symelix.achmea.presentation.auth.AuthViewModel;

import app.ui.BindingAdaptersKt;
import nl.paxx.zcnvervoer.generated.callback.Listener;
import app.auth2.AuthNoOpAction;

import nl.paxx.zcnvervoer.R;

public final class AuthBindingImpl extends AuthBinding implements Listener.Handler {
    /**
     * Maps the fragment container's id to slot 2 of the bindings array; slots 0 and 1 are the root
     * layout and the progress indicator.
     */
    public static final SparseIntArray sViewsWithIds;

    public final ConstraintLayout rootLayout;
    public final Listener mCallback1;
    /**
     * Starts with all bits set, but the constructor's call to n() replaces the value with 0x4
     * before any update runs.
     */
    public long dirtyFlags = -1L;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.auth_fragments_container, 2);
    }

    public AuthBindingImpl(final androidx.databinding.d bindingComponent, final View root) {
        // Collects 3 views from the layout into the array that the private constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings((androidx.databinding.DataBindingComponent) bindingComponent, root, 3, null, AuthBindingImpl.sViewsWithIds));
    }

    private AuthBindingImpl(final androidx.databinding.d bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, (CircularProgressIndicator)bindings[1]);
        // The fragment container is read from slot 2 but nothing in this binding binds to it.
        final FragmentContainerView fragmentsContainer = (FragmentContainerView)bindings[2];
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.progressIndicator.setTag((Object)null);
        // Tagging the root with this binding lets the root view be mapped back to its binding.
        root.setTag(R.id.dataBinding, this);
        // Callback id 1 is the only listener, so onClick never needs to look at sourceId.
        this.mCallback1 = new Listener(this, 1);
        this.n();
    }

    @Override
    public final void onClick(int sourceId) {
        // Reads the field once so the null check and the call use the same instance; with no view
        // model the click does nothing.
        final AuthViewModel viewModel = this.mViewModel;
        final boolean hasViewModel = viewModel != null;
        if (hasViewModel) {
            j6_2.c(viewModel, viewModel.userChannel, AuthNoOpAction.INSTANCE);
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
        final AuthViewModel viewModel = this.mViewModel;
        // Bit 0x1 means the view model was replaced or changed as a whole, and 0x2 means property
        // 96 changed. Any bit in 0x7 recomputes loading. Example: after setViewModel the flags are
        // 0x1, so the indicator is refreshed but the click listener is not attached again. With no
        // view model the value is false.
        final boolean viewModelIsLoading = (dirtyFlags & 0x7L) != 0x0L && viewModel != null && viewModel.isLoading;
        // 0x4 marks a full rebind, when the click listener is attached
        if ((dirtyFlags & 0x4L) != 0x0L) {
            BindingAdaptersKt.bindDebouncedClick(this.rootLayout, this.mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0x0L) {
            BindingAdaptersKt.setVisibleOrInvisible(this.progressIndicator, viewModelIsLoading);
        }
    }

    @Override
    public final boolean l() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void n() {
        synchronized (this) {
            // Plain assignment drops pending 0x1 and 0x2 bits, but 0x4 alone already makes h()
            // redo every update.
            this.dirtyFlags = 4L;
        }
        this.r();
    }

    @Override
    public final boolean q(final int localFieldId, final int fieldId, final Object object) {
        // Local field 0 is the view model; any other id is ignored and returns false.
        switch (localFieldId) {
            case 0: {
                return this.onViewModelChanged(fieldId);
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public final void setViewModel(final AuthViewModel viewModel) {
        // 0 is the same local field id that q() routes to onViewModelChanged.
        this.s(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.g(157);
        this.r();
    }

    private boolean onViewModelChanged(final int fieldId) {
        // Field 0 means the whole object changed and sets the same bit as setViewModel. Field 96
        // sets 0x2. Any other field returns false and leaves the flags alone.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        if (fieldId == 96) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
}
