/*
 * Holds the cancel and confirm buttons that a generated subclass passes in, and exposes the bound
 * BookReturnViewModel. The subclass implements setViewModel and must store the model in the
 * protected viewModel field, because getViewModel returns only that field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.symelix.achmea.presentation.main.book.viewmodel.BookReturnViewModel;

public abstract class BookReturnBinding extends ViewDataBindingCompat {

    public static final int DEFAULT_ID = 0;

    public final MaterialButton cancelButton;
    public final MaterialButton confirmButton;

    protected BookReturnViewModel viewModel;

    public BookReturnBinding(Object bindingComponent, View view, MaterialButton cancelButton, MaterialButton confirmButton) {
        super(0, view, bindingComponent);

        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }

    public abstract void setViewModel(BookReturnViewModel viewModel);

    public BookReturnViewModel getViewModel() {
        return viewModel;
    }
}
