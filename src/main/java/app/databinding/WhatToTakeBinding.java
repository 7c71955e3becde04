/*
 * Declares the binding for the fragment_what_to_take layout. It exposes no views of its own, only
 * the current WhatToTakeViewModel, and leaves setting the view model to a concrete subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.symelix.achmea.presentation.common.viewmodel.WhatToTakeViewModel;

public abstract class WhatToTakeBinding extends ViewDataBindingCompat {
    public static final int DEFAULT_INDEX = 0;
    protected WhatToTakeViewModel viewModel;

    /**
     * Parameters come root view first, then binding component, the reverse of the order in which
     * they reach the base constructor.
     */
    public WhatToTakeBinding(View rootView, Object bindingComponent) {
        super(1, rootView, bindingComponent);
    }

    public abstract void setViewModel(WhatToTakeViewModel whatToTakeViewModel2);

    public static WhatToTakeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, nl.paxx.zcnvervoer.R.layout.fragment_what_to_take, root, attachToRoot);
    }

    public WhatToTakeViewModel getViewModel() {
        return viewModel;
    }
}
