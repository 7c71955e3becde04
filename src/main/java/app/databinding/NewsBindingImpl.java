/*
 * Shows the title of the view model's selected news item in a text view and rebinds it when the
 * model or one of its properties changes. setViewModel and q set bits in dirtyFlags, and
 * executeBindings consumes them under the lock and writes the title. The WebView is only mapped
 * here and is not written in this file.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.symelix.achmea.presentation.main.common.viewmodel.NewsViewModel;

import adapters.TextBindingAdapter;
import app.news2.NewsModel;
import nl.paxx.zcnvervoer.R;

public final class NewsBindingImpl extends NewsBinding {

    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;
    public final MaterialTextView textView;

    public NewsBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // Three slots: 0 is the scroll root, 1 the title text and 2 the WebView found through
        // VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private NewsBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, (WebView) bindings[2]);
        this.dirtyFlags = -1L;
        ((NestedScrollView) bindings[0]).setTag((Object) null);
        this.textView = (MaterialTextView) bindings[1];
        this.textView.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean q(final int n, final int n2, final Object o) {
        if (n != 0) {
            return false;
        }
        return this.onChangeViewModel((NewsViewModel) o, n2);
    }

    private boolean onChangeViewModel(final NewsViewModel newsViewModel, final int n) {
        // Bit 0x1 is for the model itself and 0x2 for property 139; other ids are ignored.
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        if (n == 139) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(final NewsViewModel viewModel) {
        // Observes the model as field 0, so its property changes arrive in q.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(157);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final NewsViewModel viewModel = this.viewModel;
        // Any of the three bits, including 0x4 from invalidateAll, triggers the same single write.
        final long changed = dirtyFlags & 0x7L;
        String title = null;
        // A model with no selected news or a null title shows an empty string, but a null model
        // passes null to setText.
        if (changed != 0L && viewModel != null) {
            // selectedNews is read once per pass and is not observed here, so a new value shows
            // only after one of the dirty bits is set again.
            final NewsModel newsModel = (NewsModel) viewModel.selectedNews.getValue();
            if (newsModel != null) {
                title = newsModel.title;
            }
            if (title == null) {
                title = "";
            }
        }
        if (changed != 0L) {
            TextBindingAdapter.setText(this.textView, title);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.wv_news, 2);
    }
}
