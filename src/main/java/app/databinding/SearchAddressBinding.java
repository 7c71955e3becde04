/*
 * Declares the abstract binding for the address search dialog, holding its text input, its result
 * list and the SearchAddressViewModel that the generated subclass sets through setViewModel.
 * inflate builds an instance from dialog_search_address through DataBindingUtil. getViewModel
 * returns the last model set, which is null until setViewModel runs.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.symelix.achmea.presentation.common.viewmodel.SearchAddressViewModel;

public abstract class SearchAddressBinding extends ViewDataBindingCompat {

    public static final int FIELD_ID;

    public final RecyclerView addressList;
    public final TextInputEditText searchInput;

    protected SearchAddressViewModel viewModel;

    static {
        FIELD_ID = 0;
    }

    public SearchAddressBinding(final Object o, final View view, final TextInputEditText searchInput, final RecyclerView addressList) {
        super(1, view, o);
        this.searchInput = searchInput;
        this.addressList = addressList;
    }

    public abstract void setViewModel(final SearchAddressViewModel p0);

    public static SearchAddressBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, nl.paxx.zcnvervoer.R.layout.dialog_search_address, root, attachToRoot);
    }

    public SearchAddressViewModel getViewModel() {
        return viewModel;
    }
}
