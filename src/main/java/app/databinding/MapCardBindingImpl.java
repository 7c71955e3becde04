/*
 * Binds a map card view model to a status title, a trip pager with its indicator, an action button
 * and an empty-state group. Property changes from the view model arrive in q, and each marks one
 * bit of mDirtyFlags. executeBindings then recomputes only the values whose masks share a bit with
 * the snapshot; bit 0x200, the full refresh, is in every mask. The title's text, colour,
 * background, start icon and icon tint are each set on their own bit. Taps on the action button
 * come back through onClick.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import callback.ClickListener;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;
import com.symelix.achmea.presentation.main.home.map.viewmodel.MapCardViewModel;

import java.util.List;
import me.relex.circleindicator.CircleIndicator3;
import app.model.trip.OverviewTripModel;
import app.model.trip.TripStatusInfoModel;
import nl.paxx.zcnvervoer.R;
import app.map.tasks.ShareTripContinuation;
import app.ui.BindingAdaptersKt;
import util.OptionCodes;

@SuppressWarnings("unchecked")
public final class MapCardBindingImpl extends MapCardBinding implements ClickListener.ClickHandler {

  /**
   * Views that have ids only fill slots 6 to 8 of the nine-slot bindings array; slots 0 to 5 are
   * tagged views passed to the superclass.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.mv_home, 6);
    sViewsWithIds.put(R.id.v_empty_dash, 7);
    sViewsWithIds.put(R.id.iv_empty_placeholder, 8);
  }
  /**
   * Bit meanings: 0x1 view model, then 0x2, 0x4, 0x8, 0x10, 0x20, 0x40, 0x80 and 0x100 for
   * property ids 121, 125, 126, 123, 124, 84, 86 and 76, and 0x200 for a full refresh.
   */
  public long mDirtyFlags = -1L;
  public final ClickListener mCallback1;

  public MapCardBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }
  private MapCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (CircleIndicator3) bindings[4]
        , (FloatingActionButton) bindings[2]
        , (Group) bindings[5]
        , (MaterialTextView) bindings[1]
        , (ViewPager2) bindings[3]
        );
    this.indicator.setTag(null);
    this.mapAction.setTag(null);
    this.mapCardCarousel.setTag(null);
    ((MaterialCardView) bindings[0]).setTag(null);
    this.titleText.setTag(null);
    this.pager.setTag(null);
    root.setTag(R.id.dataBinding, this);
    mCallback1 = new ClickListener(this, 1);
    invalidateAll();
  }

  /**
   * Only one listener exists, so sourceId is not read. With a view model set, a new
   * ShareTripContinuation built around it is handed to the call below; without one the tap is
   * ignored.
   */
  @Override
  public final void onClick(int sourceId) {
    // localize variables for thread safety
    // viewModel
    MapCardViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelNullable = false;

    viewModelNullable = (viewModel) != (null);
    if (viewModelNullable) {
      c0.b_2.i(i6.a_2.n(viewModel), null, 0, new ShareTripContinuation(viewModel, null), 3);
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Overwriting is enough because every mask includes 0x200.
        mDirtyFlags = 0x200L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  public final void setViewModel(MapCardViewModel ViewModel) {
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(157);
    super.requestRebind();
  }

  @Override
  public final boolean q(int localFieldId, int fieldId, Object object) {
    if (localFieldId != 0) {
      return false;
    }
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
    }
    else if (fieldId == 121) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
    }
    else if (fieldId == 125) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
    }
    else if (fieldId == 126) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
    }
    else if (fieldId == 123) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
    }
    else if (fieldId == 124) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
    }
    else if (fieldId == 84) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
    }
    else if (fieldId == 86) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
    }
    else if (fieldId == 76) {
      synchronized(this) {
          mDirtyFlags |= 0x100L;
      }
    }
    else {
      return false;
    }
    return true;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MapCardViewModel viewModel = mViewModel;
    Drawable viewModelStatusDrawable = null;
    boolean viewModelHasTrips;
    boolean indicatorVisible;
    int viewModelStatusColor;
    int statusBackgroundColor;
    String viewModelStatusText;
    boolean emptyVisible;
    int statusTintColor;

    // Each value is computed only when its mask hits the snapshot. The pager indicator needs
    // hasTrips and more than one trip, so two trips show it and one trip hides it. When hasTrips
    // is true, the value of tripsFlow is cast to List and sized, so it must hold a non-null list.
    if((dirtyFlags & 0x3ffL) != 0) {
        // read viewModel.hasTrips
        if ((dirtyFlags & 0x241L) != 0 && viewModel != null) {
            viewModelHasTrips = viewModel.hasTrips();
        } else {
            viewModelHasTrips = false;
        }
        // read viewModel.hasTrips && 1 < viewModel.tripsFlow.getValue().size()
        indicatorVisible = (dirtyFlags & 0x281L) != 0 && viewModel != null && viewModel.hasTrips()
                && ((List) viewModel.tripsFlow.getValue()).size() > 1;
        // read viewModel.statusText
        viewModelStatusText = (dirtyFlags & 0x205L) != 0 && viewModel != null ? viewModel.getStatusText() : null;
        // read !viewModel.hasTrips
        emptyVisible = (dirtyFlags & 0x301L) != 0 && viewModel != null ? !viewModel.hasTrips() : false;
        // The icon is looked up only while there is status text; otherwise it stays null, and
        // setDrawableStart receives null.
        if ((dirtyFlags & 0x211L) != 0 && viewModel != null && viewModel.getStatusText() != null) {
            // status icon for the travel status of the selected trip
            OverviewTripModel selectedTrip = viewModel.getSelectedTrip();
            TripStatusInfoModel tripStatus;
            int travelStatus;
            if (selectedTrip != null && (tripStatus = selectedTrip.tripStatusInfo) != null) {
                travelStatus = tripStatus.travelStatus;
            } else {
                travelStatus = 0;
            }
            int statusMapping;
            // Status 0 maps to -1 and lands on ic_location, as does any table value outside 1 to
            // 4; values 1 and 4 both give ic_eta.
            if (travelStatus == 0) {
                statusMapping = -1;
            } else {
                statusMapping = MapCardViewModel.WhenMappings.$EnumSwitchMapping$0[OptionCodes.ordinal(travelStatus)];
            }
            int drawableRes;
            if (statusMapping != 1) {
                if (statusMapping == 2) {
                    drawableRes = R.drawable.ic_etd;
                } else if (statusMapping == 3) {
                    drawableRes = R.drawable.ic_check;
                } else if (statusMapping != 4) {
                    drawableRes = R.drawable.ic_location;
                } else {
                    drawableRes = R.drawable.ic_eta;
                }
            } else {
                drawableRes = R.drawable.ic_eta;
            }
            viewModelStatusDrawable = viewModel.resources.getDrawable(drawableRes);
        }
        // read viewModel.statusColor
        viewModelStatusColor = (dirtyFlags & 0x209L) != 0 && viewModel != null ? viewModel.getStatusColor() : 0;
        // The same status colour is read a second time under mask 0x221, so the icon tint follows
        // property id 124 while the text colour follows id 126.
        statusTintColor = (dirtyFlags & 0x221L) != 0 && viewModel != null ? viewModel.getStatusColor() : 0;
        statusBackgroundColor = 0;
        if ((dirtyFlags & 0x203L) != 0 && viewModel != null) {
            // overlay colour for the travel status of the selected trip
            int travelStatus = 0;
            OverviewTripModel selectedTrip = viewModel.getSelectedTrip();
            if (selectedTrip != null) {
                TripStatusInfoModel tripStatus = selectedTrip.tripStatusInfo;
                if (tripStatus != null) {
                    travelStatus = tripStatus.travelStatus;
                }
            }
            int statusMapping;
            // Example: with no selected trip the status is 0, the mapping is -1, and the empty
            // overlay colour is used. Table values 1 to 4 pick the driver-on, heading, arrived and
            // unknown overlays in that order.
            if (travelStatus == 0) {
                statusMapping = -1;
            } else {
                statusMapping = MapCardViewModel.WhenMappings.$EnumSwitchMapping$0[OptionCodes.ordinal(travelStatus)];
            }
            int colorRes = statusMapping != 1
                    ? statusMapping != 2
                    ? statusMapping != 3
                    ? statusMapping != 4 ? R.color.travel_status_empty_overlay
                    : R.color.travel_status_unknown_overlay
                    : R.color.travel_status_arrived_overlay
                    : R.color.travel_status_heading_overlay
                    : R.color.travel_status_driver_on_overlay;
            statusBackgroundColor = viewModel.resources.getColor(colorRes);
        }
    } else {
        emptyVisible = false;
        viewModelHasTrips = false;
        statusBackgroundColor = 0;
        indicatorVisible = false;
        viewModelStatusColor = 0;
        viewModelStatusText = null;
        viewModelStatusDrawable = null;
        statusTintColor = 0;
    }
    if ((dirtyFlags & 0x281L) != 0) {
        BindingAdaptersKt.setVisibleOrGone(this.indicator, indicatorVisible);
    }
    if ((dirtyFlags & 0x200L) != 0) {
        BindingAdaptersKt.bindDebouncedClick(this.mapAction, mCallback1);
    }
    if ((dirtyFlags & 0x241L) != 0) {
        // The action button and the pager share hasTrips, so they show or hide together. The
        // carousel group below takes the opposite value, except that with no view model both
        // values are false.
        BindingAdaptersKt.setVisibleOrGone(this.mapAction, viewModelHasTrips);
        BindingAdaptersKt.setVisibleOrGone(this.pager, viewModelHasTrips);
    }
    if ((dirtyFlags & 0x301L) != 0) {
        BindingAdaptersKt.setVisibleOrGone(this.mapCardCarousel, emptyVisible);
    }
    if ((dirtyFlags & 0x203L) != 0) {
        // A new ColorDrawable is built on every pass that hits this mask.
        this.titleText.setBackground(new ColorDrawable(statusBackgroundColor));
    }
    if ((dirtyFlags & 0x205L) != 0) {
        s0.e_2.b(this.titleText, viewModelStatusText);
    }
    if ((dirtyFlags & 0x209L) != 0) {
        this.titleText.setTextColor(viewModelStatusColor);
    }
    if ((dirtyFlags & 0x211L) != 0) {
        BindingAdaptersKt.setDrawableStart(this.titleText, viewModelStatusDrawable);
    }
    if ((dirtyFlags & 0x221L) != 0) {
        // tint the compound drawables with the status colour
        MaterialTextView view = this.titleText;
        ColorStateList list = ColorStateList.valueOf(statusTintColor);
        // On SDK 24 and above the tint goes through the call on the next line; below that, the
        // support tint list on the view is used.
        if (Build.VERSION.SDK_INT >= 24) {
            o0.k_2.c_2.f(view, list);
        } else {
            view.setSupportCompoundDrawablesTintList(list);
        }
    }
  }
}
