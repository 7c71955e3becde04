/*
 * Base type for the book-return card binding. It holds the bound return button and the
 * BookReturnCardViewModel, and leaves setViewModel to the subclass. inflate builds the binding
 * from the fragment_book_return_card layout through DataBindingUtil.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.symelix.achmea.presentation.main.home.bookreturn.viewmodel.BookReturnCardViewModel;

public abstract class BookReturnCardBindingBase extends ViewDataBindingCompat {
    public static final int DEFAULT_FLAG = 0;

    protected BookReturnCardViewModel viewModel;
    @NonNull
    public final MaterialButton returnButton;

    public BookReturnCardBindingBase(Object _bindingComponent, View _root,
        MaterialButton returnButton
        ) {
        super(0, _root, _bindingComponent);
        this.returnButton = returnButton;
    }

    public abstract void setViewModel(@Nullable BookReturnCardViewModel viewModel);

    public BookReturnCardViewModel getViewModel() {
        return viewModel;
    }

    public static BookReturnCardBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The generic result of DataBindingUtil.inflate is cast to this return type, so the layout
        // must produce a BookReturnCardBindingBase or the call throws ClassCastException.
        return androidx.databinding.DataBindingUtil.inflate(inflater, nl.paxx.zcnvervoer.R.layout.fragment_book_return_card, root, attachToRoot);
    }
}
