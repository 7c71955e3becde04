/*
 * Base type for the treatment plans screen binding. It holds the root ConstraintLayout, a
 * FrameLayout fragment container, a RecyclerView and a SwipeRefreshLayout, plus the
 * TreatmentPlansViewModel that the subclass's setViewModel stores.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.symelix.achmea.presentation.main.book.viewmodel.TreatmentPlansViewModel;

public abstract class TreatmentPlansBindingBase extends ViewDataBindingCompat {
    public static final int DEFAULT_FLAG = 0;

    /**
     * The field is protected and stays null until a subclass stores a model; getViewModel returns
     * it unchanged.
     */
    protected TreatmentPlansViewModel viewModel;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    public TreatmentPlansBindingBase(Object _bindingComponent, View _root,
        ConstraintLayout rootLayout
        , FrameLayout fragmentContainer
        , RecyclerView recyclerView
        , SwipeRefreshLayout refreshLayout
        ) {
        super(1, _root, _bindingComponent);
        this.rootLayout = rootLayout;
        this.fragmentContainer = fragmentContainer;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setViewModel(@Nullable TreatmentPlansViewModel viewModel);

    public TreatmentPlansViewModel getViewModel() {
        return viewModel;
    }
}
