/*
 * The abstract binding type for fragment_add_service. The constructor passes the component, the
 * root and the four views unchanged to AddServiceBinding. Inflation goes through DataBindingUtil,
 * so the object returned is whichever concrete binding is mapped to the layout.
 */
package nl.paxx.zcnvervoer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import app.databinding.ItemActionBindingBase;
import nl.paxx.zcnvervoer.R;

/**
 * Binding type of fragment_add_service as its fragment names it; app.databinding.AddServiceBinding holds the views and its subclass binds them.
 */
public abstract class FragmentAddServiceBinding extends app.databinding.AddServiceBinding {
    public FragmentAddServiceBinding(Object bindingComponent, View root, TextInputLayout textInputLayout, ItemActionBindingBase helpCallLayout, MaterialTextView deleteProfileText, MaterialButton submitButton) {
        super(bindingComponent, root, textInputLayout, helpCallLayout, deleteProfileText, submitButton);
    }

    /**
     * The generic result is cast to this type on return. If the layout maps to another binding
     * class, the cast throws ClassCastException.
     */
    public static FragmentAddServiceBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_add_service, root, attachToRoot);
    }
}
