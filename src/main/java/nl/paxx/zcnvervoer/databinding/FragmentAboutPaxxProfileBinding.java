package nl.paxx.zcnvervoer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import app.databinding.ProfileBinding;
import nl.paxx.zcnvervoer.R;

/**
 * Binding type of fragment_about_paxx_profile as PaxxProfileFragment names it; ProfileEditBinding
 * binds it.
 */
public abstract class FragmentAboutPaxxProfileBinding extends ProfileBinding {
    /** The first-name input (the one ProfileEditBinding writes back to the contact's first name). */
    public final TextInputEditText etFirstName;

    public FragmentAboutPaxxProfileBinding(Object component, View view, TextInputEditText phoneInput, TextInputEditText firstNameInput, MaterialTextView saveText) {
        super(component, view, phoneInput, firstNameInput, saveText);
        this.etFirstName = firstNameInput;
    }

    public static FragmentAboutPaxxProfileBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_about_paxx_profile, root, attachToRoot);
    }
}
