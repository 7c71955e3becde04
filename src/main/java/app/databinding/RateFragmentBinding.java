/*
 * Binds the rating screen to a RateViewModel in both directions. Model values set the five rating
 * buttons, the comment field, the trip message and the included bottom buttons, while inverse
 * listeners copy user edits back into the model. setViewModel and property callbacks through q set
 * bits in dirtyFlags, and executeBindings consumes them under the lock and writes only the views
 * whose masks match. Bit 0x100, set by invalidateAll, also attaches the listeners and the root
 * click handler. The included bottom-button binding is invalidated and checked for pending work
 * together with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.symelix.achmea.business.domain.user.AddressModel;
import com.symelix.achmea.presentation.main.home.viewmodel.RateViewModel;

import adapters.CompoundButtonBindingAdapter;
import adapters.TextBindingAdapter;
import app.ui.BindingAdaptersKt;
import callback.ClickListener;
import app.address.DialogButtonsModel;
import nl.paxx.zcnvervoer.R;
import app.resources.ResourceProvider;
import app.model.trip.OverviewTripModel;

public final class RateFragmentBinding extends RateBinding implements ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    public static final SparseIntArray VIEW_IDS;

    public final ConstraintLayout rootLayout;

    /**
     * Receives ratingDialog as its item whenever bit 0x1 or 0x100 is set.
     */
    public final SimpleItemBinding2 bottomButtons;

    public final TextInputEditText commentInput;

    /**
     * Built with this binding as its handler and attached to rootLayout on a full invalidation.
     */
    public final ClickListener callback;
    /**
     * Each listener is attached once, when bit 0x100 is set, and pushes a view change back into
     * the current viewModel.
     */
    public final InverseBindingListener commentListener;
    public final InverseBindingListener option1Listener;
    public final InverseBindingListener option2Listener;
    public final InverseBindingListener option3Listener;
    public final InverseBindingListener option4Listener;
    public final InverseBindingListener option5Listener;
    public long dirtyFlags;

    public RateFragmentBinding(final DataBindingComponent bindingComponent, final View root) {
        // Twelve slots: 0 root layout, 1 comment text, 2 to 6 the rating buttons, 7 comment input,
        // 8 the included bottom buttons, and 9 to 11 the views found through VIEW_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, INCLUDES, VIEW_IDS));
    }

    private RateFragmentBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, (MaterialRadioButton) bindings[2], (MaterialRadioButton) bindings[3],
            (MaterialRadioButton) bindings[4], (MaterialRadioButton) bindings[5], (MaterialRadioButton) bindings[6],
            (MaterialTextView) bindings[1]);
        final TextInputLayout commentLayout = (TextInputLayout) bindings[11];
        final RadioGroup ratingGroup = (RadioGroup) bindings[10];
        final MaterialTextView titleView = (MaterialTextView) bindings[9];
        // Reads commentInput when onChange runs, which is after the constructor has assigned the
        // field, and stores the text in the model's comment; with no model, the edit is dropped.
        this.commentListener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                final String text = TextBindingAdapter.getText(RateFragmentBinding.this.commentInput);
                final RateViewModel model = viewModel;
                if (model != null) {
                    model.comment = text;
                }
            }
        };
        // Only a check sets the rating; a button becoming unchecked leaves selectedRating as it
        // was. Example: checking the first button sets selectedRating to 1 and then calls
        // onRatingSelected, in that order.
        this.option1Listener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                final boolean checked = RateFragmentBinding.this.ratingOne.isChecked();
                final RateViewModel model = viewModel;
                if (model != null) {
                    if (checked) {
                        model.selectedRating = 1;
                        model.onRatingSelected();
                    }
                }
            }
        };
        // Works like the option 1 listener with rating 2; the remaining two listeners follow the
        // same pattern with 4 and 5.
        this.option2Listener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                final boolean checked = RateFragmentBinding.this.ratingTwo.isChecked();
                final RateViewModel model = viewModel;
                if (model != null) {
                    if (checked) {
                        model.selectedRating = 2;
                        model.onRatingSelected();
                    }
                }
            }
        };
        this.option3Listener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                final boolean checked = RateFragmentBinding.this.ratingThree.isChecked();
                final RateViewModel model = viewModel;
                if (model != null) {
                    if (checked) {
                        model.selectedRating = 3;
                        model.onRatingSelected();
                    }
                }
            }
        };
        this.option4Listener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                final boolean checked = RateFragmentBinding.this.ratingFour.isChecked();
                final RateViewModel model = viewModel;
                if (model != null) {
                    if (checked) {
                        model.selectedRating = 4;
                        model.onRatingSelected();
                    }
                }
            }
        };
        this.option5Listener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                final boolean checked = RateFragmentBinding.this.ratingFive.isChecked();
                final RateViewModel model = viewModel;
                if (model != null) {
                    if (checked) {
                        model.selectedRating = 5;
                        model.onRatingSelected();
                    }
                }
            }
        };
        // invalidateAll at the end of the constructor overwrites this, leaving only bit 0x100.
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.bottomButtons = (SimpleItemBinding2) bindings[8];
        if (this.bottomButtons != null) {
            // Links the included binding to this one, so its rebind requests go through this
            // binding.
            this.bottomButtons.mContainingBinding = this;
        }
        this.commentInput = (TextInputEditText) bindings[7];
        this.commentInput.setTag((Object) null);
        this.ratingOne.setTag((Object) null);
        this.ratingTwo.setTag((Object) null);
        this.ratingThree.setTag((Object) null);
        this.ratingFour.setTag((Object) null);
        this.ratingFive.setTag((Object) null);
        this.commentView.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        // Created after the views are assigned and before invalidateAll, so the first pass can
        // attach it to rootLayout.
        this.callback = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final boolean q(final int n, final int n2, final Object o) {
        if (n != 0) {
            return false;
        }
        return this.onChangeViewModel((RateViewModel) o, n2);
    }

    // Marks the dirty bit that belongs to the changed view model property.
    private boolean onChangeViewModel(final RateViewModel rateViewModel, final int n) {
        // Property ids map to bits: 0 to 0x1, 60 to 0x2, 97 to 0x4, 98 to 0x8, 99 to 0x10, 100 to
        // 0x20, 101 to 0x40 and 18 to 0x80. Any other id returns false.
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        if (n == 60) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        if (n == 97) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        if (n == 98) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        if (n == 99) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        if (n == 100) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        if (n == 101) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        if (n == 18) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(final RateViewModel viewModel) {
        // Registers the model as observed field 0; replacing the model moves the registration to
        // the new one.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(157);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change made during the pass sets bits for a
            // new pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final RateViewModel viewModel = this.viewModel;
        boolean checkedOne;
        boolean checkedTwo;
        boolean checkedThree;
        boolean checkedFour;
        boolean checkedFive;
        String comment;
        String message;
        DialogButtonsModel ratingDialog;
        if ((0x1ffL & dirtyFlags) != 0L) {
            // Each rating button has its own bit plus 0x1 and 0x100. Example: if property 101
            // changes, bit 0x40 is set. Only 0x141 matches, so checkedFive is recomputed as
            // selectedRating == 5 and only ratingFive is written.
            checkedFive = (dirtyFlags & 0x141L) != 0L && viewModel != null && viewModel.selectedRating == 5;
            checkedTwo = (dirtyFlags & 0x109L) != 0L && viewModel != null && viewModel.selectedRating == 2;
            OverviewTripModel trip;
            // With no pending trip, the message is null. Otherwise rate_dialog_message gets three
            // arguments: startTime passed through p_2.y, and the source and destination addresses
            // each passed through q_2.t with the model's resource provider.
            if ((dirtyFlags & 0x103L) != 0L && viewModel != null && (trip = viewModel.pendingTrip) != null) {
                final Object[] args = new Object[3];
                args[0] = androidx.activity.p_2.y(trip.startTime);
                final AddressModel sourceAddress = trip.sourceAddress;
                final ResourceProvider resourceProvider = viewModel.resourceProvider;
                args[1] = androidx.activity.q_2.t(sourceAddress, resourceProvider);
                args[2] = androidx.activity.q_2.t(trip.destinationAddress, resourceProvider);
                message = resourceProvider.getFormattedString(R.string.rate_dialog_message, args);
            }
            else {
                message = null;
            }
            // comment follows bit 0x80 (property 18), so commentInput is rewritten only when that
            // property or the model changes.
            comment = (dirtyFlags & 0x181L) != 0L && viewModel != null ? viewModel.comment : null;
            checkedFour = (dirtyFlags & 0x121L) != 0L && viewModel != null && viewModel.selectedRating == 4;
            checkedOne = (dirtyFlags & 0x105L) != 0L && viewModel != null && viewModel.selectedRating == 1;
            // ratingDialog depends only on the model reference, so the bottom buttons refresh on
            // setViewModel or invalidateAll, not on property changes.
            ratingDialog = (dirtyFlags & 0x101L) != 0L && viewModel != null ? viewModel.ratingDialog : null;
            checkedThree = (dirtyFlags & 0x111L) != 0L && viewModel != null && viewModel.selectedRating == 3;
        }
        else {
            checkedThree = false;
            checkedFive = false;
            checkedTwo = false;
            checkedFour = false;
            checkedOne = false;
            ratingDialog = null;
            comment = null;
            message = null;
        }
        // Listeners and the debounced root click are attached only on a full invalidation, so a
        // later setViewModel keeps them. They read viewModel at call time and therefore act on the
        // newest model.
        if ((dirtyFlags & 0x100L) != 0x0L) {
            BindingAdaptersKt.bindDebouncedClick(this.rootLayout, this.callback);
            TextBindingAdapter.setTextListener(this.commentInput, this.commentListener);
            CompoundButtonBindingAdapter.setCheckedListener(this.ratingOne, this.option1Listener);
            CompoundButtonBindingAdapter.setCheckedListener(this.ratingTwo, this.option2Listener);
            CompoundButtonBindingAdapter.setCheckedListener(this.ratingThree, this.option3Listener);
            CompoundButtonBindingAdapter.setCheckedListener(this.ratingFour, this.option4Listener);
            CompoundButtonBindingAdapter.setCheckedListener(this.ratingFive, this.option5Listener);
        }
        if ((dirtyFlags & 0x101L) != 0x0L) {
            this.bottomButtons.setItem(ratingDialog);
        }
        if ((dirtyFlags & 0x181L) != 0x0L) {
            TextBindingAdapter.setText(this.commentInput, comment);
        }
        if ((dirtyFlags & 0x105L) != 0x0L) {
            CompoundButtonBindingAdapter.setChecked(this.ratingOne, checkedOne);
        }
        if ((dirtyFlags & 0x109L) != 0x0L) {
            CompoundButtonBindingAdapter.setChecked(this.ratingTwo, checkedTwo);
        }
        if ((dirtyFlags & 0x111L) != 0x0L) {
            CompoundButtonBindingAdapter.setChecked(this.ratingThree, checkedThree);
        }
        if ((dirtyFlags & 0x121L) != 0x0L) {
            CompoundButtonBindingAdapter.setChecked(this.ratingFour, checkedFour);
        }
        if ((dirtyFlags & 0x141L) != 0x0L) {
            CompoundButtonBindingAdapter.setChecked(this.ratingFive, checkedFive);
        }
        if ((dirtyFlags & 0x103L) != 0x0L) {
            TextBindingAdapter.setText(this.commentView, message);
        }
        this.bottomButtons.i();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Resets this binding to bit 0x100 and also invalidates the included bottom buttons,
            // so both rebind fully.
            this.dirtyFlags = 256L;
        }
        this.bottomButtons.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Also reports pending work when only the included binding has some.
        if (this.bottomButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(final int n) {
        final RateViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.navigateEvents.accept(null);
        }
    }

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(12);
        // The slot count of twelve matches the mapBindings count. The include sits under root
        // index 0 and is stored at index 8 as layout_bottom_buttons.
        INCLUDES.setIncludes(0, new String[]{"layout_bottom_buttons"}, new int[]{8},
                new int[]{R.layout.layout_bottom_buttons});
        VIEW_IDS = new SparseIntArray();
        // The title, radio group and comment layout have no binding expressions and are placed at
        // indices 9 to 11.
        VIEW_IDS.put(R.id.tv_rate_title, 9);
        VIEW_IDS.put(R.id.rg_rate_faces, 10);
        VIEW_IDS.put(R.id.et_rate_comment, 11);
    }
}
