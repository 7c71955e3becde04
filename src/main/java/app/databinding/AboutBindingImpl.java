/*
 * Binds the about screen's views to an AboutViewModel through dirty flags. Setters and property
 * callbacks set bits under the object lock and call requestRebind. executeBindings later takes and
 * clears those bits and updates only the views they affect. The progress indicator follows the
 * model's loading field. Clicks on the root layout and on the fragment container both route
 * through onClick to the model's events. The constructor ends with invalidateAll, so the first
 * pass binds everything, listeners included.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.symelix.achmea.presentation.about.AboutViewModel;

import app.callback.ClickListener;
import app.ui.BindingAdaptersKt;

import nl.paxx.zcnvervoer.R;

public final class AboutBindingImpl extends AboutBinding implements ClickListener.ClickHandler {
    /**
     * Views without binding expressions are found by id. The values are their slots in the array
     * from mapBindings: slot 3 is the app bar and slot 4 is the toolbar.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.abl_about, 3);
        viewIdMap.put(R.id.tb_about, 4);
    }

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.loading
        flag 2 (0x4L): invalidate all
    */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final ClickListener fragmentClickListener;
    public final ClickListener rootClickListener;

    public AboutBindingImpl(DataBindingComponent component, View view) {
        // Five slots: 0 is the root layout, 1 the fragment container, 2 the progress indicator,
        // and 3 and 4 come from viewIdMap.
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, viewIdMap));
    }

    private AboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (FragmentContainerView) bindings[1]
            , (CircularProgressIndicator) bindings[2]
            , (MaterialToolbar) bindings[4]
        );
        // Clearing the tags of bound views removes the markers the layout used to locate them for
        // binding.
        this.fragmentContainer.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressIndicator.setTag(null);
        // Lets the binding be found again from its root view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        fragmentClickListener = new ClickListener(this, 2);
        // Ids 1 and 2 are the sourceIds that onClick switches on.
        rootClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing replaces the -1 start value, so after construction only
            // the invalidate-all bit is set.
            dirtyFlags = 0x4L;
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
    public final void setViewModel(AboutViewModel ViewModel) {
        // Slot 0 ties the model's change callbacks to q with localFieldId 0. Property id 157 is
        // passed on to this binding's own listeners.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(157);
        requestRebind();
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((AboutViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(AboutViewModel ViewModel, int fieldId) {
        // 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 96) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits in one locked step means a change that arrives while
            // binding runs sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AboutViewModel viewModel = this.viewModel;
        boolean viewModelLoading = false;

        // Mask 0x7 covers all three flags, so any change rereads loading. A null model leaves it
        // false, which hides the indicator.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelLoading = viewModel.loading;
            }
        }
        // Only invalidateAll sets 0x4, so the click listeners are attached once per full rebind
        // rather than on every model change.
        if ((dirtyFlags & 0x4L) != 0) {
            BindingAdaptersKt.setOnClick(this.fragmentContainer, fragmentClickListener);
            BindingAdaptersKt.setOnClick(this.rootLayout, rootClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdaptersKt.setVisibleOrGone(this.progressIndicator, viewModelLoading);
        }
    }

    @Override
    public final void onClick(int sourceId) {
        switch (sourceId) {
            // Root layout clicks (id 1) and fragment container clicks (id 2) do the same thing.
            // With no model set, the click is dropped.
            case 1: {
                AboutViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.events.emit(null);
                }
                break;
            }
            case 2: {
                AboutViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.events.emit(null);
                }
                break;
            }
        }
    }
}
