/*
 * Binds the user-migration screen, whose only bound view is a button that starts the migration
 * step in the view model. executeBindings attaches the click listener on a full refresh and sets
 * nothing from the view model. Assigning a view model therefore marks bit 0x1 and requests a
 * rebind without changing any view. The view model is read only when the button is tapped.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import callback.ClickListener;
import migration.MigrationSuspendAction;
import nl.paxx.zcnvervoer.R;
import app.ui.BindingAdaptersKt;

@SuppressWarnings("unchecked")
public final class MigrationBindingImpl extends UserMigrationBinding implements ClickListener.ClickHandler {

    /**
     * Views with ids but no binding tag take slots 2 to 7 of the eight-slot bindings array; slot 0
     * is the root scroll view and slot 1 the button.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.imageViewLogo, 2);
        sViewsWithIds.put(R.id.imageViewDividerLogo, 3);
        sViewsWithIds.put(R.id.textViewHeadline, 4);
        sViewsWithIds.put(R.id.textViewSubtext, 5);
        sViewsWithIds.put(R.id.textViewBottomText, 6);
        sViewsWithIds.put(R.id.imageViewDividerBottom, 7);
    }

    public final MaterialButton button;

    public final ClickListener mCallback3;

    /**
     * Bit meanings: 0x1 view model, 0x2 full refresh. Starts with every bit set until
     * invalidateAll in the constructor replaces it.
     */
    public long mDirtyFlags = -1L;

    public MigrationBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private MigrationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((android.widget.ScrollView) bindings[0]).setTag(null);
        this.button = (MaterialButton) bindings[1];
        this.button.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The listener's source id is 1; onClick does not read it because this is the only
        // listener.
        mCallback3 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId) {
        // localize variables for thread safety
        // viewModel
        com.symelix.achmea.presentation.migration.viewmodel.UserMigrationViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelNullable = false;

        viewModelNullable = (viewModel) != (null);
        // With a view model set, a new MigrationSuspendAction built around it is handed to the
        // call below; a tap without a view model does nothing.
        if (viewModelNullable) {
            c0.b_2.i(i6.a_2.n(viewModel), nc.j0_2.c, 0, new MigrationSuspendAction(viewModel, null), 2);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void setViewModel(com.symelix.achmea.presentation.migration.viewmodel.UserMigrationViewModel InViewModel) {
        updateRegistration(0, InViewModel);
        this.mViewModel = InViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object object) {
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-refresh bit matters here, so the listener is attached once per
        // invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdaptersKt.bindDebouncedClick(this.button, mCallback3);
        }
    }
}
