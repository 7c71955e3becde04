/*
 * Declares the binding for the fragment_more layout. It holds the help group, the included
 * help-call binding and three text views, and it keeps the current MoreViewModel. Setting the view
 * model is left to MoreBindingImpl, which fills these fields from the inflated views.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.symelix.achmea.presentation.main.more.MoreViewModel;

public abstract class MoreBinding extends ViewDataBindingCompat {
    public static final int DEFAULT_INDEX = 0;
    public final Group helpGroup;
    public final ItemActionBindingBase helpCallBinding;
    public final MaterialTextView titleView;
    public final MaterialTextView subtitleView;
    public final MaterialTextView valueView;
    protected MoreViewModel viewModel;

    public MoreBinding(Object obj, View view, Group group, ItemActionBindingBase itemActionBindingBase, MaterialTextView materialTextView, MaterialTextView materialTextView2, MaterialTextView materialTextView3) {
        // The 2 passed to the base constructor matches the two observed slots, 0 and 1, that
        // MoreBindingImpl dispatches on in q.
        super(2, view, obj);
        this.helpGroup = group;
        this.helpCallBinding = itemActionBindingBase;
        this.titleView = materialTextView;
        this.subtitleView = materialTextView2;
        this.valueView = materialTextView3;
    }

    public abstract void setViewModel(MoreViewModel moreViewModel2);

    /**
     * Returns the binding DataBindingUtil creates for fragment_more, typed as MoreBinding;
     * attachToRoot decides whether the inflated view is added to root.
     */
    public static MoreBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, nl.paxx.zcnvervoer.R.layout.fragment_more, root, attachToRoot);
    }

    public MoreViewModel getViewModel() {
        return viewModel;
    }
}
