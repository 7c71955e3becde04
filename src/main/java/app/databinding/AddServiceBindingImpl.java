/*
 * Binds the add-service form to an AddServiceViewModel in both directions. Setters and q() record
 * what changed as bits in mDirtyFlags. h() takes and clears those bits, recomputes only the view
 * values whose mask matches, and validates the birth-date text on the way. Text watchers,
 * installed on a full rebind, copy each edit back into the model. Click listeners route through
 * onClick into the model's submit, delete and back actions. l() and n() extend the pending check
 * and full invalidation to the included help-call binding.
 */
package app.databinding;

import android.text.style.UnderlineSpan;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.symelix.achmea.presentation.auth.viewmodel.AddServiceViewModel;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import app.binding.TextBindingAdapter;
import app.coroutines.CoroutineLauncher;
import kotlinx.coroutines.Job;
import app.ui.BindingAdaptersKt;
import nl.paxx.zcnvervoer.generated.callback.ClickListener;
import app.ui.text.StyledTextBuilder;
import kotlin.text.StringsKt;
import app.viewmodel.ViewModelScope;
import presentation.viewmodel.OnDeleteClickedContinuation;
import presentation.viewmodel.SubmitClickedContinuation;

public final class AddServiceBindingImpl extends nl.paxx.zcnvervoer.databinding.FragmentAddServiceBinding implements ClickListener.ClickHandler {

  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(12);
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slot 2, the inner ConstraintLayout, holds the help-call include, which mapBindings places at
    // slot 8 of the 12-slot array.
    sIncludes.setIncludes(2,
        new String[] {"layout_help_call"},
        new int[] {8},
        new int[] {nl.paxx.zcnvervoer.R.layout.layout_help_call});
    // Views found only by id take slots 9 to 11, and the constructor keeps no fields for them.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(nl.paxx.zcnvervoer.R.id.tv_add_service_insurance_id_label, 9);
    sViewsWithIds.put(nl.paxx.zcnvervoer.R.id.et_add_service_insurance_id, 10);
    sViewsWithIds.put(nl.paxx.zcnvervoer.R.id.tv_add_service_birth_date_label, 11);
  }
  // Inverse Binding Event Handlers
  public final androidx.databinding.f_2 insuranceIdFieldandroidTextAttrChanged = new androidx.databinding.f_2() {
        // Runs on edits in insuranceIdField. The text is copied into the model's serviceName and
        // property 134 is notified; q maps 134 to bit 0x20, which makes h() re-run the birth-date
        // check and the submit-button state. Edits made while no model is set are dropped.
        @Override
        public final void a() {
            AddServiceBindingImpl binding = AddServiceBindingImpl.this;
            String insuranceIdFieldAndroidTextString = TextBindingAdapter.getTextValue(binding.insuranceIdField);
            AddServiceViewModel viewModel = binding.mViewModel;
            if (viewModel != null) {
                viewModel.serviceName = insuranceIdFieldAndroidTextString;
                viewModel.notifyPropertyChanged(134);
            }
        }
    };
  public final androidx.databinding.f_2 birthDateFieldandroidTextAttrChanged = new androidx.databinding.f_2() {
        // Works like the handler above, but the text lands in serviceCode, the string h() parses
        // as the birth date. Each edit therefore re-validates the date once property 134 is seen.
        @Override
        public final void a() {
            AddServiceBindingImpl binding = AddServiceBindingImpl.this;
            String birthDateFieldAndroidTextString = TextBindingAdapter.getTextValue(binding.birthDateField);
            AddServiceViewModel viewModel = binding.mViewModel;
            if (viewModel != null) {
                viewModel.serviceCode = birthDateFieldAndroidTextString;
                viewModel.notifyPropertyChanged(134);
            }
        }
    };
  // dirty flags: 0x1 viewModel, 0x2 helpCallLayout, 0x4..0x40 viewModel properties, 0x80 invalidate all
  public long mDirtyFlags = -1L;
  // views
  public final ConstraintLayout mboundView1;
  public final TextInputEditText insuranceIdField;
  public final TextInputEditText birthDateField;
  // listeners
  public final ClickListener callback1;
  public final ClickListener callback2;
  public final ClickListener callback3;

  public AddServiceBindingImpl(androidx.databinding.d bindingComponent, View root) {
    // mapBindings fills a 12-slot array by layout position, and the private constructor casts each
    // slot to its view type.
    this(bindingComponent, root, ViewDataBinding.mapBindings((androidx.databinding.DataBindingComponent) bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private AddServiceBindingImpl(androidx.databinding.d bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (TextInputLayout) bindings[4]
        , (ItemActionBindingBase) bindings[8]
        , (MaterialTextView) bindings[7]
        , (MaterialButton) bindings[6]
        );
    // Each bound view's tag is cleared after mapping, while the root is tagged with this binding
    // under R.id.dataBinding at the end.
    this.textInputLayout.setTag(null);
    ViewDataBinding binding = this.helpCallLayout;
    // A null include is skipped rather than registered as a contained binding.
    if (binding != null) {
      setContainedBinding(binding);
    }
    ((ScrollView) bindings[0]).setTag(null);
    this.mboundView1 = (ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    ((ConstraintLayout) bindings[2]).setTag(null);
    this.insuranceIdField = (TextInputEditText) bindings[3];
    this.insuranceIdField.setTag(null);
    this.birthDateField = (TextInputEditText) bindings[5];
    this.birthDateField.setTag(null);
    this.deleteProfileText.setTag(null);
    this.submitButton.setTag(null);
    root.setTag(nl.paxx.zcnvervoer.R.id.dataBinding, this);
    // The second argument matches the sourceId cases in onClick: 2 for the submit button, 3 for
    // the delete-profile text and 1 for the inner layout, as paired in h().
    callback1 = new ClickListener(this, 2);
    callback2 = new ClickListener(this, 3);
    callback3 = new ClickListener(this, 1);
    // Replaces the initial all-ones flags with the full-invalidation bit, so the first h() pass
    // binds every value and installs the listeners.
    n();
  }

  @Override
  public final boolean l() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (helpCallLayout.l()) {
        return true;
    }
    return false;
  }

  @Override
  public final void n() {
    synchronized(this) {
      // 128 is 0x80, a bit every mask in h() contains, so the next pass refreshes all values; the
      // include is invalidated as well.
      mDirtyFlags = 128L;
    }
    helpCallLayout.n();
    r();
  }

  @Override
  public final void setViewModel(AddServiceViewModel viewModel) {
    // Bit 0x1 is in every value mask in h() (all but the 0x80-only listener block), so replacing
    // the model recomputes all its derived values.
    s(0, viewModel);
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    g(157);
    r();
  }

  @Override
  public final boolean q(int localFieldId, int fieldId, Object object) {
    // localFieldId 0 is the view model and 1 the help-call include, and fieldId 0 means the whole
    // object changed. Known property ids each set one bit: 56 to 0x4, 6 to 0x8, 7 to 0x10, 134 to
    // 0x20, 23 to 0x40. Unknown ids return false and leave the flags unchanged.
    if (localFieldId != 0) {
      if (localFieldId != 1) {
        return false;
      }
      return onChangeHelpCallLayout(fieldId);
    }
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
    }
    else if (fieldId == 56) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
    }
    else if (fieldId == 6) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
    }
    else if (fieldId == 7) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
    }
    else if (fieldId == 134) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
    }
    else if (fieldId == 23) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
    }
    else {
      return false;
    }
    return true;
  }

  public final boolean onChangeHelpCallLayout(int fieldId) {
    // Bit 0x2 appears in no mask in h(), so it only makes l() report pending work;
    // helpCallLayout.i() at the end of h() is called regardless of it.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
        return true;
      }
    }
    return false;
  }

  @Override
  public final void h() {
    long dirtyFlags;
    // Flags are taken and reset under the lock, so changes that arrive while views are being
    // updated set fresh bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    AddServiceViewModel viewModel = mViewModel;
    boolean submitEnabled = false;
    StyledTextBuilder viewModelDeleteProfileText;
    String viewModelServiceCode;
    String viewModelServiceName;
    com.google.android.gms.internal.measurement.d0_2 viewModelSupportPhoneText;
    String viewModelBirthdayErrorText;

    // 0xfd is every bit except 0x2, so a change confined to the help-call include skips all model
    // reads.
    if ((dirtyFlags & 0xfdL) != 0) {
      // Bits 0x40 (property 23), 0x1 or 0x80 rebuild the underlined delete-profile label from its
      // string resource.
      viewModelDeleteProfileText = (dirtyFlags & 0xc1L) != 0 && viewModel != null
          ? new StyledTextBuilder(viewModel.resourceProvider.getString(nl.paxx.zcnvervoer.R.string.tv_delete_profile), new UnderlineSpan())
          : null;
      // The error text follows property 6 (bit 0x8) and is non-null only while isActive is false.
      // With no model it is null, and setError(null) clears the error.
      viewModelBirthdayErrorText = (dirtyFlags & 0x89L) != 0 && viewModel != null && !viewModel.isActive
          ? viewModel.resourceProvider.getString(nl.paxx.zcnvervoer.R.string.tv_add_service_birthday_error) : null;
      // Validation runs only under bit 0x20, 0x1 or 0x80, and only when serviceCode is exactly 10
      // characters, the length of dd-MM-yyyy. For any other length, isActive keeps its previous
      // value and submitEnabled stays false.
      if ((dirtyFlags & 0xa1L) != 0 && viewModel != null && viewModel.serviceCode.length() == 10) {
        // the birth date must parse strictly as dd-MM-yyyy and lie within the last 120 years
        String birthDateText = viewModel.serviceCode;
        DateFormat format = new SimpleDateFormat("dd-MM-yyyy");
        // Non-lenient parsing rejects impossible dates. For example, 31-02-2000 throws
        // ParseException, birthDate stays null and the date counts as invalid, whereas lenient
        // mode would roll it into March.
        format.setLenient(false);
        Date birthDate = null;
        try {
          birthDate = format.parse(birthDateText);
        } catch (ParseException e) {}
        boolean birthDateValid;
        if (birthDate != null) {
          Date now = new Date();
          Calendar calendar = Calendar.getInstance();
          calendar.setTime(now);
          // earliest is exactly 120 years before now, and the birth date must fall strictly after
          // it as well as pass the upper-bound check on the next condition.
          calendar.add(Calendar.YEAR, -120);
          Date earliest = calendar.getTime();
          if (birthDate.after(earliest) && birthDate.before(androidx.activity.p_2.L(new Date(), 2))) {
            birthDateValid = true;
          } else {
            birthDateValid = false;
          }
        } else {
          birthDateValid = false;
        }
        // The error text above was computed from the old isActive. Notifying property 6, which q
        // maps to bit 0x8, is what brings it up to date on a later pass.
        viewModel.isActive = birthDateValid;
        viewModel.notifyPropertyChanged(6);
        // Submit is enabled only for a valid date, a non-blank serviceName and no submit in
        // progress; while isBusy is true the button stays disabled.
        if (viewModel.isActive && !StringsKt.isBlank(viewModel.serviceName) && !viewModel.isBusy) {
          submitEnabled = true;
        }
      }
      // Each text value is read only when its own bit, 0x1 or 0x80 is set; otherwise it stays null
      // and the matching setter below is skipped.
      viewModelServiceCode = (dirtyFlags & 0x91L) != 0 && viewModel != null ? viewModel.serviceCode : null;
      viewModelServiceName = (dirtyFlags & 0x85L) != 0 && viewModel != null ? viewModel.serviceName : null;
      viewModelSupportPhoneText = (dirtyFlags & 0x81L) != 0 && viewModel != null ? viewModel.supportPhoneText : null;
    } else {
      submitEnabled = false;
      viewModelSupportPhoneText = null;
      viewModelDeleteProfileText = null;
      viewModelServiceCode = null;
      viewModelServiceName = null;
      viewModelBirthdayErrorText = null;
    }
    if ((dirtyFlags & 0x89L) != 0) {
      this.textInputLayout.setError(viewModelBirthdayErrorText);
    }
    if ((dirtyFlags & 0x81L) != 0) {
      this.helpCallLayout.setViewModel(viewModelSupportPhoneText);
    }
    if ((dirtyFlags & 0x80L) != 0) {
      // Click listeners and text watchers are installed only on a full invalidation (0x80), so
      // they are attached once per n() and not on every property change.
      BindingAdaptersKt.bindDebouncedClick(this.mboundView1, this.callback3);
      TextBindingAdapter.setTextWatcher(this.insuranceIdField, insuranceIdFieldandroidTextAttrChanged);
      TextBindingAdapter.setTextWatcher(this.birthDateField, birthDateFieldandroidTextAttrChanged);
      BindingAdaptersKt.bindDebouncedClick(this.deleteProfileText, this.callback2);
      BindingAdaptersKt.bindDebouncedClick(this.submitButton, this.callback1);
    }
    if ((dirtyFlags & 0x85L) != 0) {
      TextBindingAdapter.setText(this.insuranceIdField, viewModelServiceName);
    }
    if ((dirtyFlags & 0x91L) != 0) {
      TextBindingAdapter.setText(this.birthDateField, viewModelServiceCode);
    }
    if ((dirtyFlags & 0xc1L) != 0) {
      TextBindingAdapter.setText(this.deleteProfileText, viewModelDeleteProfileText);
    }
    if ((dirtyFlags & 0xa1L) != 0) {
      // The button is set under 0xa1, the same mask that gates validation, so when validation was
      // skipped for a bad length or a missing model the button is disabled.
      this.submitButton.setEnabled(submitEnabled);
    }
    helpCallLayout.i();
  }

  // callback impls
  @Override
  public final void onClick(int sourceId) {
    switch(sourceId) {
      // Submit sets isBusy and notifies property 134 before launching, so the next pass re-runs
      // validation and disables the button. Any earlier submit job is cancelled, so submitJob
      // tracks only the newest one.
      case 2: {
        AddServiceViewModel viewModel = mViewModel;
        if (viewModel != null) {
          viewModel.isBusy = true;
          viewModel.notifyPropertyChanged(134);
          Job submitJob = viewModel.submitJob;
          if (submitJob != null) {
            submitJob.cancel(null);
          }
          viewModel.submitJob = CoroutineLauncher.launch(ViewModelScope.of(viewModel), null, 0, new SubmitClickedContinuation(viewModel, null), 3);
        }
        break;
      }
      // Delete launches its coroutine without keeping the Job, so repeated taps do not cancel one
      // another.
      case 3: {
        AddServiceViewModel viewModel = mViewModel;
        if (viewModel != null) {
          CoroutineLauncher.launch(ViewModelScope.of(viewModel), null, 0, new OnDeleteClickedContinuation(viewModel, null), 3);
        }
        break;
      }
      // The inner layout's click sends null on the model's backEvent.
      case 1: {
        AddServiceViewModel viewModel = mViewModel;
        if (viewModel != null) {
          viewModel.backEvent.send(null);
        }
        break;
      }
    }
  }
}
