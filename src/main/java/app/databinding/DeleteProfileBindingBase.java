/*
 * Base type for the delete-profile binding. It keeps the MaterialTextView that shows the message
 * and the DeleteProfileViewModel, and subclasses supply setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.symelix.achmea.presentation.common.viewmodel.DeleteProfileViewModel;

public abstract class DeleteProfileBindingBase extends ViewDataBindingCompat {
    public static final int DEFAULT_FLAG = 0;

    /**
     * The field is protected, so only subclasses and this package assign it. getViewModel returns
     * whatever was last stored, or null before any model is set.
     */
    protected DeleteProfileViewModel viewModel;
    @NonNull
    public final MaterialTextView messageText;

    public DeleteProfileBindingBase(Object _bindingComponent, View _root,
        MaterialTextView messageText
        ) {
        super(0, _root, _bindingComponent);
        this.messageText = messageText;
    }

    public abstract void setViewModel(@Nullable DeleteProfileViewModel viewModel);

    public DeleteProfileViewModel getViewModel() {
        return viewModel;
    }
}
