package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.symelix.achmea.presentation.main.home.bookreturn.viewmodel.BookReturnCardViewModel;

/**
 * Base for the book-return card. It exposes only the return button and reserves no observed-field
 * slots.
 */
public abstract class BookReturnCardBindingBase extends ViewDataBinding {
    public static final int DEFAULT_FLAG = 0;

    public BookReturnCardViewModel viewModel;
    @NonNull
    public final MaterialButton returnButton;

    public BookReturnCardBindingBase(Object _bindingComponent, View _root,
        MaterialButton returnButton
        ) {
        super(0, _root, _bindingComponent);
        this.returnButton = returnButton;
    }

    public abstract void setViewModel(@Nullable BookReturnCardViewModel viewModel);


}
