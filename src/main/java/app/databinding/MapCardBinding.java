/*
 * Abstract binding for R.layout.fragment_map_card. It holds a CircleIndicator3, a floating action
 * button, a constraint Group, a title text view and a ViewPager2, plus the current
 * MapCardViewModel. The constructor stores each view once and also keeps the button and the group
 * under a second field each, so code using either name reaches the same object. setViewModel is
 * left to the subclass.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;
import com.symelix.achmea.presentation.main.home.map.viewmodel.MapCardViewModel;

import me.relex.circleindicator.CircleIndicator3;

public abstract class MapCardBinding extends ViewDataBindingCompat {
    public static final int LAYOUT_ID;

    public com.symelix.achmea.presentation.main.home.map.viewmodel.MapCardViewModel mViewModel;
    public final CircleIndicator3 indicator;
    public final FloatingActionButton actionButton;
    public final Group group;
    public final MaterialTextView titleText;
    public final ViewPager2 pager;
    /** The same views under the names MapCardBindingImpl binds. */
    public final FloatingActionButton mapAction;
    public final Group mapCardCarousel;

    static {
        // LAYOUT_ID stays 0; inflate names the layout resource directly instead.
        LAYOUT_ID = 0;
    }

    public MapCardBinding(final Object _bindingComponent, final View _root, final CircleIndicator3 indicator, final FloatingActionButton actionButton, final Group group, final MaterialTextView titleText, final ViewPager2 pager) {
        // Reserves one local-field slot.
        super(1, _root, _bindingComponent);
        this.indicator = indicator;
        this.actionButton = actionButton;
        this.group = group;
        // Both fields are final and set from the same parameters, so mapAction is always
        // actionButton and mapCardCarousel is always group.
        this.mapAction = actionButton;
        this.mapCardCarousel = group;
        this.titleText = titleText;
        this.pager = pager;
    }

    public abstract void setViewModel(final MapCardViewModel mapCardViewModel);

    /**
     * The caller chooses the parent and whether the inflated root attaches to it.
     */
    public static MapCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, nl.paxx.zcnvervoer.R.layout.fragment_map_card, root, attachToRoot);
    }

    public MapCardViewModel getViewModel() {
        return mViewModel;
    }
}
