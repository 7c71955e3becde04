/*
 * Declares the base binding for the add-service form. It holds final references to the text input
 * layout, the included help-call binding, the delete-profile text and the submit button, all
 * supplied by a subclass constructor. It also keeps the current AddServiceViewModel in a public
 * field that getViewModel returns.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.symelix.achmea.presentation.auth.viewmodel.AddServiceViewModel;

public abstract class AddServiceBinding extends ViewDataBindingCompat {

  public static final int NONE = 0;

  public AddServiceViewModel mViewModel;

  public final TextInputLayout textInputLayout;

  public final ItemActionBindingBase helpCallLayout;

  public final MaterialTextView deleteProfileText;

  public final MaterialButton submitButton;

  public AddServiceBinding(Object _bindingComponent, View _root,
      TextInputLayout textInputLayout, ItemActionBindingBase helpCallLayout,
      MaterialTextView deleteProfileText, MaterialButton submitButton) {
    super(2, _root, _bindingComponent);
    this.textInputLayout = textInputLayout;
    this.helpCallLayout = helpCallLayout;
    this.deleteProfileText = deleteProfileText;
    this.submitButton = submitButton;
  }

  /**
   * Subclasses store the model in mViewModel. getViewModel only reads that field, so it returns
   * whatever was last stored there, or null before any store.
   */
  public abstract void setViewModel(AddServiceViewModel viewModel);

    public AddServiceViewModel getViewModel() {
        return mViewModel;
    }
}
