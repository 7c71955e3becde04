/*
 * Exposes the profile form's views as public fields and keeps the PaxxProfileViewModel that a
 * subclass binds into them. The 1 passed to super reserves one observed slot for that view model.
 * The public viewModel field and getViewModel give the same reference.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.symelix.achmea.presentation.about.profile.PaxxProfileViewModel;

/**
 * Base for the profile form with first-name and phone inputs and a save text. A concrete class binds
 * these to PaxxProfileViewModel.
 */
public abstract class ProfileBinding extends ViewDataBindingCompat {

    public static final int noIncludeFlag = 0;

    public final TextInputEditText phoneInput;
    public final TextInputEditText firstNameInput;
    public final MaterialTextView saveText;
    public PaxxProfileViewModel viewModel;

    public ProfileBinding(Object component, View view, TextInputEditText phoneInput, TextInputEditText firstNameInput, MaterialTextView saveText) {
        super(1, view, component);
        this.phoneInput = phoneInput;
        this.firstNameInput = firstNameInput;
        this.saveText = saveText;
    }

    public abstract void setViewModel(PaxxProfileViewModel viewModel);

    public PaxxProfileViewModel getViewModel() {
        return viewModel;
    }
}
