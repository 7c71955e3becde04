/*
 * Declares the base binding for the trip-rating screen. It holds the included header binding, five
 * rating radio buttons and a rating label, all set once by the constructor, plus a public
 * view-model field. A static inflate method builds the binding from the fragment_rate_trip layout.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;
import com.symelix.achmea.presentation.main.trips.rate.viewmodel.RateTripViewModel;

public abstract class RateTripBinding extends ViewDataBindingCompat {

  public static final int NONE = 0;

  public RateTripViewModel mViewModel;

  public final SimpleItemBinding2 headerLayout;

  public final MaterialRadioButton rate1Button;

  public final MaterialRadioButton rate2Button;

  public final MaterialRadioButton rate3Button;

  public final MaterialRadioButton rate4Button;

  public final MaterialRadioButton rate5Button;

  public final MaterialTextView ratingLabel;

  public RateTripBinding(Object _bindingComponent, View _root,
      SimpleItemBinding2 headerLayout, MaterialRadioButton rate1Button,
      MaterialRadioButton rate2Button, MaterialRadioButton rate3Button,
      MaterialRadioButton rate4Button, MaterialRadioButton rate5Button,
      MaterialTextView ratingLabel) {
    super(2, _root, _bindingComponent);
    this.headerLayout = headerLayout;
    this.rate1Button = rate1Button;
    this.rate2Button = rate2Button;
    this.rate3Button = rate3Button;
    this.rate4Button = rate4Button;
    this.rate5Button = rate5Button;
    this.ratingLabel = ratingLabel;
  }

  public abstract void setViewModel(RateTripViewModel viewModel);

    /**
     * DataBindingUtil.inflate inflates fragment_rate_trip and returns the binding registered for
     * that layout. attachToRoot decides, as with LayoutInflater, whether the new view is added to
     * root.
     */
    public static RateTripBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, nl.paxx.zcnvervoer.R.layout.fragment_rate_trip, root, attachToRoot);
    }

    /**
     * Only reads the field, so it returns null until a subclass's setViewModel has stored a model.
     */
    public RateTripViewModel getViewModel() {
        return mViewModel;
    }
}
