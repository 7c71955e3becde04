/*
 * Abstract data binding for a layout made of an included trip summary and three Material text
 * views. It holds a DateRangeState view model, which subclasses receive through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.address.DateRangeState;

import com.google.android.material.textview.MaterialTextView;

public abstract class HeaderTextBinding extends ViewDataBindingCompat {
  @NonNull
  public final TripSummaryBinding includedLayout;

  @NonNull
  public final MaterialTextView titleView;

  @NonNull
  public final MaterialTextView subtitleView;

  @NonNull
  public final MaterialTextView footerView;

  public DateRangeState mViewModel;

  public HeaderTextBinding(Object _bindingComponent, View _root, TripSummaryBinding includedLayout,
      MaterialTextView titleView, MaterialTextView subtitleView, MaterialTextView footerView) {
    super(3, _root, _bindingComponent);
    this.includedLayout = includedLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.footerView = footerView;
  }

  /**
   * getViewModel only reads mViewModel, so it reflects a setViewModel call only when the
   * implementation stores the value in that field.
   */
  public abstract void setViewModel(@Nullable DateRangeState ViewModel);

    public DateRangeState getViewModel() {
        return mViewModel;
    }
}
