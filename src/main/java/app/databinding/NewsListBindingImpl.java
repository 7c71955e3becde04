/*
 * Shows either an empty-state group or the news list, depending on two flags read from a
 * NewsListViewModel. setViewModel and invalidateAll mark dirtyFlags and request a rebind.
 * executeBindings then applies both visibilities in one pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.achmea.presentation.main.more.news.viewmodel.NewsListViewModel;

import nl.paxx.zcnvervoer.R;
import app.ui.BindingAdaptersKt;

public final class NewsListBindingImpl extends NewsListBinding {

    /**
     * Views that have ids but no binding expressions are mapped to binding slots 3 and 4, so
     * mapBindings still collects them.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_empty, 3);
        sViewsWithIds.put(R.id.tv_empty, 4);
    }

    public long dirtyFlags = -1;

    public NewsListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root layout at 0, the list at 1, the empty group at 2, and the two
        // id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5,
                null, sViewsWithIds));
    }

    private NewsListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Group) bindings[2], (RecyclerView) bindings[1]);
        this.emptyGroup.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.newsList.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewModelIsEmpty = false;
        boolean viewModelHasNews = false;
        NewsListViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null view model leaves both flags false, so the empty group and the list both
            // receive false visibility.
            if(viewModel != null) {
                // read viewModel.hasNews
                viewModelHasNews = viewModel.hasNews;
                // read viewModel.isEmpty
                viewModelIsEmpty = viewModel.isEmpty;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The two flags are applied independently. If both are true, both views are shown, and
            // neither flag forces the other.
            BindingAdaptersKt.setVisibleOrGone(this.emptyGroup, viewModelIsEmpty);
            BindingAdaptersKt.setVisibleOrGone(this.newsList, viewModelHasNews);
        }
    }

    @Override
    public final void setViewModel(@Nullable NewsListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 marks a new view model and invalidateAll uses 0x2; executeBindings refreshes
            // on either bit.
            dirtyFlags |= 0x1L;
        }
        // 157 is the BR id of the bound variable
        notifyPropertyChanged(157);
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The view model is not registered as an observable, so later changes to hasNews or
        // isEmpty reach the views only through setViewModel or invalidateAll.
        return false;
    }
}
