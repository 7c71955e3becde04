/*
 * Shows the news card title only when the view model's news list holds more items than its
 * maxItems value. q and onChangeViewModel turn view-model notifications into dirty bits.
 * setViewModel and invalidateAll set bits and ask for a rebind, and executeBindings applies them
 * to the title's visibility. The pager and indicator are only located here, not bound to any data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.symelix.achmea.presentation.main.home.news.viewmodel.NewsCardViewModel;

import java.util.List;

import me.relex.circleindicator.CircleIndicator3;

import app.ui.BindingAdaptersKt;
import nl.paxx.zcnvervoer.R;

public final class NewsCardContentBinding extends NewsCardBinding {

    public static final SparseIntArray viewIdMap;

    static {
        // The pager and indicator are found by id rather than by binding tag, so this map tells
        // mapBindings to put them in slots 2 and 3, where the private constructor picks them up.
        viewIdMap = new SparseIntArray();

        viewIdMap.put(R.id.vp_news, 2);
        viewIdMap.put(R.id.ci_news_indicator, 3);
    }

    /**
     * Bits are 0x1 for the view model, 0x2 for field 57 and 0x4 for the initial pass, and
     * invalidateAll in the constructor replaces the -1 start value.
     */
    public long dirtyFlags = -1;

    public NewsCardContentBinding(DataBindingComponent context, View view) {
        this(context, view, ViewDataBinding.mapBindings(context, view, 4, null, viewIdMap));
    }

    private NewsCardContentBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (CircleIndicator3) bindings[3], (MaterialTextView) bindings[1], (ViewPager2) bindings[2]);

        MaterialCardView root = (MaterialCardView) bindings[0];
        // Only the views found by tag, the root and the title, have their tags cleared.
        root.setTag(null);
        titleText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean titleVisible;

        NewsCardViewModel viewModel = this.viewModel;
        // Any of the three bits recomputes visibility. A null view model, or no bits at all,
        // leaves it false, so the title is hidden.
        if ((dirtyFlags & 0b111L) != 0L && viewModel != null) {
            Number maxItems = viewModel.maxItems;
            if (maxItems == null) {
                titleVisible = false;
            }
            else {
                int itemCount = maxItems.intValue();
                // current LiveData value, null while it has not been set
                Object data = viewModel.newsItems.getValue();
                List value = (List) data;
                // With maxItems 3 and five items, 3 < 5 and the title is shown. A null list counts
                // as size 0, so the title stays hidden for any maxItems of 0 or more.
                titleVisible = itemCount < (value != null ? value.size() : 0);
            }
        }
        else {
            titleVisible = false;
        }

        if ((dirtyFlags & 0b111L) != 0L) {
            BindingAdaptersKt.setVisibleOrGone(this.titleText, titleVisible);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 4 rather than ORing it in, and because 4 is within the 0b111 mask the next
            // pass recomputes visibility anyway.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean q(int localFieldId, int fieldId, Object object) {
        if (localFieldId == 0) {
            return onChangeViewModel((NewsCardViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(NewsCardViewModel viewModel, int fieldId) {
        // Field ids 0 and 57 are the only ones that dirty this binding, and all others return
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0b1L;
            }
            return true;
        }
        else if (fieldId == 57) {
            synchronized (this) {
                dirtyFlags |= 0b10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(NewsCardViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0b1L;
        }
        notifyPropertyChanged(157);
        requestRebind();
    }
}
