/*
 * Abstract binding for R.layout.fragment_trips_filter. It keeps the four included item bindings,
 * the period button and the current DalreToViewModel, and DalreToBindingImpl wires them together.
 * inflate is the entry point, and setViewModel is left to the subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.symelix.achmea.presentation.main.trips.filter.viewmodel.DalreToViewModel;

/**
 * Trip filter screen: four included filter items and a period button. The 5 passed to super
 * matches DalreToBindingImpl, which uses local fields 0 to 3 for the items and 4 for the view
 * model.
 */
public abstract class DalreToBinding extends ViewDataBindingCompat {
    public static final int LAYOUT_ID;

    public com.symelix.achmea.presentation.main.trips.filter.viewmodel.DalreToViewModel mViewModel;
    public final ImageStatusBinding nextWeekItem;
    public final ImageStatusBinding previousWeekItem;
    public final ImageStatusBinding thisWeekItem;
    public final ImageStatusBinding todayItem;
    public final MaterialButton selectPeriodButton;

    static {
        // LAYOUT_ID stays 0; inflate names the layout resource directly instead.
        LAYOUT_ID = 0;
    }

    /**
     * The constructor only stores references. The order of the four item parameters matters
     * because DalreToBindingImpl passes bindings slots 6, 3, 4 and 5 in this order.
     */
    public DalreToBinding(final Object _bindingComponent, final View _root, final ImageStatusBinding nextWeekItem, final ImageStatusBinding previousWeekItem, final ImageStatusBinding thisWeekItem, final ImageStatusBinding todayItem, final MaterialButton selectPeriodButton) {
        super(5, _root, _bindingComponent);
        this.nextWeekItem = nextWeekItem;
        this.previousWeekItem = previousWeekItem;
        this.thisWeekItem = thisWeekItem;
        this.todayItem = todayItem;
        this.selectPeriodButton = selectPeriodButton;
    }

    public abstract void setViewModel(final DalreToViewModel viewModel);

    /**
     * The caller chooses the parent and whether the inflated root attaches to it, unlike
     * AuthBinding.inflate.
     */
    public static DalreToBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, nl.paxx.zcnvervoer.R.layout.fragment_trips_filter, root, attachToRoot);
    }

    public DalreToViewModel getViewModel() {
        return mViewModel;
    }
}
