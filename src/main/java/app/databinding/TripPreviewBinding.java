/*
 * Binds a trip preview screen: a scroll view holding ten included layouts (status header, section
 * headers, addresses, luggage), two edit groups and five text views, all fed from a
 * TripResourceModel and an AddressDetailState. Setters and change callbacks only set bits in
 * dirtyFlags under the object lock and request a rebind. executeBindings later takes and clears
 * those bits, recomputes only the texts, icons and visibilities whose masks intersect them, and
 * then runs the pending bindings of each included layout. Bit 0x800000 means a full refresh;
 * invalidateAll sets it, and the constructor calls invalidateAll last.
 */
package app.databinding;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import adapters.TextBindingAdapter;
import app.address.AddressDetailState;
import app.address.AddressItemState;
import app.address.SourceAddressState;
import app.dialogs.DatePattern;
import app.dialogs.RelativeDateFormatter;
import app.dialogs.TypefaceSpan;
import app.model.trip.AccessibilitySettings;
import app.model.trip.TripDetailsModel;
import app.resources.ResourceProvider;
import app.trips.TripResourceModel;
import app.ui.BindingAdaptersKt;
import app.ui.text.StyledTextBuilder;
import nl.paxx.zcnvervoer.R;
import options.OptionCodes;
import res.DrawableResources;
import runtime.Intrinsics;
import text.Strings;
import text.StringsJvm;

import java.util.Calendar;
import java.util.Date;

public final class TripPreviewBinding extends DetailBinding {
  public static final ViewDataBinding.IncludedLayouts INCLUDES;

  // pending-change bits for the bound variables and the included layouts
  public long dirtyFlags = -1L;

  static {
    // Nineteen slots match the count passed to mapBindings. setIncludes says the view at index 1
    // holds ten included layouts whose bindings land at indexes 9 to 18, in the same order as the
    // names and layout ids.
    INCLUDES = new ViewDataBinding.IncludedLayouts(19);
    INCLUDES.setIncludes(1, 
            new String[] {"layout_trip_status_header", "layout_section_header", "layout_from_to_addresses", "layout_section_header", "layout_section_header", "layout_section_header", "layout_section_header", "layout_luggage", "layout_section_header", "layout_section_header"},
            new int[] {9, 10, 11, 12, 13, 14, 15, 16, 17, 18},
            new int[] {R.layout.layout_trip_status_header, R.layout.layout_section_header, R.layout.layout_from_to_addresses, R.layout.layout_section_header, R.layout.layout_section_header, R.layout.layout_section_header, R.layout.layout_section_header, R.layout.layout_luggage, R.layout.layout_section_header, R.layout.layout_section_header});
  }

