/*
 * Keeps a trip's what-to-take choices in step, both ways, with a title, a spinner and eight
 * switches. Property changes on the view model, registered as local field 0, reach q(), which
 * turns each field id into one bit of mDirtyFlags; h() snapshots and clears that mask under the
 * lock, recomputes only the values whose masks overlap it and writes them to the views. The
 * full-rebind bit 0x8000 also attaches the inverse listeners, which copy user input back into the
 * trip model's wheelchair option and accessibility settings. Setting the view model marks bit 1,
 * which every value mask in h() contains.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;
import com.symelix.achmea.presentation.common.viewmodel.WhatToTakeViewModel;

import app.model.trip.AccessibilitySettings;
import app.model.trip.EditTripModel;
import app.ui.BindingAdaptersKt;
import app.address.WhatToTakeMobilityScooterAction;
import model.VehicleType;
import nl.paxx.zcnvervoer.R;
import util.OptionCodes;

public final class WhatToTakeBindingImpl extends WhatToTakeBinding {
  /**
   * Bound views sit at fixed indexes of the mapped bindings array: 0 is the root layout, 1 the
   * title, 2 the spinner and 3 to 10 the switches, each field named after its index.
   */
  public final SwitchMaterial mboundView10;

  public final Spinner mboundView2;

  public final SwitchMaterial mboundView3;

  public final SwitchMaterial mboundView4;

  public final SwitchMaterial mboundView5;

  public final SwitchMaterial mboundView6;

  public final SwitchMaterial mboundView7;

  public final SwitchMaterial mboundView8;

  public final SwitchMaterial mboundView9;

  /**
   * Bit 1 is the view model as a whole, bits 0x2 to 0x4000 each stand for one field id handled in
   * q(), and 0x8000 requests a full rebind; guarded by this object's lock.
   */
  public long mDirtyFlags;

  public final MaterialTextView titleView;

  public WhatToTakeBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, null));
  }

  private WhatToTakeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(root, bindingComponent);
    // All bits are set first, then n() narrows the mask to 0x8000, so the first h() pass writes
    // every view and attaches every listener.
    this.mDirtyFlags = -1L;
    ((LinearLayout) bindings[0]).setTag(null);
    this.titleView = (MaterialTextView) bindings[1];
    this.titleView.setTag(null);
    this.mboundView10 = (SwitchMaterial) bindings[10];
    this.mboundView10.setTag(null);
    this.mboundView2 = (Spinner) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (SwitchMaterial) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (SwitchMaterial) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (SwitchMaterial) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (SwitchMaterial) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (SwitchMaterial) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (SwitchMaterial) bindings[8];
    this.mboundView8.setTag(null);
    this.mboundView9 = (SwitchMaterial) bindings[9];
    this.mboundView9.setTag(null);
    root.setTag(R.id.dataBinding, this);
    n();
  }

  /**
   * True while any change is pending, whether from a setter, a field notification or a full rebind
   * request.
   */
  @Override
  public final boolean l() {
    synchronized (this) {
      return mDirtyFlags != 0L;
    }
  }

  @Override
  public final void n() {
    synchronized (this) {
      // 0x8000 requests a full rebind
      mDirtyFlags = 32768L;
    }
    r();
  }

  /**
   * Only notifications from local field 0, the view model, are taken; each known field id adds one
   * bit, and other field ids or other local fields return false without touching the mask.
   */
  @Override
  public final boolean q(int localFieldId, int fieldId, Object object) {
    if (localFieldId != 0) {
      return false;
    }
    // For example field id 158 adds 0x4, which only the spinner-position mask 0x8005 in h()
    // contains, so that pass reselects the spinner item and leaves the switches untouched.
    switch (fieldId) {
      // Field id 0 sets the same bit as replacing the view model, so every value in h() is
      // recomputed.
      case 0: {
        synchronized (this) {
          this.mDirtyFlags |= 1L;
        }
        return true;
      }
      case 161: {
        synchronized (this) {
          this.mDirtyFlags |= 2L;
        }
        return true;
      }
      case 158: {
        synchronized (this) {
          this.mDirtyFlags |= 4L;
        }
        return true;
      }
      case 36: {
        synchronized (this) {
          this.mDirtyFlags |= 8L;
        }
        return true;
      }
      case 37: {
        synchronized (this) {
          this.mDirtyFlags |= 0x10L;
        }
        return true;
      }
      case 61: {
        synchronized (this) {
          this.mDirtyFlags |= 0x20L;
        }
        return true;
      }
      case 63: {
        synchronized (this) {
          this.mDirtyFlags |= 0x40L;
        }
        return true;
      }
      case 109: {
        synchronized (this) {
          this.mDirtyFlags |= 0x80L;
        }
        return true;
      }
      case 87: {
        synchronized (this) {
          this.mDirtyFlags |= 0x100L;
        }
        return true;
      }
      case 111: {
        synchronized (this) {
          this.mDirtyFlags |= 0x200L;
        }
        return true;
      }
      case 113: {
        synchronized (this) {
          this.mDirtyFlags |= 0x400L;
        }
        return true;
      }
      case 118: {
        synchronized (this) {
          this.mDirtyFlags |= 0x800L;
        }
        return true;
      }
      case 11: {
        synchronized (this) {
          this.mDirtyFlags |= 0x1000L;
        }
        return true;
      }
      case 13: {
        synchronized (this) {
          this.mDirtyFlags |= 0x2000L;
        }
        return true;
      }
      case 132: {
        synchronized (this) {
          this.mDirtyFlags |= 0x4000L;
        }
        return true;
      }
      default: return false;
    }
  }

  @Override
  public final void setViewModel(WhatToTakeViewModel viewModel) {
    updateRegistration(0, viewModel);
    this.viewModel = viewModel;
    synchronized (this) {
      this.mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(157);
    r();
  }

  @Override
  public final void h() {
    long dirtyFlags;
    // Snapshotting and clearing under the lock means a flag set by another thread while the views
    // are being written is kept for the next pass rather than lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    WhatToTakeViewModel viewmodel = viewModel;
    // These defaults are what the views receive when the view model, its trip model or its
    // accessibility settings is null: false for every switch and visibility, position 0 for the
    // spinner.
    boolean wheelchairSpinnerVisible = false;
    int wheelchairOptionPosition = 0;
    boolean wheelchairChecked = false;
    boolean wheelchairSwitchVisible = false;
    boolean mobilityScooterChecked = false;
    boolean mobilityScooterVisible = false;
    boolean pairOfCrutchesChecked = false;
    boolean scooterChecked = false;
    boolean sohoChecked = false;
    boolean sohoVisible = false;
    boolean childSeatChecked = false;
    boolean strollerChecked = false;
    boolean strollerVisible = false;
    boolean rollatorChecked = false;
    // 0xffff spans every bit, so the model chain is read only when something is pending.
    if ((dirtyFlags & 0xffffL) != 0L) {
      EditTripModel editTripModel = viewmodel != null ? viewmodel.whatToTakeItems : null;
      AccessibilitySettings accessibilitySettings = editTripModel != null ? editTripModel.accessibilitySettings : null;

      // Each value mask pairs the full-rebind bit 0x8000 and the model bit 1 with the one field
      // bit it depends on; 0x8801 adds 0x800, which field id 118 sets.
      if ((dirtyFlags & 0x8801L) != 0L && accessibilitySettings != null) {
        childSeatChecked = accessibilitySettings.childSeat;
      }
      if ((dirtyFlags & 0xc001L) != 0L && accessibilitySettings != null) {
        rollatorChecked = accessibilitySettings.rollator;
      }
      if ((dirtyFlags & 0xa001L) != 0L) {
        // The stroller and wheelchair switches are shown only for TAXI, while the title, spinner,
        // mobility-scooter and soho views are shown only for WHEEL_CHAIR_TAXI; a null trip model
        // passes false for all of them.
        strollerVisible = editTripModel != null && editTripModel.vehicleType == VehicleType.TAXI;
      }
      // An option of 0 skips OptionCodes.ordinal and leaves the spinner at position 0.
      if ((dirtyFlags & 0x8005L) != 0L && editTripModel != null && editTripModel.wheelchairOption != 0) {
        wheelchairOptionPosition = OptionCodes.ordinal(editTripModel.wheelchairOption);
      }
      if ((dirtyFlags & 0x8081L) != 0L && accessibilitySettings != null) {
        pairOfCrutchesChecked = accessibilitySettings.pairOfCrutches;
      }
      if ((dirtyFlags & 0x8011L) != 0L) {
        wheelchairSwitchVisible = editTripModel != null && editTripModel.vehicleType == VehicleType.TAXI;
      }
      if ((dirtyFlags & 0x8009L) != 0L) {
        // The wheelchair switch counts as checked only for option 6, the value its listener writes
        // when switched on; a null trip model reads as option 0, so unchecked.
        wheelchairChecked = (editTripModel != null ? editTripModel.wheelchairOption : 0) == 6;
      }
      if ((dirtyFlags & 0x8003L) != 0L) {
        wheelchairSpinnerVisible = editTripModel != null && editTripModel.vehicleType == VehicleType.WHEEL_CHAIR_TAXI;
      }
      if ((dirtyFlags & 0x9001L) != 0L && accessibilitySettings != null) {
        strollerChecked = accessibilitySettings.stroller;
      }
      if ((dirtyFlags & 0x8021L) != 0L && accessibilitySettings != null) {
        mobilityScooterChecked = accessibilitySettings.mobilityScooter;
      }
      if ((dirtyFlags & 0x8041L) != 0L) {
        mobilityScooterVisible = editTripModel != null && editTripModel.vehicleType == VehicleType.WHEEL_CHAIR_TAXI;
      }
      if ((dirtyFlags & 0x8101L) != 0L && accessibilitySettings != null) {
        scooterChecked = accessibilitySettings.scooter;
      }
      if ((dirtyFlags & 0x8201L) != 0L && accessibilitySettings != null) {
        sohoChecked = accessibilitySettings.soho;
      }
      if ((dirtyFlags & 0x8401L) != 0L) {
        sohoVisible = editTripModel != null && editTripModel.vehicleType == VehicleType.WHEEL_CHAIR_TAXI;
      }
    }
    // The title and spinner share one visibility value and one mask.
    if ((dirtyFlags & 0x8003L) != 0L) {
      BindingAdaptersKt.setVisibleOrGone(this.titleView, wheelchairSpinnerVisible);
      BindingAdaptersKt.setVisibleOrGone(this.mboundView2, wheelchairSpinnerVisible);
    }
    if ((dirtyFlags & 0xc001L) != 0L) {
      s0.b_2.a(this.mboundView10, rollatorChecked);
    }
    // Listeners are attached only on a full rebind; a later setViewModel does not attach them
    // again, and they still act on the new model because each onChange reads the viewModel field
    // when it runs.
    if ((dirtyFlags & 0x8000L) != 0L) {
      s0.b_2.b(this.mboundView10, this.mboundView10androidCheckedAttrChanged);
      BindingAdaptersKt.bindSelectionListener(this.mboundView2, this.mboundView2androidSelectedItemPositionAttrChanged);
      s0.b_2.b(this.mboundView3, this.mboundView3androidCheckedAttrChanged);
      s0.b_2.b(this.mboundView4, this.mboundView4androidCheckedAttrChanged);
      s0.b_2.b(this.mboundView5, this.mboundView5androidCheckedAttrChanged);
      s0.b_2.b(this.mboundView6, this.mboundView6androidCheckedAttrChanged);
      s0.b_2.b(this.mboundView7, this.mboundView7androidCheckedAttrChanged);
      s0.b_2.b(this.mboundView8, this.mboundView8androidCheckedAttrChanged);
      s0.b_2.b(this.mboundView9, this.mboundView9androidCheckedAttrChanged);
    }
    if ((dirtyFlags & 0x8005L) != 0L) {
      BindingAdaptersKt.setSelectedPosition(this.mboundView2, wheelchairOptionPosition);
    }
    if ((dirtyFlags & 0x8009L) != 0L) {
      s0.b_2.a(this.mboundView3, wheelchairChecked);
    }
    if ((dirtyFlags & 0x8011L) != 0L) {
      BindingAdaptersKt.setVisibleOrGone(this.mboundView3, wheelchairSwitchVisible);
    }
    if ((dirtyFlags & 0x8021L) != 0L) {
      s0.b_2.a(this.mboundView4, mobilityScooterChecked);
    }
    if ((dirtyFlags & 0x8041L) != 0L) {
      BindingAdaptersKt.setVisibleOrGone(this.mboundView4, mobilityScooterVisible);
    }
    if ((dirtyFlags & 0x8081L) != 0L) {
      s0.b_2.a(this.mboundView5, pairOfCrutchesChecked);
    }
    if ((dirtyFlags & 0x8101L) != 0L) {
      s0.b_2.a(this.mboundView6, scooterChecked);
    }
    if ((dirtyFlags & 0x8201L) != 0L) {
      s0.b_2.a(this.mboundView7, sohoChecked);
    }
    if ((dirtyFlags & 0x8401L) != 0L) {
      BindingAdaptersKt.setVisibleOrGone(this.mboundView7, sohoVisible);
    }
    if ((dirtyFlags & 0x8801L) != 0L) {
      s0.b_2.a(this.mboundView8, childSeatChecked);
    }
    // Stroller checked state and visibility are written under separate masks, 0x9001 and 0xa001,
    // so a change to one field id leaves the other untouched.
    if ((dirtyFlags & 0x9001L) != 0L) {
      s0.b_2.a(this.mboundView9, strollerChecked);
    }
    if ((dirtyFlags & 0xa001L) != 0L) {
      BindingAdaptersKt.setVisibleOrGone(this.mboundView9, strollerVisible);
    }
  }
  // Listener Stub Implementations
  public final InverseBindingListener mboundView2androidSelectedItemPositionAttrChanged = new InverseBindingListener() {
    @Override
    public final void onChange() {
      // Turns the selected spinner position back into an option code by indexing the array from
      // OptionCodes.values(6), while h() turns the option into a position with
      // OptionCodes.ordinal.
      int modelSelectedPosition = mboundView2.getSelectedItemPosition();
      WhatToTakeViewModel model = viewModel;
      // A null view model or trip model drops the selection and leaves the model unchanged.
      if (model != null) {
        EditTripModel modelWhatToTakeItems = model.whatToTakeItems;

        if (modelWhatToTakeItems != null) {
          int wheelchairOption = OptionCodes.values(6)[modelSelectedPosition];
          modelWhatToTakeItems.wheelchairOption = wheelchairOption;
        }
      }
    }
  };
  public final InverseBindingListener mboundView10androidCheckedAttrChanged = new InverseBindingListener() {
    @Override
    public final void onChange() {
      // Writes the rollator switch state into the accessibility settings; nothing is written when
      // any link from view model to settings is null.
      boolean modelAccessibilitySettingsRollator = mboundView10.isChecked();
      WhatToTakeViewModel model = viewModel;
      if (model != null) {
        EditTripModel modelWhatToTakeItems = model.whatToTakeItems;

        if (modelWhatToTakeItems != null) {
          AccessibilitySettings modelAccessibilitySettings = modelWhatToTakeItems.accessibilitySettings;
          if (modelAccessibilitySettings != null) {
            // This listener sets no bit in mDirtyFlags; the view already shows the value it
            // writes.
            modelAccessibilitySettings.rollator = modelAccessibilitySettingsRollator;
          }
        }
      }
    }
  };
  public final InverseBindingListener mboundView3androidCheckedAttrChanged = new InverseBindingListener() {
    @Override
    public final void onChange() {
      // Unlike the spinner, this switch writes fixed codes, so switching it off replaces any
      // option chosen in the spinner with 1.
      boolean modelWheelchairChecked = mboundView3.isChecked();
      WhatToTakeViewModel model = viewModel;
      if (model != null) {
        // switched on selects option 6, switched off option 1
        if (modelWheelchairChecked) {
          EditTripModel modelWhatToTakeItems = model.whatToTakeItems;
          if (modelWhatToTakeItems != null) {
            modelWhatToTakeItems.wheelchairOption = 6;
          }
        } else {
          EditTripModel modelWhatToTakeItems = model.whatToTakeItems;
          if (modelWhatToTakeItems != null) {
            modelWhatToTakeItems.wheelchairOption = 1;
          }
        }
      }
    }
  };
  public final InverseBindingListener mboundView4androidCheckedAttrChanged = new InverseBindingListener() {
    @Override
    public final void onChange() {
      boolean modelAccessibilitySettingsMobilityScooter = mboundView4.isChecked();
      WhatToTakeViewModel model = viewModel;
      if (model != null) {
        EditTripModel modelWhatToTakeItems = model.whatToTakeItems;

        if (modelWhatToTakeItems != null) {
          AccessibilitySettings modelAccessibilitySettings = modelWhatToTakeItems.accessibilitySettings;
          if (modelAccessibilitySettings != null) {
            // switching the mobility scooter on starts an action in the view model's scope
            if (!modelAccessibilitySettings.mobilityScooter && modelAccessibilitySettingsMobilityScooter) {
              c0.b_2.i(i6.a_2.n(model), null, 0, new WhatToTakeMobilityScooterAction(model, null), 3);
            }
            // This assignment must follow the check above; done first, the stored value would
            // already match the switch and the action would never start, and as written a repeat
            // checked event while already on starts nothing.
            modelAccessibilitySettings.mobilityScooter = modelAccessibilitySettingsMobilityScooter;
          }
        }
      }
    }
  };
  public final InverseBindingListener mboundView5androidCheckedAttrChanged = new InverseBindingListener() {
    @Override
    public final void onChange() {
      // Copies the pair-of-crutches switch into the settings as is, with the same null guards as
      // the other switch listeners.
      boolean modelAccessibilitySettingsPairOfCrutches = mboundView5.isChecked();
      WhatToTakeViewModel model = viewModel;
      if (model != null) {
        EditTripModel modelWhatToTakeItems = model.whatToTakeItems;

        if (modelWhatToTakeItems != null) {
          AccessibilitySettings modelAccessibilitySettings = modelWhatToTakeItems.accessibilitySettings;
          if (modelAccessibilitySettings != null) {
            modelAccessibilitySettings.pairOfCrutches = modelAccessibilitySettingsPairOfCrutches;
          }
        }
      }
    }
  };
  public final InverseBindingListener mboundView6androidCheckedAttrChanged = new InverseBindingListener() {
    @Override
    public final void onChange() {
      // Scooter and pair-of-crutches switches have no visibility rule in h(), so their listeners
      // write for every trip type.
      boolean modelAccessibilitySettingsScooter = mboundView6.isChecked();
      WhatToTakeViewModel model = viewModel;
      if (model != null) {
        EditTripModel modelWhatToTakeItems = model.whatToTakeItems;

        if (modelWhatToTakeItems != null) {
          AccessibilitySettings modelAccessibilitySettings = modelWhatToTakeItems.accessibilitySettings;
          if (modelAccessibilitySettings != null) {
            modelAccessibilitySettings.scooter = modelAccessibilitySettingsScooter;
          }
        }
      }
    }
  };
  public final InverseBindingListener mboundView7androidCheckedAttrChanged = new InverseBindingListener() {
    @Override
    public final void onChange() {
      // The soho switch is shown only for WHEEL_CHAIR_TAXI in h(), yet this listener does not
      // check the trip type.
      boolean modelAccessibilitySettingsSoho = mboundView7.isChecked();
      WhatToTakeViewModel model = viewModel;
      if (model != null) {
        EditTripModel modelWhatToTakeItems = model.whatToTakeItems;

        if (modelWhatToTakeItems != null) {
          AccessibilitySettings modelAccessibilitySettings = modelWhatToTakeItems.accessibilitySettings;
          if (modelAccessibilitySettings != null) {
            modelAccessibilitySettings.soho = modelAccessibilitySettingsSoho;
          }
        }
      }
    }
  };
  public final InverseBindingListener mboundView8androidCheckedAttrChanged = new InverseBindingListener() {
    @Override
    public final void onChange() {
      // Child seat state feeds h() through mask 0x8801, which field id 118 sets.
      boolean modelAccessibilitySettingsChildSeat = mboundView8.isChecked();
      WhatToTakeViewModel model = viewModel;
      if (model != null) {
        EditTripModel modelWhatToTakeItems = model.whatToTakeItems;

        if (modelWhatToTakeItems != null) {
          AccessibilitySettings modelAccessibilitySettings = modelWhatToTakeItems.accessibilitySettings;
          if (modelAccessibilitySettings != null) {
            modelAccessibilitySettings.childSeat = modelAccessibilitySettingsChildSeat;
          }
        }
      }
    }
  };
  public final InverseBindingListener mboundView9androidCheckedAttrChanged = new InverseBindingListener() {
    @Override
    public final void onChange() {
      // Stroller state is copied regardless of trip type, though h() shows this switch only for
      // TAXI.
      boolean modelAccessibilitySettingsStroller = mboundView9.isChecked();
      WhatToTakeViewModel model = viewModel;
      if (model != null) {
        EditTripModel modelWhatToTakeItems = model.whatToTakeItems;

        if (modelWhatToTakeItems != null) {
          AccessibilitySettings modelAccessibilitySettings = modelWhatToTakeItems.accessibilitySettings;
          if (modelAccessibilitySettings != null) {
            modelAccessibilitySettings.stroller = modelAccessibilitySettingsStroller;
          }
        }
      }
    }
  };
}
