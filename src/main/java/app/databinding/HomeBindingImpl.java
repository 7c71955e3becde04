/*
 * Binds the home fragment's content frame to the view model's initialLoadDone state, using dirty
 * flags set under the object lock and applied in executeBindings. Slot 1 holds the view model set
 * through setViewModel. Slot 0 is handled in q but only records a whole-object change. The content
 * frame is the only view that executeBindings updates, and onSharedUpdate does nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.BindingAdaptersKt;

import com.symelix.achmea.presentation.main.home.CardLinearLayout;
import com.symelix.achmea.presentation.main.home.viewmodel.HomeSharedViewModel;
import com.symelix.achmea.presentation.main.home.viewmodel.HomeViewModel;

import nl.paxx.zcnvervoer.R;

public final class HomeBindingImpl extends HomeBinding {
    /**
     * srl_home and ll_home_screen are found by id into slots 2 and 3, which the constructor casts
     * to the swipe refresh and card layouts.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.srl_home, 2);
        viewIdMap.put(R.id.ll_home_screen, 3);
    }

    /* flag mapping
        flag 0 (0x1L): sharedViewModel
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.initialLoadDone
        flag 3 (0x8L): invalidate all
    */
    public long dirtyFlags = -1L;
    public final FrameLayout contentFrame;

    public HomeBindingImpl(DataBindingComponent component, View view) {
        // Four slots: 0 is the root frame, 1 the content frame, and 2 and 3 come from viewIdMap.
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, viewIdMap));
    }

    private HomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (CardLinearLayout) bindings[3]
            , (SwipeRefreshLayout) bindings[2]
        );
        this.contentFrame = (FrameLayout) bindings[1];
        this.contentFrame.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting exactly 0x8 replaces the -1 start value, so the constructor's first pass
            // sees only the invalidate-all bit, which mask 0xe still covers.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(HomeSharedViewModel ViewModel) {
        // Slot 1 routes this model's change callbacks through q to onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(117);
        requestRebind();
    }

    @Override
    public final void onSharedUpdate() {
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 casts to HomeViewModel and only records fieldId 0; no other property of
                // it is tracked.
                return onChangeSharedViewModel((HomeViewModel) object, fieldId);
            case 1 :
                return onChangeViewModel(fieldId);
        }
        return false;
    }

    private boolean onChangeSharedViewModel(HomeViewModel SharedViewModel, int fieldId) {
        // 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModel(int fieldId) {
        // fieldId 0 means the whole model changed and sets flag 0x2. Id 55 sets flag 0x4,
        // initialLoadDone in the mapping above.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        else if (fieldId == 55) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        HomeSharedViewModel viewModel = this.viewModel;
        boolean viewModelNotLoaded = false;

        // Mask 0xe is 0x2, 0x4 and 0x8 but not 0x1. If only the slot-0 flag is set,
        // hasPendingBindings reports true and this pass clears it without touching any view. With
        // no model set, viewModelNotLoaded stays false and the frame is hidden.
        if ((dirtyFlags & 0xeL) != 0) {
            if (viewModel != null) {
                // the content frame is shown until the first load is done
                viewModelNotLoaded = !viewModel.initialLoadDone;
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            BindingAdaptersKt.setVisibleOrGone(this.contentFrame, viewModelNotLoaded);
        }
    }
}
