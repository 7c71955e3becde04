/*
 * Binds the trips fragment to a TripsViewModel. A filter title and a date range come from the
 * model's tripsCache. A trip card shows when the list state is empty, and a list container shows
 * until the first load is done. Changes set dirty bits under the object lock, and executeBindings
 * updates only the views whose masks they hit. Clicks on the empty container start the filter
 * coroutine in the model's scope, and clicks on the logo are passed on with the model's
 * selectedTripChannel.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapters.TextBindingAdapter;
import app.callback.ClickListener;
import app.coroutines.CoroutineLauncher;
import app.lifecycle.ViewModelScope;
import app.trips.OnFilterClickedCoroutine;
import app.trips.ReturnUnitFunction;
import app.ui.BindingAdaptersKt;

import db.TripsPageToken;

import com.google.android.gms.internal.measurement.j6_2;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.symelix.achmea.presentation.main.trips.viewmodel.TripsViewModel;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import nl.paxx.zcnvervoer.R;

public final class TripsBindingImpl extends TripsBinding implements ClickListener.ClickHandler {
    /**
     * Views without binding expressions are found by id. Slots 7 and 8 become the refresh layout
     * and the list, while 9 and 10 are mapped but kept in no field.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.srlTripsList, 7);
        viewIdMap.put(R.id.rv_trips, 8);
        viewIdMap.put(R.id.iv_empty_top, 9);
        viewIdMap.put(R.id.iv_empty_bottom, 10);
    }

    public long dirtyFlags = -1L;
    public final MaterialTextView titleText;
    public final MaterialTextView dateText;
    public final MaterialCardView tripCard;
    public final FrameLayout listContainer;
    public final ClickListener containerClickListener;
    public final ClickListener imageClickListener;

    public TripsBindingImpl(DataBindingComponent component, View view) {
        // Eleven slots: 0 root, 1 empty container, 2 title, 3 date, 4 logo, 5 trip card, 6 list
        // container, and 7 to 10 from viewIdMap.
        this(component, view, ViewDataBinding.mapBindings(component, view, 11, null, viewIdMap));
    }

    private TripsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[1]
            , (RecyclerView) bindings[8]
            , (SwipeRefreshLayout) bindings[7]
        );
        this.logoImage.setTag(null);
        this.emptyContainer.setTag(null);
        this.titleText = (MaterialTextView) bindings[2];
        this.titleText.setTag(null);
        this.dateText = (MaterialTextView) bindings[3];
        this.dateText.setTag(null);
        this.tripCard = (MaterialCardView) bindings[5];
        this.tripCard.setTag(null);
        this.listContainer = (FrameLayout) bindings[6];
        this.listContainer.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        containerClickListener = new ClickListener(this, 1);
        // Ids 1 and 2 select the branches in onClick: the container click starts the filter
        // coroutine, and the image click uses the selected-trip channel.
        imageClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only 0x20 is set after construction. It is in every mask, so the first pass sets the
            // listeners and all four bound values.
            dirtyFlags = 0x20L;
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
    public final void setViewModel(TripsViewModel ViewModel) {
        // Slot 0 sends the model's change callbacks through q to onChangeViewModel. 157 is passed
        // on to this binding's own listeners.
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
                return onChangeViewModel((TripsViewModel) object, fieldId);
        }
        return false;
    }

    // Maps a changed property id of the view model to its dirty flag
    private boolean onChangeViewModel(TripsViewModel ViewModel, int fieldId) {
        // Bits: 0x1 for the whole model (id 0), 0x2 for id 34 (title), 0x4 for id 33 (date range),
        // 0x8 for id 31 (trip card), 0x10 for id 55 (list container), and 0x20 from invalidateAll.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 34) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 33) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 31) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 55) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are copied and zeroed in one locked step, so a change during this pass is
            // kept for the next pass rather than wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TripsViewModel viewModel = this.viewModel;
        String filterTitle = null;
        String dateRange;
        boolean listContainerVisible;
        boolean tripCardVisible;

        if ((dirtyFlags & 0x3fL) != 0) {
            // Mask 0x25 covers the state bit, id 33 and invalidate all. With a cache, both dates
            // are formatted as day.month.two-digit-year in the default locale and joined by a
            // spaced dash. With no cache the text is empty, and with no model it is null.
            if ((dirtyFlags & 0x25L) != 0 && viewModel != null) {
                TripsPageToken tripsCache = viewModel.tripsCache;
                if (tripsCache != null) {
                    Date startDate = tripsCache.startDate;
                    Date endDate = tripsCache.endDate;
                    Format format = new SimpleDateFormat("dd.MM.yy", Locale.getDefault());
                    dateRange = format.format(Long.valueOf(startDate.getTime())) + " - "
                            + format.format(Long.valueOf(endDate.getTime()));
                } else {
                    dateRange = null;
                }
                if (dateRange == null) {
                    dateRange = "";
                }
            } else {
                dateRange = null;
            }
            // The list container shows while initialLoadDone is false; a null model gives false
            // and hides it.
            listContainerVisible = (dirtyFlags & 0x31L) != 0 && viewModel != null ? !viewModel.initialLoadDone : false;
            // The trip card shows when the uiState value, read as a List, is empty; a null model
            // hides it.
            tripCardVisible = (dirtyFlags & 0x29L) != 0 && viewModel != null
                    ? ((List) viewModel.uiState.getValue()).isEmpty() : false;
            // The title is the resource string looked up from the cache's filter. A missing cache
            // or a null lookup gives empty text, and no model gives null.
            if ((dirtyFlags & 0x23L) != 0 && viewModel != null) {
                TripsPageToken tripsCache = viewModel.tripsCache;
                if (tripsCache != null) {
                    filterTitle = viewModel.resourceProvider.getString(tripsCache.filter);
                }
                if (filterTitle == null) {
                    filterTitle = "";
                }
            }
        } else {
            filterTitle = null;
            dateRange = null;
            listContainerVisible = false;
            tripCardVisible = false;
        }
        // Listeners are set only on a full rebind, since they read the model at click time and
        // need no refresh when it changes.
        if ((dirtyFlags & 0x20L) != 0) {
            BindingAdaptersKt.setOnClick(this.logoImage, imageClickListener);
            BindingAdaptersKt.setOnClick(this.emptyContainer, containerClickListener);
        }
        // Each text or visibility is applied only under the same mask that computed it, so a
        // single property change touches one view. For example, bit 0x8 alone updates only the
        // trip card.
        if ((dirtyFlags & 0x23L) != 0) {
            TextBindingAdapter.setText(this.titleText, filterTitle);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            TextBindingAdapter.setText(this.dateText, dateRange);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            BindingAdaptersKt.setVisibleOrGone(this.tripCard, tripCardVisible);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            BindingAdaptersKt.setVisibleOrGone(this.listContainer, listContainerVisible);
        }
    }

    @Override
    public final void onClick(int sourceId) {
        switch (sourceId) {
            // Empty-container clicks launch the coroutine in the scope that ViewModelScope.get
            // returns for this model. A null model drops the click.
            case 1: {
                TripsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    CoroutineLauncher.launch(ViewModelScope.get(viewModel), null, 0,
                            new OnFilterClickedCoroutine(viewModel, null), 3);
                }
                break;
            }
            // Logo clicks; a null model drops the click.
            case 2: {
                TripsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    j6_2.c(viewModel, viewModel.selectedTripChannel, ReturnUnitFunction.INSTANCE);
                }
                break;
            }
        }
    }
}
