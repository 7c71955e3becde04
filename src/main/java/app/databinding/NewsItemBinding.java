/*
 * Makes a news-item row clickable. The constructor creates one ClickListener, and the initial pass
 * attaches it to the root layout as a debounced click. A click forwards to the view model's
 * listener. Setting the view model only marks a bit, and h() draws nothing from the model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.callback.ClickListener;
import app.description.DescriptionModel;
import app.news.DescriptionListener;
import app.ui.BindingAdaptersKt;

import nl.paxx.zcnvervoer.R;

public final class NewsItemBinding extends DescriptionBindingBase implements ClickListener.ClickHandler {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Two child views are found by id at slots 1 and 2; slot 0 is the root layout.
        sViewsWithIds.put(R.id.iv_news_ok, 1);
        sViewsWithIds.put(R.id.tv_news_label, 2);
    }
    // views
    public final ConstraintLayout rootLayout;
    // listeners
    public final ClickListener clickListener;

    /**
     * Bit 0x1 marks a new view model and 0x2 the initial pass.
     */
    public long dirtyFlags = -1L;

    public NewsItemBinding(androidx.databinding.d bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings((androidx.databinding.DataBindingComponent) bindingComponent, root, 3, null, sViewsWithIds));
    }
    private NewsItemBinding(androidx.databinding.d bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        this.clickListener = new ClickListener(this, 1);
        // schedules the first binding pass
        n();
    }

    @Override
    public final void n() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        r();
    }

    @Override
    public final boolean l() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object variable) {
        // No fields are observed, so changes inside the view model never trigger a pass.
        return false;
    }

    @Override
    public final void setViewModel(DescriptionModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        g(157);
        r();
    }

    @Override
    public final void h() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Only the initial bit matters here; the click handler reads the view model at click time,
        // so a later setViewModel needs no rebinding.
        if ((dirtyFlags & 0x2L) != 0) {
                BindingAdaptersKt.bindDebouncedClick(this.rootLayout, this.clickListener);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId) {
        DescriptionModel viewModel = this.viewModel;
        // The listener is cast to DescriptionListener, so a listener of another type throws
        // ClassCastException; a null view model makes the click a no-op.
        if (viewModel != null) {
            ((DescriptionListener) viewModel.listener).onClick();
        }
    }
}
