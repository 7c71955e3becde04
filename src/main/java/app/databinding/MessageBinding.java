/*
 * Abstract binding for R.layout.layout_ongoing_item with one text view and a TripDetailsViewModel.
 * The text view is stored under both messageText and title, and the implementing class supplies
 * setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.map.tasks.TripDetailsViewModel;

public abstract class MessageBinding extends ViewDataBindingCompat {
    public static final int LAYOUT_ID;

    public TripDetailsViewModel mViewModel;
    public final MaterialTextView messageText;
    /** The same view under the name LayoutFromToBindingImpl binds. */
    public final MaterialTextView title;

    static {
        // LAYOUT_ID stays 0; inflate names the layout resource directly instead.
        LAYOUT_ID = 0;
    }

    public MessageBinding(final Object _bindingComponent, final View _root, final MaterialTextView messageText) {
        // Reserves two local-field slots, one more than the other bindings here that hold a single
        // view model.
        super(2, _root, _bindingComponent);
        this.messageText = messageText;
        // Both finals come from one parameter, so title is always the same object as messageText.
        this.title = messageText;
    }

    public abstract void setViewModel(final TripDetailsViewModel viewModel);

    public static MessageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, nl.paxx.zcnvervoer.R.layout.layout_ongoing_item, root, attachToRoot);
    }

    public TripDetailsViewModel getViewModel() {
        return mViewModel;
    }
}
