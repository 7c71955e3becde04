package app.databinding;

import android.view.View;

import com.google.android.material.button.MaterialButton;

import app.address.DialogButtonsModel;

/**
 * Binding type of layout_bottom_buttons as the including layouts name it; ButtonRowBinding binds
 * it.
 */
public abstract class LayoutBottomButtonsBinding extends SimpleItemBinding2 {
    public LayoutBottomButtonsBinding(final View root, final Object bindingComponent) {
        super(root, bindingComponent);
    }

    /** The button that runs the positive action. */
    public MaterialButton primaryButton;

    /** The layout's variable is the dialog buttons model. */
    public void setButtonsModel(final DialogButtonsModel buttonsModel) {
        setItem(buttonsModel);
    }
}
