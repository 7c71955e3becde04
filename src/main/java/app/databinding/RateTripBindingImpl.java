/*
 * Keeps a trip-rating form and a RateTripViewModel in sync both ways: five radio buttons and a
 * review field write into the view model's ratingDraft through inverse listeners, and
 * executeBindings pushes the draft's rating, comment, formatted message and read-only state to the
 * views. View-model property changes arrive through q and onPropertyChanged, which set bits in
 * dirtyFlags; executeBindings takes and clears those bits under a lock and updates only views
 * whose masks they hit. Bit 2048, set by invalidateAll, is in every mask and forces a full pass,
 * including listener attachment. The included bottom-button layout is invalidated and flushed
 * together with this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.symelix.achmea.business.domain.user.AddressModel;
import com.symelix.achmea.presentation.main.trips.rate.viewmodel.RateTripViewModel;

import app.address.DialogButtonsModel;
import app.model.trip.RateTripModel;
import nl.paxx.zcnvervoer.R;
import app.resources.ResourceProvider;
import app.ui.BindingAdaptersKt;

/** Rate trip binding implementation. */
public final class RateTripBindingImpl extends RateTripBinding {

    /**
     * Describes one included layout inside the root view at slot 0: layout_bottom_buttons, placed
     * in bindings slot 8; the 12 matches the 12 slots mapBindings fills.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to bindings slots 9 to 11; mapBindings locates these views but no field here
     * keeps them.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Each listener is attached once, in the 2048 pass of executeBindings, and copies a change in
     * its view back into viewModel.ratingDraft.
     */
    public final InverseBindingListener reviewTextListener;
    public final InverseBindingListener option1Listener;
    public final InverseBindingListener option2Listener;
    public final InverseBindingListener option3Listener;
    public final InverseBindingListener option4Listener;
    public final InverseBindingListener option5Listener;
    /**
     * One bit per bindable value: 2 is the view model itself, 4 through 1024 come from
     * onPropertyChanged, 1 from q's local field 0, and 2048 means everything; a set bit schedules
     * the matching views for the next executeBindings.
     */
    public long dirtyFlags;
    /**
     * Taken from bindings slot 7 in the constructor rather than passed to the superclass like the
     * other views.
     */
    public final TextInputEditText reviewEditText;
    /** The bound view model, also kept in mViewModel for getViewModel(). */
    public RateTripViewModel viewModel;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[]{"layout_bottom_buttons"}, new int[]{8}, new int[]{R.layout.layout_bottom_buttons});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_rate_title, 9);
        sViewsWithIds.put(R.id.ratingBar, 10);
        sViewsWithIds.put(R.id.til_review, 11);
    }

    public RateTripBindingImpl(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the view tree once and returns the 12 slots that the private
        // constructor casts into typed fields.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    private RateTripBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 8 is the included button layout, slots 2 to 6 the five rating buttons and slot 1
        // the rating label; the superclass keeps them as headerLayout, rate1Button to rate5Button
        // and ratingLabel.
        super(bindingComponent, view, (SimpleItemBinding2) bindings[8], (MaterialRadioButton) bindings[2],
            (MaterialRadioButton) bindings[3], (MaterialRadioButton) bindings[4], (MaterialRadioButton) bindings[5],
            (MaterialRadioButton) bindings[6], (MaterialTextView) bindings[1]);

        reviewTextListener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                // The field's current content, read each time the field reports a change.
                String reviewText = s0.e_2.a(RateTripBindingImpl.this.reviewEditText);
                RateTripViewModel viewModel = RateTripBindingImpl.this.viewModel;
                // With no view model or no draft the typed text is dropped; nothing is stored
                // until both exist.
                if ((viewModel != null)) {
                    RateTripModel rateTrip = viewModel.ratingDraft;
                    {
                        if ((rateTrip != null)) {
                            rateTrip.comment = reviewText;
                        }
                    }
                }
            }
        };

        option1Listener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                boolean checked = rate1Button.isChecked();
                RateTripViewModel viewModel = RateTripBindingImpl.this.viewModel;
                if ((viewModel != null)) {
                    // Only a checked button writes its value, so unchecking leaves rate at what it
                    // held; onRatingChanged still runs for both checked and unchecked events
                    // whenever a view model is bound.
                    if (checked) {
                        RateTripModel rateTrip = viewModel.ratingDraft;
                        if ((rateTrip != null)) {
                            rateTrip.rate = 1;
                        }
                    }
                    viewModel.onRatingChanged();
                }
            }
        };

        option2Listener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                boolean checked = rate2Button.isChecked();
                RateTripViewModel viewModel = RateTripBindingImpl.this.viewModel;
                if ((viewModel != null)) {
                    if (checked) {
                        RateTripModel rateTrip = viewModel.ratingDraft;
                        if ((rateTrip != null)) {
                            rateTrip.rate = 2;
                        }
                    }
                    viewModel.onRatingChanged();
                }
            }
        };

        option3Listener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                boolean checked = rate3Button.isChecked();
                RateTripViewModel viewModel = RateTripBindingImpl.this.viewModel;
                if ((viewModel != null)) {
                    if (checked) {
                        RateTripModel rateTrip = viewModel.ratingDraft;
                        if ((rateTrip != null)) {
                            rateTrip.rate = 3;
                        }
                    }
                    viewModel.onRatingChanged();
                }
            }
        };

        option4Listener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                boolean checked = rate4Button.isChecked();
                RateTripViewModel viewModel = RateTripBindingImpl.this.viewModel;
                if ((viewModel != null)) {
                    if (checked) {
                        RateTripModel rateTrip = viewModel.ratingDraft;
                        if ((rateTrip != null)) {
                            rateTrip.rate = 4;
                        }
                    }
                    viewModel.onRatingChanged();
                }
            }
        };

        option5Listener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                boolean checked = rate5Button.isChecked();
                RateTripViewModel viewModel = RateTripBindingImpl.this.viewModel;
                if ((viewModel != null)) {
                    if (checked) {
                        RateTripModel rateTrip = viewModel.ratingDraft;
                        if ((rateTrip != null)) {
                            rateTrip.rate = 5;
                        }
                    }
                    viewModel.onRatingChanged();
                }
            }
        };

        // Starts with every bit set; invalidateAll at the end of the constructor then replaces it
        // with 2048, which still hits every mask.
        dirtyFlags = -1;
        // Registers this binding as the parent of the included button layout.
        ViewDataBinding includedBinding = this.headerLayout;
        if ((includedBinding != null)) {
            setContainedBinding(includedBinding);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.reviewEditText = (TextInputEditText) bindings[7];
        this.reviewEditText.setTag(null);
        this.rate1Button.setTag(null);
        this.rate2Button.setTag(null);
        this.rate3Button.setTag(null);
        this.rate4Button.setTag(null);
        this.rate5Button.setTag(null);
        this.ratingLabel.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Schedules the first full binding pass.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Flags are copied and cleared under the lock, so a change that arrives while views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        RateTripViewModel viewModel = this.viewModel;

        // These defaults stay when viewModel is null, and setViewModel always sets bit 2, which
        // every mask contains, so binding null hides the buttons, disables input, clears both
        // texts and unchecks every rating.
        DialogButtonsModel buttonsModel = null;
        String comment = null;
        String ratingMessage = null;
        boolean buttonsVisible = false;
        boolean reviewEnabled = false;
        boolean rating1Selected = false;
        boolean rating2Selected = false;
        boolean rating3Selected = false;
        boolean rating4Selected = false;
        boolean rating5Selected = false;
        // 4094 is the sum of bits 2 through 2048, so this block is skipped only when flags is 0 or
        // 1.
        if ((flags & 4094) != 0L) {
            // 3074 = 2048 + 1024 + 2: a full pass, a new view model, or property 102.
            if (((flags & 3074) != 0L) && viewModel != null) {
                buttonsVisible = !viewModel.readOnly;
            }
            // 2306 = 2048 + 256 + 2, with 256 set for property 101; each button mask pairs bits 2
            // and 2048 with one property bit, so with rate 3 only rating3Selected becomes true and
            // the other dirty buttons are set unchecked.
            if (((flags & 2306) != 0L) && viewModel != null) {
                RateTripModel ratingDraft = viewModel.ratingDraft;
                if ((ratingDraft != null)) {
                    Integer rating = ratingDraft.rate;
                    if ((rating != null) && rating.intValue() == 5) {
                        rating5Selected = true;
                    }
                }
            }
            // 2082 adds bit 32, property 98, to 2048 + 2.
            if (((flags & 2082) != 0L) && viewModel != null) {
                RateTripModel ratingDraft = viewModel.ratingDraft;
                if ((ratingDraft != null)) {
                    Integer rating = ratingDraft.rate;
                    if ((rating != null) && rating.intValue() == 2) {
                        rating2Selected = true;
                    }
                }
            }
            // 2054 = 2048 + 4 + 2; bit 4 comes from property 60.
            if (((flags & 2054) != 0L) && viewModel != null) {
                RateTripModel ratingDraft = viewModel.ratingDraft;
                if ((ratingDraft != null)) {
                    // The three format arguments are the start time, the source address and the
                    // destination address, each passed through a helper and the view model's
                    // resourceProvider before rate_dialog_message is filled.
                    Object[] formatArgs = new Object[3];
                    formatArgs[0] = androidx.activity.p_2.y(ratingDraft.startTime);
                    AddressModel sourceAddress = ratingDraft.sourceAddress;
                    ResourceProvider resourceProvider = viewModel.resourceProvider;
                    formatArgs[1] = androidx.activity.q_2.t(sourceAddress, resourceProvider);
                    formatArgs[2] = androidx.activity.q_2.t(ratingDraft.destinationAddress, resourceProvider);
                    ratingMessage = resourceProvider.formatString(R.string.rate_dialog_message, formatArgs);
                }
            }
            // 2562 = 2048 + 512 + 2; bit 512 comes from property 18.
            if (((flags & 2562) != 0L) && viewModel != null) {
                RateTripModel ratingDraft = viewModel.ratingDraft;
                if ((ratingDraft != null)) {
                    comment = ratingDraft.comment;
                }
            }
            // 2178 = 2048 + 128 + 2, with 128 from property 100.
            if (((flags & 2178) != 0L) && viewModel != null) {
                RateTripModel ratingDraft = viewModel.ratingDraft;
                if ((ratingDraft != null)) {
                    Integer rating = ratingDraft.rate;
                    if ((rating != null) && rating.intValue() == 4) {
                        rating4Selected = true;
                    }
                }
            }
            // 2058 = 2048 + 8 + 2, with 8 from property 97.
            if (((flags & 2058) != 0L) && viewModel != null) {
                RateTripModel ratingDraft = viewModel.ratingDraft;
                if ((ratingDraft != null)) {
                    Integer rating = ratingDraft.rate;
                    if ((rating != null) && rating.intValue() == 1) {
                        rating1Selected = true;
                    }
                }
            }
            // 2050 is only a full pass or a new view model; no property id sets a bit for
            // buttonsModel alone.
            if (((flags & 2050) != 0L) && viewModel != null) {
                buttonsModel = viewModel.buttonsModel;
            }
            // 2114 = 2048 + 64 + 2, with 64 from property 99.
            if (((flags & 2114) != 0L) && viewModel != null) {
                RateTripModel ratingDraft = viewModel.ratingDraft;
                if ((ratingDraft != null)) {
                    Integer rating = ratingDraft.rate;
                    if ((rating != null) && rating.intValue() == 3) {
                        rating3Selected = true;
                    }
                }
            }
            // 2066 = 2048 + 16 + 2, with 16 from property 20; readOnly also drives buttonsVisible
            // under mask 3074, but the masks differ, so each property updates only its own views.
            if (((flags & 2066) != 0L) && viewModel != null) {
                reviewEnabled = !viewModel.readOnly;
            }
        }

        if ((flags & 3074) != 0L) {
            // The included button row is shown only while the view model is not read-only.
            BindingAdaptersKt.setVisibleOrGone(this.headerLayout.mRoot, buttonsVisible);
        }
        if ((flags & 2050) != 0L) {
            // Hands buttonsModel to the included layout, which applies it when it executes its own
            // bindings.
            this.headerLayout.setItem(buttonsModel);
        }
        if ((flags & 2562) != 0L) {
            // The draft's comment goes into the field here; text typed by the user travels back
            // through reviewTextListener.
            s0.e_2.b(this.reviewEditText, comment);
        }
        // One flag controls both the text field and all five rating buttons, so a read-only view
        // model locks the whole form.
        if ((flags & 2066) != 0L) {
            TextInputEditText editText = this.reviewEditText;
            // multi-line text while editable, no keyboard input otherwise
            if (reviewEnabled) {
                editText.setInputType(131073);
            } else {
                editText.setInputType(0);
            }
            // Without focus in touch mode, tapping a read-only field cannot focus it.
            editText.setFocusableInTouchMode(reviewEnabled);
            this.rate1Button.setEnabled(reviewEnabled);
            this.rate2Button.setEnabled(reviewEnabled);
            this.rate3Button.setEnabled(reviewEnabled);
            this.rate4Button.setEnabled(reviewEnabled);
            this.rate5Button.setEnabled(reviewEnabled);
        }
        // Listeners are attached only when bit 2048 is set, so they are set up after invalidateAll
        // and not again on ordinary property changes.
        if ((flags & 2048) != 0L) {
            s0.e_2.c(this.reviewEditText, this.reviewTextListener);
            s0.b_2.b(this.rate1Button, this.option1Listener);
            s0.b_2.b(this.rate2Button, this.option2Listener);
            s0.b_2.b(this.rate3Button, this.option3Listener);
            s0.b_2.b(this.rate4Button, this.option4Listener);
            s0.b_2.b(this.rate5Button, this.option5Listener);
        }
        if ((flags & 2058) != 0L) {
            // Each button gets its own computed flag, so a pass checks the chosen rating's button
            // and unchecks the others whose bits are dirty.
            s0.b_2.a(this.rate1Button, rating1Selected);
        }
        if ((flags & 2082) != 0L) {
            s0.b_2.a(this.rate2Button, rating2Selected);
        }
        if ((flags & 2114) != 0L) {
            s0.b_2.a(this.rate3Button, rating3Selected);
        }
        if ((flags & 2178) != 0L) {
            s0.b_2.a(this.rate4Button, rating4Selected);
        }
        if ((flags & 2306) != 0L) {
            s0.b_2.a(this.rate5Button, rating5Selected);
        }
        if ((flags & 2054) != 0L) {
            s0.e_2.b(this.ratingLabel, ratingMessage);
        }
        // Flushes the included layout in the same pass, so its pending item or invalidation
        // applies together with this form.
        this.headerLayout.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work here or in the included layout both count.
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.headerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR drops any smaller bits, which loses nothing because 2048
            // is in every mask and recomputes every view.
            dirtyFlags = 2048L;
        }
        // The included layout is invalidated too, so its next executePendingBindings redraws it
        // fully.
        this.headerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        switch (localFieldId) {
            case 0 -> {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }
                    changed = true;
                }
                return changed;
            }
            case 1 -> {
                return this.onPropertyChanged(fieldId);
            }
            default -> {
                return false;
            }
        }
    }

    @Override
    public final void setViewModel(RateTripViewModel viewModel) {
        // Registration under local field id 1 is what routes the new view model's property changes
        // into case 1 of q.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 2 is in every mask, so a new view model refreshes every view.
            this.dirtyFlags |= 2L;
        }
        // Property 157 is announced to this binding's own observers before the rebind is
        // requested.
        this.notifyPropertyChanged(157);
        this.requestRebind();
    }

    /**
     * Maps each view-model property id to one dirty bit: a change to property 99 sets 64, which of
     * the view masks only 2114 contains, so only rate3Button is updated; property 0 sets bit 2 and
     * refreshes everything, and an unlisted id sets nothing and returns false.
     */
    public final boolean onPropertyChanged(int propertyId) {
        switch (propertyId) {
            case 0 -> {
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                }
                return true;
            }
            case 60 -> {
                synchronized (this) {
                    this.dirtyFlags |= 4L;
                }
                return true;
            }
            case 97 -> {
                synchronized (this) {
                    this.dirtyFlags |= 8L;
                }
                return true;
            }
            case 20 -> {
                synchronized (this) {
                    this.dirtyFlags |= 16L;
                }
                return true;
            }
            case 98 -> {
                synchronized (this) {
                    this.dirtyFlags |= 32L;
                }
                return true;
            }
            case 99 -> {
                synchronized (this) {
                    this.dirtyFlags |= 64L;
                }
                return true;
            }
            case 100 -> {
                synchronized (this) {
                    this.dirtyFlags |= 128L;
                }
                return true;
            }
            case 101 -> {
                synchronized (this) {
                    this.dirtyFlags |= 256L;
                }
                return true;
            }
            case 18 -> {
                synchronized (this) {
                    this.dirtyFlags |= 512L;
                }
                return true;
            }
            case 102 -> {
                synchronized (this) {
                    this.dirtyFlags |= 1024L;
                }
                return true;
            }
            default -> {
                return false;
            }
        }
    }
}
