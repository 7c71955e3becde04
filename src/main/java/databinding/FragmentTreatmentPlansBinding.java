/*
 * Names the binding of fragment_treatment_plans for its fragment and inflates it through
 * DataBindingUtil; the root layout, fragment container, recycler list and refresh layout live in
 * TreatmentPlansBindingBase, which the constructor feeds in the order it takes them.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import nl.paxx.zcnvervoer.R;

/**
 * Binding type of fragment_treatment_plans as its fragment names it; app.databinding.TreatmentPlansBindingBase holds the views and its subclass binds them.
 */
public abstract class FragmentTreatmentPlansBinding extends app.databinding.TreatmentPlansBindingBase {
    public FragmentTreatmentPlansBinding(Object bindingComponent, View root, ConstraintLayout rootLayout, FrameLayout fragmentContainer, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        super(bindingComponent, root, rootLayout, fragmentContainer, recyclerView, refreshLayout);
    }

    public static FragmentTreatmentPlansBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The generic result is cast to this type, so the binding built for the layout must extend
        // it.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_treatment_plans, root, attachToRoot);
    }
}
