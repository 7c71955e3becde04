/*
 * Declares the home fragment's bound views, a card layout and a swipe refresh layout, and the
 * shared view model field that the concrete binding sets. inflate builds the binding from
 * fragment_home under the given parent. The constructor reserves two observable slots:
 * HomeBindingImpl uses slot 0 for a shared model and slot 1 for this view model.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.symelix.achmea.presentation.main.home.CardLinearLayout;
import com.symelix.achmea.presentation.main.home.viewmodel.HomeSharedViewModel;

public abstract class HomeBinding extends ViewDataBindingCompat {
    public static final int NONE = 0;
    public final CardLinearLayout cardLayout;
    public final SwipeRefreshLayout refreshLayout;
    protected HomeSharedViewModel viewModel;

    public HomeBinding(Object bindingComponent, View root,
            CardLinearLayout cardLayout, SwipeRefreshLayout refreshLayout) {
        super(2, root, bindingComponent);
        this.cardLayout = cardLayout;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setViewModel(HomeSharedViewModel viewModel);

    public abstract void onSharedUpdate();

    /**
     * attachToRoot decides whether the inflated root is added to the given parent or only measured
     * against it.
     */
    public static HomeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, nl.paxx.zcnvervoer.R.layout.fragment_home, root, attachToRoot);
    }

    public HomeSharedViewModel getViewModel() {
        return viewModel;
    }
}
