/*
 * Declares the trips fragment's bound views (a logo image, an empty-state container, the trip list
 * and its swipe refresh layout), plus the view model field filled by the concrete binding. inflate
 * builds the binding from fragment_trips under the given parent. The constructor reserves one
 * observable slot, which TripsBindingImpl uses for the view model.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.symelix.achmea.presentation.main.trips.viewmodel.TripsViewModel;

public abstract class TripsBinding extends ViewDataBindingCompat {
    public static final int NONE = 0;
    public final ImageView logoImage;
    public final LinearLayout emptyContainer;
    public final RecyclerView tripsList;
    public final SwipeRefreshLayout refreshLayout;
    protected TripsViewModel viewModel;

    public TripsBinding(Object bindingComponent, View root, ImageView logoImage,
            LinearLayout emptyContainer, RecyclerView tripsList, SwipeRefreshLayout refreshLayout) {
        super(1, root, bindingComponent);
        this.logoImage = logoImage;
        this.emptyContainer = emptyContainer;
        this.tripsList = tripsList;
        this.refreshLayout = refreshLayout;
    }

    /**
     * TripsBindingImpl's version registers the model for change callbacks and schedules a rebind
     * rather than updating views directly.
     */
    public abstract void setViewModel(TripsViewModel viewModel);

    public static TripsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, nl.paxx.zcnvervoer.R.layout.fragment_trips, root, attachToRoot);
    }

    public TripsViewModel getViewModel() {
        return viewModel;
    }
}
