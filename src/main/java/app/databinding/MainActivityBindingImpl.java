/*
 * Binds the main screen's view model to a progress indicator and to tap handling on two
 * containers. Changes to the view model arrive in q and set dirty bits. executeBindings then reads
 * enabled only when a relevant bit is set and passes it to the indicator. Taps on either container
 * come back through onClick, where both source ids make the same call on the view model's
 * dismissEvent.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickListener;
import nl.paxx.zcnvervoer.R;
import app.ui.BindingAdaptersKt;

@SuppressWarnings("unchecked")
public final class MainActivityBindingImpl extends MainActivityBinding implements ClickListener.ClickHandler {

    /**
     * Views that have ids but no binding tags are found by id: the toolbar goes to slot 3 and the
     * bottom navigation to slot 4 of the five-slot bindings array; slots 0 to 2 hold tagged views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tool_bar, 3);
        sViewsWithIds.put(R.id.bottom_navigation, 4);
    }

    public final ClickListener mCallback1;
    public final ClickListener mCallback2;

    /**
     * Bit meanings: 0x1 view model replaced or changed as a whole, 0x2 view-model property id 96,
     * 0x4 full refresh. Starts with every bit set until invalidateAll replaces it.
     */
    public long mDirtyFlags = -1L;

    public MainActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private MainActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[4]
                , (android.widget.FrameLayout) bindings[0]
                , (androidx.fragment.app.FragmentContainerView) bindings[1]
                , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[2]
                , (com.google.android.material.appbar.MaterialToolbar) bindings[3]
        );
        this.frameLayout.setTag(null);
        this.fragmentContainer.setTag(null);
        this.progressIndicator.setTag(null);
        root.setTag(R.id.dataBinding, this);
        mCallback2 = new ClickListener(this, 2);
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId) {
        // Source 1 comes from the frame layout and source 2 from the fragment container; both lead
        // to the same call, and without a view model a tap does nothing.
        switch (sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.symelix.achmea.presentation.main.MainViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelNullable = false;

                viewModelNullable = (viewModel) != (null);
                if (viewModelNullable) {


                    viewModel.dismissEvent.i(null);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelNullable = false;
                // viewModel
                com.symelix.achmea.presentation.main.MainViewModel viewModel = mViewModel;

                viewModelNullable = (viewModel) != (null);
                if (viewModelNullable) {


                    viewModel.dismissEvent.i(null);
                }
                break;
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwriting is enough because 0x4 is in every mask that executeBindings tests.
            mDirtyFlags = 0x4L;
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
    public final void setViewModel(com.symelix.achmea.presentation.main.MainViewModel InViewModel) {
        // Local id 0 ties this view model's change notices to q; a new view model replaces the old
        // registration.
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
        } else if (fieldId == 96) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        com.symelix.achmea.presentation.main.MainViewModel viewModel = mViewModel;
        // viewModel.enabled
        boolean viewModelEnabled = false;

        // Mask 0x7 covers all three bits, so enabled is read again on any change; a missing view
        // model leaves it false.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.enabled
                viewModelEnabled = viewModel.getEnabled();
            }
        }
        // Listeners are attached only on a full refresh, which the constructor triggers through
        // invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            BindingAdaptersKt.bindDebouncedClick(this.frameLayout, mCallback1);
            BindingAdaptersKt.bindDebouncedClick(this.fragmentContainer, mCallback2);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdaptersKt.setVisibleOrInvisible(this.progressIndicator, viewModelEnabled);
        }
    }
}
