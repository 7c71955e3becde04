/*
 * Binds a profile view model's contact details to four editable text fields and a save label. Text
 * watchers write edits back, and background clicks go to the view model. Changes arrive through
 * q() as field ids that become dirty bits, and h() refreshes only the fields whose masks match.
 * Bit 0x20, which n() sets, also attaches the watchers and the click listener. A missing view
 * model gives null text and missing contact details give empty text; in either case edits are not
 * stored.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.symelix.achmea.presentation.about.profile.PaxxProfileViewModel;

import adapters.TextBindingAdapter;
import app.ui.BindingAdaptersKt;
import callback.ClickListener;
import model.ContactDetails;
import nl.paxx.zcnvervoer.R;

public final class ProfileEditBinding extends nl.paxx.zcnvervoer.databinding.FragmentAboutPaxxProfileBinding implements ClickListener.ClickHandler {

    /**
     * Maps unbound view ids to slots 7 to 14 of the array mapBindings fills; slots 0 to 6 are the
     * views whose tags the constructor clears.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.iv_about, 7);
        VIEW_IDS.put(R.id.iv_name, 8);
        VIEW_IDS.put(R.id.til_first_name, 9);
        VIEW_IDS.put(R.id.et_last_name, 10);
        VIEW_IDS.put(R.id.iv_email, 11);
        VIEW_IDS.put(R.id.et_email, 12);
        VIEW_IDS.put(R.id.iv_phone, 13);
        VIEW_IDS.put(R.id.et_phone, 14);
    }

    // Two-way bindings: write the edited text back into the view model's contact details
    public final androidx.databinding.f_2 phoneInputAttrChanged = new androidx.databinding.f_2() {
        @Override
        public final void a() {
            // Reads the field's current text; with no view model or no contact details the edit is
            // not kept anywhere.
            String text = TextBindingAdapter.getTextString(ProfileEditBinding.this.phoneInput);
            PaxxProfileViewModel profileViewModel = ProfileEditBinding.this.viewModel;
            if (profileViewModel != null) {
                ContactDetails contactDetails = profileViewModel.contactDetails;
                if (contactDetails != null) {
                    contactDetails.mobilePhone = text;
                }
            }
        }
    };

    public final androidx.databinding.f_2 firstNameInputAttrChanged = new androidx.databinding.f_2() {
        @Override
        public final void a() {
            String text = TextBindingAdapter.getTextString(ProfileEditBinding.this.firstNameInput);
            PaxxProfileViewModel profileViewModel = ProfileEditBinding.this.viewModel;
            if (profileViewModel != null) {
                ContactDetails contactDetails = profileViewModel.contactDetails;
                if (contactDetails != null) {
                    contactDetails.firstName = text;
                }
            }
        }
    };

    public final androidx.databinding.f_2 lastNameInputAttrChanged = new androidx.databinding.f_2() {
        @Override
        public final void a() {
            String text = TextBindingAdapter.getTextString(ProfileEditBinding.this.lastNameInput);
            PaxxProfileViewModel profileViewModel = ProfileEditBinding.this.viewModel;
            if (profileViewModel != null) {
                ContactDetails contactDetails = profileViewModel.contactDetails;
                if (contactDetails != null) {
                    contactDetails.lastName = text;
                }
            }
        }
    };

    public final androidx.databinding.f_2 emailInputAttrChanged = new androidx.databinding.f_2() {
        @Override
        public final void a() {
            String text = TextBindingAdapter.getTextString(ProfileEditBinding.this.emailInput);
            PaxxProfileViewModel profileViewModel = ProfileEditBinding.this.viewModel;
            if (profileViewModel != null) {
                ContactDetails contactDetails = profileViewModel.contactDetails;
                if (contactDetails != null) {
                    contactDetails.email = text;
                }
            }
        }
    };

    /**
     * Bit 1 marks a new view model or its field 0, and bits 2, 4, 8 and 0x10 mark fields 35, 58,
     * 30 and 91. Bit 0x20 marks a full pass. The starting -1 sets every bit until the
     * constructor's n() replaces it with 0x20.
     */
    public long dirtyFlags = -1L;

    public final ConstraintLayout zclBackgroundScreen;

    public final TextInputEditText lastNameInput;

    public final TextInputEditText emailInput;

    public final ClickListener backgroundClickListener;

    public ProfileEditBinding(androidx.databinding.d dataBindingComponent, View root) {
        // Fifteen slots: the seven bound views plus the eight ids in VIEW_IDS.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings((androidx.databinding.DataBindingComponent) dataBindingComponent, root, 15, null, VIEW_IDS));
    }

    private ProfileEditBinding(androidx.databinding.d dataBindingComponent, View root, Object[] viewIds) {
        super(dataBindingComponent, root, (TextInputEditText) viewIds[6], (TextInputEditText) viewIds[3], (MaterialTextView) viewIds[2]);
        this.phoneInput.setTag(null);
        this.firstNameInput.setTag(null);
        this.saveText.setTag(null);
        ((ScrollView) viewIds[0]).setTag(null);
        this.zclBackgroundScreen = (ConstraintLayout) viewIds[1];
        this.zclBackgroundScreen.setTag(null);
        this.lastNameInput = (TextInputEditText) viewIds[4];
        this.lastNameInput.setTag(null);
        this.emailInput = (TextInputEditText) viewIds[5];
        this.emailInput.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Routes clicks on the background layout to onClick once h() attaches it during a full
        // pass.
        this.backgroundClickListener = new ClickListener(this, 1);
        n();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void n() {
        synchronized (this) {
            // Overwrites the flags with 0x20, which every refresh mask in h() includes, so all
            // five texts are set and the listeners attached.
            this.dirtyFlags = 32L;
        }
        r();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean q(int localFieldId, int fieldId, Object object) {
        // Only local field 0, handled as the view model itself, is observed; other ids report no
        // change.
        if (localFieldId != 0) {
            return false;
        }
        return onChangewViewModel((PaxxProfileViewModel) object, fieldId);
    }

    // fieldId tells which property of the view model changed; each one has its own dirty bit
    private boolean onChangewViewModel(PaxxProfileViewModel profileViewModel, int fieldId) {
        // Example: field 30 sets bit 8, and in h() only the email mask 0x29 contains 8, so only
        // the email field is rewritten; an unknown field id returns false and sets nothing.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 35) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        } else if (fieldId == 58) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        } else if (fieldId == 30) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        } else if (fieldId == 91) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setViewModel(PaxxProfileViewModel viewModel) {
        s(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 1 is in every text mask, so all five texts refresh, but 0x20 stays clear and the
            // listeners are not attached again.
            this.dirtyFlags |= 1L;
        }
        g(157);
        r();
    }

    @Override // callback.ClickListener.ClickHandler
    public final void onClick(int callbackParam) {
        PaxxProfileViewModel profileViewModel = this.viewModel;
        // A click while no view model is set does nothing.
        if (profileViewModel != null) {
            profileViewModel.backgroundClickEvent.i(null);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void h() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PaxxProfileViewModel profileViewModel = this.viewModel;
        String mobilePhone = null;
        String lastName;
        String firstName;
        String saveLabel;
        String email;
        // 0x3f covers all six bits; when none is set the else branch only gives the locals values,
        // and since every later mask lies inside 0x3f nothing below runs.
        if ((dirtyFlags & 0x3fL) != 0L) {
            // Mask 0x25 means full pass, field 58 or a new view model. Missing contact details or
            // a null last name give an empty string, while a missing view model leaves null.
            if ((dirtyFlags & 0x25L) != 0L && profileViewModel != null) {
                ContactDetails contactDetails = profileViewModel.contactDetails;
                if (contactDetails != null) {
                    lastName = contactDetails.lastName;
                    if (lastName == null) {
                        lastName = "";
                    }
                } else {
                    lastName = "";
                }
            } else {
                lastName = null;
            }
            // Mask 0x23 pairs the first name with field 35, under the same empty-versus-null rules
            // as the last name.
            if ((dirtyFlags & 0x23L) != 0L && profileViewModel != null) {
                ContactDetails contactDetails = profileViewModel.contactDetails;
                if (contactDetails != null) {
                    firstName = contactDetails.firstName;
                    if (firstName == null) {
                        firstName = "";
                    }
                } else {
                    firstName = "";
                }
            } else {
                firstName = null;
            }
            // The save label is read only on a full pass or a new view model and is passed on as
            // it is, null included.
            saveLabel = (dirtyFlags & 0x21L) != 0L && profileViewModel != null ? profileViewModel.saveLabel : null;
            // Mask 0x29 pairs the email with field 30.
            if ((dirtyFlags & 0x29L) != 0L && profileViewModel != null) {
                ContactDetails contactDetails = profileViewModel.contactDetails;
                if (contactDetails != null) {
                    email = contactDetails.email;
                    if (email == null) {
                        email = "";
                    }
                } else {
                    email = "";
                }
            } else {
                email = null;
            }
            if ((dirtyFlags & 0x31L) != 0L && profileViewModel != null) {
                ContactDetails contactDetails = profileViewModel.contactDetails;
                // Missing contact details and a null phone number both give an empty string; with
                // no view model the phone keeps its initial null.
                if (contactDetails == null || (mobilePhone = contactDetails.mobilePhone) == null) {
                    mobilePhone = "";
                }
            }
        } else {
            mobilePhone = null;
            lastName = null;
            saveLabel = null;
            email = null;
            firstName = null;
        }
        // Each setter runs only when its own mask matched, so a field whose bits are clear keeps
        // whatever text it already shows.
        if ((dirtyFlags & 0x31L) != 0L) {
            TextBindingAdapter.setText(this.phoneInput, mobilePhone);
        }
        // 0x20 is only set by a full invalidation: attach listeners once
        if ((dirtyFlags & 0x20L) != 0L) {
            TextBindingAdapter.setTextWatcher(this.phoneInput, this.phoneInputAttrChanged);
            TextBindingAdapter.setTextWatcher(this.firstNameInput, this.firstNameInputAttrChanged);
            BindingAdaptersKt.bindDebouncedClick(this.zclBackgroundScreen, this.backgroundClickListener);
            TextBindingAdapter.setTextWatcher(this.lastNameInput, this.lastNameInputAttrChanged);
            TextBindingAdapter.setTextWatcher(this.emailInput, this.emailInputAttrChanged);
        }
        if ((dirtyFlags & 0x23L) != 0L) {
            TextBindingAdapter.setText(this.firstNameInput, firstName);
        }
        if ((dirtyFlags & 0x25L) != 0L) {
            TextBindingAdapter.setText(this.lastNameInput, lastName);
        }
        if ((dirtyFlags & 0x29L) != 0L) {
            TextBindingAdapter.setText(this.emailInput, email);
        }
        if ((dirtyFlags & 0x21L) != 0L) {
            TextBindingAdapter.setText(this.saveText, saveLabel);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean l() {
        synchronized (this) {
            // There are no included layouts here, so pending work is just a nonzero flag word.
            return this.dirtyFlags != 0L;
        }
    }
}
