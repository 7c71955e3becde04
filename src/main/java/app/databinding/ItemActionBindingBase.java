/*
 * Base type holding the d0_2 view model that ActionButtonBinding reads in executeBindings and
 * onClick; setViewModel is left to the subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.internal.measurement.d0_2;

public abstract class ItemActionBindingBase extends ViewDataBindingCompat {

    public d0_2 viewModel;

    public ItemActionBindingBase(View _root, Object _bindingComponent) {
        super(0, _root, _bindingComponent);
    }

    public abstract void setViewModel(
        @Nullable d0_2 viewModel);


}
