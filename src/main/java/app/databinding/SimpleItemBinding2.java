/*
 * Base for a binding that holds one DialogButtonsModel item, where the 0 passed to super reserves
 * no observed slots and subclasses supply setItem.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.address.DialogButtonsModel;

public abstract class SimpleItemBinding2 extends ViewDataBindingCompat {

    public DialogButtonsModel item;

    public SimpleItemBinding2(View view, Object component) {
        super(0, view, component);
    }

    public abstract void setItem(DialogButtonsModel item);
}
