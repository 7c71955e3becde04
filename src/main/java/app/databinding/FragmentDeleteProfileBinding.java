package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.textview.MaterialTextView;

import nl.paxx.zcnvervoer.R;

/**
 * Binding type of fragment_delete_profile as its fragment names it; DeleteProfileBindingBase holds the views and its subclass binds them.
 */
public abstract class FragmentDeleteProfileBinding extends DeleteProfileBindingBase {
    public FragmentDeleteProfileBinding(Object bindingComponent, View root, MaterialTextView messageText) {
        super(bindingComponent, root, messageText);
    }

    public static FragmentDeleteProfileBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_delete_profile, root, attachToRoot);
    }
}
