/*
 * Declares the binding for the dialog_rate_trip layout. It exposes five rating radio buttons,
 * ordered one to five, and a comment text view, and keeps the current RateViewModel. Setting the
 * view model is left to a concrete subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;
import com.symelix.achmea.presentation.main.home.viewmodel.RateViewModel;

public abstract class RateBinding extends ViewDataBindingCompat {
    public static final int DEFAULT_INDEX = 0;
    public final MaterialRadioButton ratingOne;
    public final MaterialRadioButton ratingTwo;
    public final MaterialRadioButton ratingThree;
    public final MaterialRadioButton ratingFour;
    public final MaterialRadioButton ratingFive;
    public final MaterialTextView commentView;
    protected RateViewModel viewModel;

    public RateBinding(Object obj, View view, MaterialRadioButton materialRadioButton, MaterialRadioButton materialRadioButton2, MaterialRadioButton materialRadioButton3, MaterialRadioButton materialRadioButton4, MaterialRadioButton materialRadioButton5, MaterialTextView materialTextView) {
        // The constructor only stores the views it is given; which inflated view fills each
        // parameter is decided by the caller.
        super(1, view, obj);
        this.ratingOne = materialRadioButton;
        this.ratingTwo = materialRadioButton2;
        this.ratingThree = materialRadioButton3;
        this.ratingFour = materialRadioButton4;
        this.ratingFive = materialRadioButton5;
        this.commentView = materialTextView;
    }

    public abstract void setViewModel(RateViewModel rateViewModel2);

    /**
     * Inflates dialog_rate_trip through DataBindingUtil and returns its binding typed as
     * RateBinding; attachToRoot decides whether the view is added to root.
     */
    public static RateBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, nl.paxx.zcnvervoer.R.layout.dialog_rate_trip, root, attachToRoot);
    }

    /**
     * Returns null until a view model has been stored in the field.
     */
    public RateViewModel getViewModel() {
        return viewModel;
    }
}
