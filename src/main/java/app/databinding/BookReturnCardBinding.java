/*
 * Binds a card holding one return button to a BookReturnCardViewModel, and its only binding work
 * is attaching a debounced click listener. A click launches a BookReturnAction for the current
 * view model through CoroutineLauncher, in that model's ViewModelScope. setViewModel and
 * invalidateAll set bits in mDirtyFlags and request a rebind, and executeBindings takes and clears
 * those bits under synchronized(this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bookreturn.BookReturnAction;
import app.callback.ClickListener;
import app.coroutines.CoroutineLauncher;
import app.lifecycle.ViewModelScope;
import app.ui.BindingAdaptersKt;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.symelix.achmea.presentation.main.home.bookreturn.viewmodel.BookReturnCardViewModel;
import nl.paxx.zcnvervoer.R;

public final class BookReturnCardBinding extends BookReturnCardBindingBase implements ClickListener.ClickHandler {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views with these ids take slots 2 to 7 of the eight-slot array that mapBindings returns.
        // The constructor keeps only slots 0 and 1, the card and the return button.
        sViewsWithIds.put(R.id.iv_return_top, 2);
        sViewsWithIds.put(R.id.iv_return_bottom, 3);
        sViewsWithIds.put(R.id.tv_return_title, 4);
        sViewsWithIds.put(R.id.iv_return_start, 5);
        sViewsWithIds.put(R.id.iv_return_dash, 6);
        sViewsWithIds.put(R.id.iv_return_end, 7);
    }

    // state
    public long mDirtyFlags = -1L;
    // listeners
    public final ClickListener clickListener;

    public BookReturnCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private BookReturnCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (MaterialButton) bindings[1]
            );
        this.returnButton.setTag(null);
        ((MaterialCardView) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId) {
        // The view model is read when the click happens rather than at bind time, so nothing has
        // to be rebound when it changes, and a click with no view model is ignored.
        BookReturnCardViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            CoroutineLauncher.launch(ViewModelScope.getViewModelScope(viewModel), null, 0, new BookReturnAction(viewModel, null), 3);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-refresh bit 0x2 matters here. The 0x1 bit from setViewModel still requests
        // a rebind, but that pass finds nothing to update.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdaptersKt.bindDebouncedClick(this.returnButton, clickListener);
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
        // This override marks no flag and returns false; setViewModel registers nothing to
        // observe.
        return false;
    }

    @Override
    public final void setViewModel(BookReturnCardViewModel viewModel) {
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
