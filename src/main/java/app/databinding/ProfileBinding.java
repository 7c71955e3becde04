package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.symelix.achmea.presentation.about.profile.PaxxProfileViewModel;

/**
 * Base for the profile form with name and email inputs and a save text. A concrete class binds
 * these to PaxxProfileViewModel.
 */
public abstract class ProfileBinding extends ViewDataBindingCompat {

    public static final int noIncludeFlag = 0;

    public final TextInputEditText nameInput;
    public final TextInputEditText emailInput;
    public final MaterialTextView saveText;
    public PaxxProfileViewModel viewModel;

    public ProfileBinding(Object component, View view, TextInputEditText nameInput, TextInputEditText emailInput, MaterialTextView saveText) {
        super(1, view, component);
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.saveText = saveText;
    }

    public abstract void setViewModel(PaxxProfileViewModel viewModel);

    public PaxxProfileViewModel getViewModel() {
        return viewModel;
    }
}
