/*
 * Tracks only whether a rebind is pending. setViewModel and invalidateAll set dirty bits and
 * request a rebind, and executeBindings clears the bits without writing any view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.news.NewsItemViewModel;
import nl.paxx.zcnvervoer.R;

/**
 * Binds layout_home_news_item. The layout has no expressions of its own, so a rebind writes no
 * view.
 */
public final class LayoutHomeNewsItemBinding extends NewsItemBaseBinding {
    /**
     * Starts with every bit set, so the binding counts as pending until its first pass; the
     * constructor's invalidateAll narrows this to 0x2.
     */
    public long mDirtyFlags = -1L;

    public LayoutHomeNewsItemBinding(DataBindingComponent bindingComponent, View root) {
        // Maps a single slot, the root, with no included layouts and no views located only by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private LayoutHomeNewsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent);
        ((View) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setViewModel(NewsItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(157);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered here, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass; afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
