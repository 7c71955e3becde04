/*
 * Declares an abstract base binding that holds no views or model of its own.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleItemBinding extends ViewDataBindingCompat {

    public SimpleItemBinding(final Object o, final View view) {
        super(0, view, o);
    }
}