  /**
   * The view tree is mapped once into a 19-element array, and the private constructor casts each
   * slot to the view or included binding it expects there.
   */
  public TripPreviewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, INCLUDES, null));
  }
  private TripPreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order must match INCLUDES and the layout. For example, slot 9 is the
    // layout_trip_status_header include, slot 11 is layout_from_to_addresses, slot 16 is
    // layout_luggage, slots 7 and 8 are the groups, and slots 2 to 6 are the text views.
    super(bindingComponent, root
        , (Group) bindings[8]
        , (Group) bindings[7]
        , (ImageTextBinding) bindings[17]
        , (ImageTextBinding) bindings[10]
        , (ImageTextBinding) bindings[13]
        , (ImageTextBinding) bindings[12]
        , (ImageTextBinding) bindings[15]
        , (ImageTextBinding) bindings[18]
        , (ImageTextBinding) bindings[14]
        , (LayoutFromToAddressesBinding) bindings[11]
        , (TripStatusHeaderBinding) bindings[9]
        , (SettingBinding) bindings[16]
        , (MaterialTextView) bindings[5]
        , (MaterialTextView) bindings[3]
        , (MaterialTextView) bindings[2]
        , (MaterialTextView) bindings[6]
        , (MaterialTextView) bindings[4]
        );
    this.editGroupOne.setTag(null);
    this.editGroupTwo.setTag(null);
    // Each included binding is registered as contained in this one, so its rebind requests run
    // through this parent rather than on their own schedule.
    setContainedBinding(this.commentHeader);
    setContainedBinding(this.dateHeader);
    setContainedBinding(this.durationHeader);
    setContainedBinding(this.followHeader);
    setContainedBinding(this.luggageHeader);
    setContainedBinding(this.otherHeader);
    setContainedBinding(this.passengersHeader);
    setContainedBinding(this.addressesLayout);
    setContainedBinding(this.statusHeader);
    setContainedBinding(this.luggageLayout);
    ((NestedScrollView) bindings[0]).setTag(null);
    ((ConstraintLayout) bindings[1]).setTag(null);
    this.textViewComment.setTag(null);
    this.textViewDuration.setTag(null);
    this.textViewPickUpTime.setTag(null);
    this.textViewInfo.setTag(null);
    this.textViewPassengers.setTag(null);
    // Storing the binding under R.id.dataBinding lets code that holds only the root view find this
    // binding again.
    root.setTag(R.id.dataBinding, this);
    // Runs last, so every field that executeBindings reads is already assigned.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs. Bit 0x800000 is part of every mask in executeBindings, so on
        // its own it makes each branch recompute, and older pending bits add nothing.
        dirtyFlags = 0x800000L;
    }
    // Each included layout is invalidated too, because executeBindings only pushes inputs into
    // them and relies on their own executePendingBindings to refresh them.
    statusHeader.invalidateAll();
    dateHeader.invalidateAll();
    addressesLayout.invalidateAll();
    followHeader.invalidateAll();
    durationHeader.invalidateAll();
    passengersHeader.invalidateAll();
    luggageHeader.invalidateAll();
    luggageLayout.invalidateAll();
    commentHeader.invalidateAll();
    otherHeader.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in any included layout counts as pending here. The children are checked after
    // the lock on this binding's own flags is released.
    if (statusHeader.hasPendingBindings()) {
        return true;
    }
    if (dateHeader.hasPendingBindings()) {
        return true;
    }
    if (addressesLayout.hasPendingBindings()) {
        return true;
    }
    if (followHeader.hasPendingBindings()) {
        return true;
    }
    if (durationHeader.hasPendingBindings()) {
        return true;
    }
    if (passengersHeader.hasPendingBindings()) {
        return true;
    }
    if (luggageHeader.hasPendingBindings()) {
        return true;
    }
    if (luggageLayout.hasPendingBindings()) {
        return true;
    }
    if (commentHeader.hasPendingBindings()) {
        return true;
    }
    if (otherHeader.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final void setPlanModel(@Nullable TripResourceModel planModel) {
    // Registering under local field 9 routes later change notifications from this model to q case
    // 9. Bit 0x200 is the one executeBindings tests through planModelDirty. Property id 128 is
    // reported to this binding's own observers.
    updateRegistration(9, planModel);
    this.mPlanModel = planModel;
    synchronized(this) {
      dirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(128);
    super.requestRebind();
  }
  @Override
  public final void setSummary(@Nullable AddressDetailState summary) {
    // Same pattern for the summary under local field 11. Bit 0x800 is in every summary-derived
    // mask in executeBindings, so a new summary recomputes every derived text, icon and
    // visibility.
    updateRegistration(11, summary);
    this.mSummary = summary;
    synchronized(this) {
      dirtyFlags |= 0x800L;
    }
    notifyPropertyChanged(157);
    super.requestRebind();
  }

  @Override
  public final boolean q(int localFieldId, int fieldId, Object object) {
    // Turns a change notification into dirty bits. localFieldId says which registration fired: 9
    // is the plan model, 11 the summary, and 1 and 12 the summary's addresses and luggage as
    // registered in executeBindings. fieldId says which property changed, with 0 meaning the whole
    // object. Returns whether a bit was set, and unknown ids return false.
    boolean changed = false;
    switch (localFieldId) {
      case 0 :
        // Local field 0 reacts only to fieldId 0, which it records in bit 0x1.
        if (fieldId == 0) {
          synchronized(this) {
              dirtyFlags |= 0x1L;
              changed = true;
          }
        }
        return changed;
      case 1 :
        return onChangeSummaryAddresses(fieldId);
      case 2 :
        return onChangeFollow(fieldId);
      case 3 :
        return onChangeComment(fieldId);
      case 4 :
        return onChangeAddresses(fieldId);
      case 5 :
        return onChangeDate(fieldId);
      case 6 :
        return onChangeOther(fieldId);
      case 7 :
        return onChangePassengers(fieldId);
      case 8 :
        return onChangeDuration(fieldId);
      case 9 :
        return onChangePlanModel(fieldId);
      case 10 :
        return onChangeHeader(fieldId);
      case 11 :
        return onChangeSummary(fieldId);
      case 12 :
        return onChangeSummaryLuggage(fieldId);
      case 13 :
        return onChangeLuggage(fieldId);
      default :
        return false;
    }
  }
  public final boolean onChangeLuggage(int fieldId) {
    // Whole-object changes (fieldId 0) set bit 0x2000; any other property id is ignored and
    // reported as unchanged.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x2000L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeDuration(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeOther(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeAddresses(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeHeader(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x400L;
      }
      return true;
    }
    return false;
  }
  /**
   * Uses the same bit 0x200 as setPlanModel, so both a change inside the current model and a new
   * model refresh the status header.
   */
  public final boolean onChangePlanModel(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }
  // field ids are the generated ids of the summary's bindable properties
  public final boolean onChangeSummary(int fieldId) {
    // Each listed property id has its own bit, so executeBindings recomputes only the view that
    // depends on it. For example, id 93 sets 0x8000, and among the view masks only the pick-up
    // mask 0x808800 contains it. fieldId 0 sets 0x800, which refreshes everything derived from the
    // summary.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x800L;
      }
      return true;
    }
    else if (fieldId == 25) {
      synchronized(this) {
          dirtyFlags |= 0x4000L;
      }
      return true;
    }
    else if (fieldId == 93) {
      synchronized(this) {
          dirtyFlags |= 0x8000L;
      }
      return true;
    }
    else if (fieldId == 29) {
      synchronized(this) {
          dirtyFlags |= 0x10000L;
      }
      return true;
    }
    else if (fieldId == 89) {
      synchronized(this) {
          dirtyFlags |= 0x20000L;
      }
      return true;
    }
    else if (fieldId == 90) {
      synchronized(this) {
          dirtyFlags |= 0x40000L;
      }
      return true;
    }
    else if (fieldId == 17) {
      synchronized(this) {
          dirtyFlags |= 0x80000L;
      }
      return true;
    }
    else if (fieldId == 85) {
      synchronized(this) {
          dirtyFlags |= 0x100000L;
      }
      return true;
    }
    else if (fieldId == 38) {
      synchronized(this) {
          dirtyFlags |= 0x200000L;
      }
      return true;
    }
    else if (fieldId == 32) {
      synchronized(this) {
          dirtyFlags |= 0x400000L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeSummaryAddresses(int fieldId) {
    // Bit 0x2 lies in the addresses mask 0x800802, so replacing the observed addresses object
    // re-reads summary.addresses and rebinds only the addresses layout.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeSummaryLuggage(int fieldId) {
    // Bit 0x1000 feeds the luggage mask 0x801800 in the same way.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1000L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeComment(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangePassengers(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeDate(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeFollow(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // Flags are copied and cleared in one locked step. A change that arrives during the rest of
    // this method sets fresh bits and causes another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    TripResourceModel planModel = this.mPlanModel;
    AddressDetailState summary = mSummary;
    // Nonzero for a new or changed plan model (0x200) or for a full refresh (0x800000).
    long planModelDirty = 0x800200L & dirtyFlags;
    boolean showEditGroupOne = false;
    // The status header is shown only when this part is being refreshed and a plan model is
    // present; a null model hides it.
    boolean showStatusHeader = planModelDirty != 0L && planModel != null;
    String passengersText = null;
    Drawable passengersIcon;
    StyledTextBuilder pickUpTime;
    String durationText;
    boolean showEditGroupTwo;
    SourceAddressState addresses;
    StyledTextBuilder otherInfo;
    String comment;
    AddressItemState luggage;
    String dateText;
    // The outer mask is the union of every summary-derived mask below. When none of those bits is
    // set, the else branch leaves each derived value null or false, and the matching setters below
    // are skipped anyway.
    if ((0xffd802L & dirtyFlags) != 0L) {
      if ((dirtyFlags & 0x800802L) != 0L) {
        if (summary != null) {
          addresses = summary.addresses;
        } else {
          addresses = null;
        }
        // Re-registering local field 1 on each read moves the listener to whatever addresses
        // object the summary now holds, and drops it when that object is null.
        updateRegistration(1, addresses);
      } else {
        addresses = null;
      }
      // The phone line appears only when a phone exists and showPhone is set; otherwise no_phone
      // is used. For example, a phone present with showPhone false still yields no_phone.
      if ((dirtyFlags & 0x900800L) != 0L && summary != null) {
        TripDetailsModel details = summary.details;
        ResourceProvider resources = summary.resources;
        String otherInfoText;
        if (details != null) {
          String phone = details.phone;
          if (phone != null) {
            if (details.showPhone) {
              otherInfoText = resources.formatString(R.string.preview_other_info, phone);
            } else {
              otherInfoText = null;
            }
            if (otherInfoText == null) {
              otherInfoText = resources.getString(R.string.no_phone);
            }
          } else {
            otherInfoText = resources.getString(R.string.no_phone);
          }
        } else {
          otherInfoText = resources.getString(R.string.no_phone);
        }
        otherInfo = new StyledTextBuilder(otherInfoText, new Object[0]);
        TripDetailsModel accessibilityDetails = summary.details;
        AccessibilitySettings accessibility;
        boolean mobilityScooter;
        if (accessibilityDetails != null && (accessibility = accessibilityDetails.accessibility) != null && accessibility.mobilityScooter) {
          mobilityScooter = true;
        } else {
          mobilityScooter = false;
        }
        // When a mobility scooter is requested, the warning goes on a new line after the phone
        // text.
        if (mobilityScooter) {
          Intrinsics.checkNotNullExpressionValue(otherInfo.append('\n'), "append('\\n')");
          otherInfo.add(resources.getString(R.string.book_mobility_scooter_warning));
        }
      } else {
        otherInfo = null;
      }
      if ((dirtyFlags & 0x810800L) != 0L && summary != null) {
        TripDetailsModel details = summary.details;
        ResourceProvider resources = summary.resources;
        String durationInfo;
        if (details != null) {
          // Duration is in minutes and is split only from one hour up. 135 gives hours 2 and
          // minutes 135 % 60 = 15, built as 2, hour_addition, blank_space, 15, min_addition; 45
          // stays as 45 followed by min_addition.
          int minutes = details.duration;
          int hours = minutes / 60;
          StyledTextBuilder durationBuilder = new StyledTextBuilder(new Object[0]);
          if (hours > 0) {
            durationBuilder.add(String.valueOf(hours));
            durationBuilder.add(resources.getString(R.string.hour_addition));
            durationBuilder.add(resources.getString(R.string.blank_space));
            minutes %= 60;
          }
          durationBuilder.add(String.valueOf(minutes));
          durationBuilder.add(resources.getString(R.string.min_addition));
          durationInfo = resources.formatString(R.string.preview_duration_info, durationBuilder);
        } else {
          durationInfo = null;
        }
        // In this branch the terms line always follows on a new line; when details is null, the
        // first line is an empty string.
        durationText = resources.formatString(R.string.two_strings_new_line_separator, durationInfo == null ? "" : durationInfo,
                resources.getString(R.string.preview_duration_info_terms));
      } else {
        durationText = null;
      }
      TripDetailsModel dateDetails;
      Date date;
      // When the summary, its details or the date is missing, dateText stays null and the date
      // header title is set to null.
      if ((dirtyFlags & 0x804800L) != 0L && summary != null && (dateDetails = summary.details) != null && (date = dateDetails.date) != null) {
        RelativeDateFormatter dateFormatter = summary.dateFormatter;
        dateText = dateFormatter.format(date, DatePattern.PREVIEW_DATE);
      } else {
        dateText = null;
      }
      // Edit group two is visible only for an editable summary whose status is not 4. Missing
      // details count as status 0, so they leave the group visible.
      if ((dirtyFlags & 0xa00800L) != 0L && summary != null && summary.editable) {
        TripDetailsModel details = summary.details;
        if ((details != null ? details.status : 0) != 4) {
          showEditGroupTwo = true;
        } else {
          showEditGroupTwo = false;
        }
      } else {
        showEditGroupTwo = false;
      }
      if ((dirtyFlags & 0x880800L) != 0L && summary != null) {
        TripDetailsModel details = summary.details;
        if (details != null) {
          comment = details.comment;
        } else {
          comment = null;
        }
        // A null or blank comment is replaced by no_comment, so the comment view gets placeholder
        // text instead of nothing.
        if (comment == null || StringsJvm.isBlank(comment)) {
          comment = summary.resources.getString(R.string.no_comment);
        }
      } else {
        comment = null;
      }
      if ((dirtyFlags & 0x820800L) != 0L && summary != null) {
        TripDetailsModel details = summary.details;
        ResourceProvider resources = summary.resources;
        if (details != null) {
          int passengers = details.passengers;
          // A passengers code of 0, or any code whose OptionCodes.ordinal is not 1, shows
          // no_passengers; only ordinal 1 shows preview_passengers_info.
          if (passengers != 0) {
            if (OptionCodes.ordinal(passengers) == 1) {
              passengersText = resources.getString(R.string.preview_passengers_info);
            } else {
              passengersText = null;
            }
            if (passengersText == null) {
              passengersText = resources.getString(R.string.no_passengers);
            }
          } else {
            passengersText = resources.getString(R.string.no_passengers);
          }
        } else {
          passengersText = resources.getString(R.string.no_passengers);
        }
      } else {
        passengersText = null;
      }
      // Same rule as edit group two, but tracked by its own bit 0x400000, so the two groups
      // refresh independently.
      if ((dirtyFlags & 0xc00800L) != 0L && summary != null && summary.editable) {
        TripDetailsModel details = summary.details;
        if ((details != null ? details.status : 0) != 4) {
          showEditGroupOne = true;
        } else {
          showEditGroupOne = false;
        }
      } else {
        showEditGroupOne = false;
      }
      TripDetailsModel pickUpDetails;
      // The pick-up text puts both times into the pick_up_time template, earliest first, then
      // styles each occurrence of the two time strings.
      if ((dirtyFlags & 0x808800L) != 0L && summary != null && (pickUpDetails = summary.details) != null) {
        Date pickUpDate = pickUpDetails.date;
        Intrinsics.checkNotNullParameter(pickUpDate, "<this>");
        Calendar instance = Calendar.getInstance();
        instance.setTime(pickUpDate);
        instance.add(Calendar.MINUTE, -15);
        Date time = instance.getTime();
        Intrinsics.checkNotNullExpressionValue(time, "getInstance()\n        .a\u2026)\n        }\n        .time");
        // pick-up window from 15 minutes before to 15 minutes after the planned time
        String earliest = androidx.activity.p_2.N(time);
        String latest = androidx.activity.p_2.N(androidx.activity.p_2.g(pickUpDate, 15));
        Object[] timeArgs = {earliest, latest};
        ResourceProvider resources = summary.resources;
        String pickUpText = resources.formatString(R.string.pick_up_time, timeArgs);
        pickUpTime = new StyledTextBuilder(pickUpText, new Object[0]);
        // The loop finds each occurrence of earliest in the built text, starting after the
        // previous match, and gives it the corpid_bold font; a search result of -1 stops it. For
        // example, a four-character time found at index 10 gets a span over 10 to 14, and the
        // search resumes at 14.
        int index = 0;
        while (index != -1) {
          String current = pickUpTime.toString();
          Intrinsics.checkNotNullExpressionValue(current, "toString()");
          index = Strings.indexOf(current, earliest.toString(), index, false, 4);
          if (index != -1) {
            Typeface typeface = summary.resources.getFont(R.font.corpid_bold);
            pickUpTime.setSpan(new TypefaceSpan(typeface), index, earliest.length() + index, pickUpTime.spanFlags);
            index += earliest.length();
          }
        }
        // The same search runs for latest, after the earliest spans are in place.
        int latestIndex = 0;
        while (latestIndex != -1) {
          String current = pickUpTime.toString();
          Intrinsics.checkNotNullExpressionValue(current, "toString()");
          latestIndex = Strings.indexOf(current, latest.toString(), latestIndex, false, 4);
          if (latestIndex != -1) {
            Typeface typeface = summary.resources.getFont(R.font.corpid_bold);
            pickUpTime.setSpan(new TypefaceSpan(typeface), latestIndex, latest.length() + latestIndex, pickUpTime.spanFlags);
            latestIndex += latest.length();
          }
        }
        // The blank space and pick_up_label are added after the spans are set, so the spans cover
        // only the matched times.
        pickUpTime.add(resources.getString(R.string.blank_space));
        pickUpTime.add(resources.getString(R.string.pick_up_label));
      } else {
        pickUpTime = null;
      }
      TripDetailsModel iconDetails;
      int passengerOption;
      // The check icon follows the same ordinal-1 rule as the passengers text, under its own bit
      // 0x40000.
      if ((dirtyFlags & 0x840800L) != 0L && summary != null && (iconDetails = summary.details) != null && (passengerOption = iconDetails.passengers) != 0 && OptionCodes.ordinal(passengerOption) == 1) {
        passengersIcon = summary.resources.getDrawable(R.drawable.ic_check_10);
      } else {
        passengersIcon = null;
      }
      if ((dirtyFlags & 0x801800L) != 0L) {
        if (summary != null) {
          luggage = summary.luggage;
        } else {
          luggage = null;
        }
        // Local field 12 follows the summary's current luggage object, just as field 1 follows its
        // addresses.
        updateRegistration(12, luggage);
      } else {
        luggage = null;
      }
    } else {
      showEditGroupTwo = false;
      pickUpTime = null;
      dateText = null;
      addresses = null;
      luggage = null;
      comment = null;
      durationText = null;
      otherInfo = null;
      passengersIcon = null;
    }
    // Each view is written only when its mask overlaps the taken flags, and each mask is the same
    // one used above to compute the value, so unrelated changes leave the view untouched.
    if ((dirtyFlags & 0xc00800L) != 0L) {
      BindingAdaptersKt.setVisible(editGroupOne, showEditGroupOne);
    }
    if ((dirtyFlags & 0xa00800L) != 0L) {
      BindingAdaptersKt.setVisible(editGroupTwo, showEditGroupTwo);
    }
    // Icons and titles that never depend on data are set only on a full refresh. The date header
    // gets its icon here, but its title comes from dateText.
    if ((0x800000L & dirtyFlags) != 0L) {
      commentHeader.setIcon(DrawableResources.getDrawable(getRoot().getContext(), R.drawable.ic_comment));
      commentHeader.setTitle(getRoot().getResources().getString(R.string.preview_comment_header));
      dateHeader.setIcon(DrawableResources.getDrawable(getRoot().getContext(), R.drawable.ic_calendar));
      durationHeader.setIcon(DrawableResources.getDrawable(getRoot().getContext(), R.drawable.ic_clock));
      durationHeader.setTitle(getRoot().getResources().getString(R.string.preview_duration_header));
      followHeader.setIcon(DrawableResources.getDrawable(getRoot().getContext(), R.drawable.ic_map));
      followHeader.setTitle(getRoot().getResources().getString(R.string.preview_follow_header));
      luggageHeader.setIcon(DrawableResources.getDrawable(getRoot().getContext(), R.drawable.ic_suitcase));
      luggageHeader.setTitle(getRoot().getResources().getString(R.string.preview_luggage_header));
      otherHeader.setIcon(DrawableResources.getDrawable(getRoot().getContext(), R.drawable.ic_info));
      otherHeader.setTitle(getRoot().getResources().getString(R.string.preview_other_header));
      passengersHeader.setIcon(DrawableResources.getDrawable(getRoot().getContext(), R.drawable.ic_passenger));
      passengersHeader.setTitle(getRoot().getResources().getString(R.string.preview_passengers_header));
    }
    if ((dirtyFlags & 0x804800L) != 0L) {
      dateHeader.setTitle(dateText);
    }
    if ((dirtyFlags & 0x800802L) != 0L) {
      addressesLayout.setAddresses(addresses);
    }
    // The status header's visibility and its plan model are always updated together.
    if (planModelDirty != 0L) {
      BindingAdaptersKt.setVisible(statusHeader.statusLayout, showStatusHeader);
      statusHeader.setPlanModel(planModel);
    }
    if ((dirtyFlags & 0x801800L) != 0L) {
      luggageLayout.setLuggage(luggage);
    }
    if ((dirtyFlags & 0x880800L) != 0L) {
      TextBindingAdapter.setText(textViewComment, comment);
    }
    if ((dirtyFlags & 0x810800L) != 0L) {
      TextBindingAdapter.setText(textViewDuration, durationText);
    }
    if ((0x808800L & dirtyFlags) != 0L) {
      TextBindingAdapter.setText(textViewPickUpTime, pickUpTime);
    }
    if ((dirtyFlags & 0x900800L) != 0L) {
      TextBindingAdapter.setText(textViewInfo, otherInfo);
    }
    if ((dirtyFlags & 0x820800L) != 0L) {
      TextBindingAdapter.setText(textViewPassengers, passengersText);
    }
    // The passengers icon is written separately from the passengers text, so each follows its own
    // property bit.
    if ((dirtyFlags & 0x840800L) != 0L) {
      BindingAdaptersKt.setDrawable(textViewPassengers, passengersIcon);
    }
    // Included layouts run their pending bindings only after their inputs are set above, so they
    // show the new values within this same pass.
    statusHeader.executePendingBindings();
    dateHeader.executePendingBindings();
    addressesLayout.executePendingBindings();
    followHeader.executePendingBindings();
    durationHeader.executePendingBindings();
    passengersHeader.executePendingBindings();
    luggageHeader.executePendingBindings();
    luggageLayout.executePendingBindings();
    commentHeader.executePendingBindings();
    otherHeader.executePendingBindings();
  }
}
