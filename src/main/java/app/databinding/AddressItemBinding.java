/*
 * Holds the three text views of one address result row and the AddressItemViewModel bound to them,
 * while a subclass supplies setViewModel and fills the views. The 1 passed to super reserves one
 * observed slot, which AddressItemContentBinding uses as slot 0 for the view model.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.address.AddressItemViewModel;

public abstract class AddressItemBinding extends ViewDataBindingCompat {

    public static final int noIncludeFlag = 0;

    public final MaterialTextView line1Text;
    public final MaterialTextView line2Text;
    public final MaterialTextView line3Text;
    protected AddressItemViewModel viewModel;

    public AddressItemBinding(Object component, View view, MaterialTextView line1Text, MaterialTextView line2Text, MaterialTextView line3Text) {
        super(1, view, component);
        this.line1Text = line1Text;
        this.line2Text = line2Text;
        this.line3Text = line3Text;
    }

    public abstract void setViewModel(AddressItemViewModel viewModel);

    /**
     * Inflates layout_address_result_item through DataBindingUtil, which returns the binding class
     * registered for that layout.
     */
    public static AddressItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, nl.paxx.zcnvervoer.R.layout.layout_address_result_item, root, attachToRoot);
    }

    public AddressItemViewModel getViewModel() {
        return viewModel;
    }
}
