/*
 * Binds a trip's details to a DateRangeState: the start time as header text, a relative day name
 * as subheader, the duration as hours and minutes, and the start address item passed into the
 * included from-to layout. Setters and q() record changes as dirty bits, and h() takes those bits
 * and recomputes only the matching values. The start item is tracked as its own observed field,
 * separate from the view model. The include shares invalidation and pending checks through n() and
 * l().
 */
package app.databinding;

import android.text.format.DateUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.address.AddressItemState;
import app.address.DateRangeState;
import app.binding.TextBindingAdapter;
import app.dialogs.RelativeDateFormatter;
import app.model.trip.OverviewTripModel;
import app.resources.ResourceProvider;
import app.ui.text.StyledTextBuilder;
import nl.paxx.zcnvervoer.R;

public final class TripDetailsBinding extends TripFutureBinding  {

  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(14);
  public static final SparseIntArray sViewsWithIds;
  static {
    // The root (slot 0) holds the from-to include at slot 4; slots 5 to 13 are views found by id
    // and kept in no field.
    sIncludes.setIncludes(0,
        new String[] {"layout_from_to_addresses"},
        new int[] {4},
        new int[] {R.layout.layout_from_to_addresses});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_calendar, 5);
    sViewsWithIds.put(R.id.v_vertical_divider, 6);
    sViewsWithIds.put(R.id.tv_depart_label, 7);
    sViewsWithIds.put(R.id.iv_horizontal_dash, 8);
    sViewsWithIds.put(R.id.iv_expected_time, 9);
    sViewsWithIds.put(R.id.tv_travel_time_label, 10);
    sViewsWithIds.put(R.id.iv_arrow, 11);
    sViewsWithIds.put(R.id.guideline3, 12);
    sViewsWithIds.put(R.id.barrier4, 13);
  }
  // dirty flags: 0x1 viewModel.startItem, 0x2 fromToLayout, 0x4 viewModel,
  // 0x8/0x10/0x20 viewModel properties, 0x40 invalidate all
  public long mDirtyFlags = -1L;

  public TripDetailsBinding(androidx.databinding.d bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings((androidx.databinding.DataBindingComponent) bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  /**
   * mapBindings fills 14 slots; slot 4 is cast to the from-to include and slots 1 to 3 to the
   * three text views.
   */
  private TripDetailsBinding(androidx.databinding.d bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (TripSummaryBinding) bindings[4]
        , (MaterialTextView) bindings[2]
        , (MaterialTextView) bindings[1]
        , (MaterialTextView) bindings[3]
        );
    ViewDataBinding binding = this.fromToLayout;
    if (binding != null) {
      setContainedBinding(binding);
    }
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.tvHeader.setTag(null);
    this.tvSubheader.setTag(null);
    this.tvTripTime.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Replaces the initial all-ones flags with 0x40, so the first pass computes every value.
    n();
  }

  @Override
  public final boolean l() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (fromToLayout.l()) {
      return true;
    }
    return false;
  }

  @Override
  public final void n() {
    synchronized(this) {
      // 64 is 0x40, a bit contained in every mask in h().
      mDirtyFlags = 64L;
    }
    fromToLayout.n();
    r();
  }

  @Override
  public final void setViewModel(DateRangeState viewModel) {
    // Bit 0x4 is in every value mask, so a new model recomputes the header, subheader, footer and
    // start item.
    s(2, viewModel);
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    g(157);
    r();
  }

  @Override
  public final boolean q(int localFieldId, int fieldId, Object object) {
    // Local field 0 is the start item, 1 the include and 2 the view model; for the first two, only
    // fieldId 0 marks a change.
    switch (localFieldId) {
      case 0 :
        if (fieldId == 0) {
          synchronized(this) {
            mDirtyFlags |= 0x1L;
          }
          return true;
        }
        return false;
      case 1 :
        return onChangeFromToLayout(fieldId);
      case 2 :
        return onChangeViewModel(fieldId);
    }
    return false;
  }

  public final boolean onChangeFromToLayout(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
        return true;
      }
    }
    return false;
  }

  public final boolean onChangeViewModel(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
        return true;
      }
    }
    // Property ids map to bits: 120 to 0x8 (subheader), 24 to 0x10 (header) and 150 to 0x20
    // (footer). Any other id returns false.
    if (fieldId == 120) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
        return true;
      }
    }
    if (fieldId == 24) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
        return true;
      }
    }
    if (fieldId == 150) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
        return true;
      }
    }
    return false;
  }

  @Override
  public final void h() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    DateRangeState viewModel = mViewModel;
    String viewModelStartTimeToHHMM;
    StyledTextBuilder viewModelFooter;
    String viewModelSubHeader;
    AddressItemState viewModelStartItem;

    // 0x7d is every bit except 0x2, so a change confined to the include skips all model reads.
    if ((dirtyFlags & 0x7dL) != 0) {
      OverviewTripModel viewModelDateRange;
      Date viewModelDateRangeStartTime;
      // The header needs a model, a dateRange and a startTime; a null anywhere along that chain
      // leaves the header text null.
      if ((dirtyFlags & 0x54L) != 0 && viewModel != null
          && (viewModelDateRange = viewModel.dateRange) != null
          && (viewModelDateRangeStartTime = viewModelDateRange.startTime) != null) {
        viewModelStartTimeToHHMM = androidx.activity.p_2.N(viewModelDateRangeStartTime);
      } else {
        viewModelStartTimeToHHMM = null;
      }

      OverviewTripModel durationTrip;
      if ((dirtyFlags & 0x64L) != 0 && viewModel != null
          && (durationTrip = viewModel.dateRange) != null) {
        // duration is given in minutes; hours are shown separately when present
        int minutes = durationTrip.duration;
        // For example, duration 135 gives hours 2, so the footer reads 2, the hour suffix, a
        // space, then 15 with the minute suffix. Duration 45 gives hours 0, so only 45 with the
        // minute suffix is shown. Both numbers get the text_size_l1 size span.
        int hours = minutes / 60;
        viewModelFooter = new StyledTextBuilder(new Object[0]);
        ResourceProvider resourceProvider = viewModel.resourceProvider;
        if (hours > 0) {
          viewModelFooter.appendStyled(String.valueOf(hours), new AbsoluteSizeSpan((int) viewModel.resourceProvider.getDimension(R.dimen.text_size_l1)));
          viewModelFooter.append(resourceProvider.getString(R.string.hour_addition));
          viewModelFooter.append(resourceProvider.getString(R.string.blank_space));
          minutes %= 60;
        }
        viewModelFooter.appendStyled(String.valueOf(minutes), new AbsoluteSizeSpan((int) viewModel.resourceProvider.getDimension(R.dimen.text_size_l1)));
        viewModelFooter.append(resourceProvider.getString(R.string.min_addition));
      } else {
        viewModelFooter = null;
      }

      if ((dirtyFlags & 0x4cL) != 0 && viewModel != null) {
        OverviewTripModel dayTrip = viewModel.dateRange;
        if (dayTrip != null) {
          Date startTime = dayTrip.startTime;
          if (startTime != null) {
            RelativeDateFormatter formatter = viewModel.relativeDateFormatter;
            // 86400000 ms is 24 hours. A start time that falls today once a day is subtracted
            // reads as tomorrow, and one that falls today once a day is added reads as yesterday.
            // Anything else is formatted as full weekday, two-digit day and full month name in the
            // default locale.
            boolean today = DateUtils.isToday(startTime.getTime());
            ResourceProvider resourceProvider = formatter.resourceProvider;
            if (today) {
              viewModelSubHeader = resourceProvider.getString(R.string.today);
            } else if (DateUtils.isToday(startTime.getTime() - 86400000L)) {
              viewModelSubHeader = resourceProvider.getString(R.string.tomorrow);
            } else if (DateUtils.isToday(startTime.getTime() + 86400000L)) {
              viewModelSubHeader = resourceProvider.getString(R.string.yesterday);
            } else {
              viewModelSubHeader = new SimpleDateFormat("EEEE, dd MMMM", Locale.getDefault()).format(startTime);
            }
          } else {
            viewModelSubHeader = null;
          }
        } else {
          viewModelSubHeader = null;
        }
      } else {
        viewModelSubHeader = null;
      }

      // The start item is re-read when the model or the item itself changes, and handed to s with
      // index 0, the local field that q's case 0 handles.
      if ((dirtyFlags & 0x45L) != 0) {
        if (viewModel != null) {
          viewModelStartItem = viewModel.startItem;
        } else {
          viewModelStartItem = null;
        }
        s(0, viewModelStartItem);
      } else {
        viewModelStartItem = null;
      }
    } else {
      viewModelStartTimeToHHMM = null;
      viewModelSubHeader = null;
      viewModelFooter = null;
      viewModelStartItem = null;
    }
    // Each view is written only when one of its mask bits is set, using the same masks that gated
    // the computations above.
    if ((dirtyFlags & 0x45L) != 0) {
      this.fromToLayout.setViewModel(viewModelStartItem);
    }
    if ((dirtyFlags & 0x54L) != 0) {
      TextBindingAdapter.setText(this.tvHeader, viewModelStartTimeToHHMM);
    }
    if ((dirtyFlags & 0x4cL) != 0) {
      TextBindingAdapter.setText(this.tvSubheader, viewModelSubHeader);
    }
    if ((dirtyFlags & 0x64L) != 0) {
      TextBindingAdapter.setText(this.tvTripTime, viewModelFooter);
    }
    fromToLayout.i();
  }
}
