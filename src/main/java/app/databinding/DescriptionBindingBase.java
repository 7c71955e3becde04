/*
 * Base type for a binding that has no bound views of its own and only carries a DescriptionModel,
 * which the subclass's setViewModel stores.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.description.DescriptionModel;

public abstract class DescriptionBindingBase extends ViewDataBindingCompat {
    public static final int DEFAULT_FLAG = 0;

    /**
     * The field is public, so any code can read or replace it directly, bypassing setViewModel.
     */
    public DescriptionModel viewModel;

    public DescriptionBindingBase(Object _bindingComponent, View _root) {
        super(0, _root, _bindingComponent);
    }

    public abstract void setViewModel(@Nullable DescriptionModel viewModel);

    public DescriptionModel getViewModel() {
        return viewModel;
    }
}
