/*
 * Binds a BookUnavailableItem view model to a card for a treatment plan: vehicle icon, trip
 * counts, validity dates, status colours, an action text and an included from/to address layout.
 * The view model and its phoneLinkHelper are registered as observables, so their changes arrive in
 * onFieldChange and each sets one dirty bit. setViewModel sets 0x2 and invalidateAll sets 0x20000.
 * executeBindings snapshots and clears the bits, recomputes only values whose mask meets them,
 * writes the matching views, and flushes the included address binding. Card and action clicks
 * return through onClick to the view model's listeners.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.address.AddressItemState;
import adapters.TextBindingAdapter;
import presentation.book.coroutine.BookUnavailableItem;
import book.PKRideHelper;
import listeners.ClickListener;
import model.TreatmentPlanModel;
import nl.paxx.zcnvervoer.R;
import app.ui.text.StyledTextBuilder;
import app.ui.BindingAdaptersKt;
import util.EnumOrdinals;

public final class TreatmentItemBinding extends ProfileCardBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final IncludedLayouts sIncludes;

    static {
        // Thirteen binding slots. The layout in slot 1 includes layout_from_to_addresses, whose
        // binding fills slot 12.
        sIncludes = new IncludedLayouts(13);
        sIncludes.setIncludes(1,
                new String[] {"layout_from_to_addresses"},
                new int[] {12},
                new int[] {R.layout.layout_from_to_addresses});
    }

    /**
     * Bit layout: 0x1 means phoneLinkHelper changed, 0x2 the view model was replaced, and 0x4 the
     * included layout changed. 0x8 through 0x10000 give one bit per observed view-model property,
     * and 0x20000 means a full rebind. Each mask in executeBindings joins 0x20000, 0x2 and the bit
     * of the property that value depends on.
     */
    public long dirtyFlags = -1;

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final ImageView imageView;

    /**
     * Source id 1; onClick routes it to the view model's itemClickListener.
     */
    @Nullable
    public final ClickListener cardClickListener;

    /**
     * Source id 2. It is attached to tvActionOk and routed to phoneClickListener.
     */
    @Nullable
    public final ClickListener trailingClickListener;

    public TreatmentItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13,
                sIncludes, null));
    }

    private TreatmentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot indices of the layout; the addresses binding from slot 12
        // becomes llAddress.
        super(bindingComponent, root,
                (ImageView) bindings[11],
                (ImageView) bindings[6],
                (ImageView) bindings[2],
                (LayoutFromToAddressesBinding) bindings[12],
                (MaterialTextView) bindings[10],
                (MaterialTextView) bindings[8],
                (MaterialTextView) bindings[7],
                (MaterialTextView) bindings[3],
                (MaterialTextView) bindings[4],
                (View) bindings[9]);
        this.ivFrom.setTag(null);
        this.ivTo.setTag(null);
        this.ivType.setTag(null);
        {
            ViewDataBinding includedBinding = this.llAddress;
            if(includedBinding != null) {
                // Registers llAddress as a binding contained in this one.
                setContainedBinding(includedBinding);
            }
        }
        this.card = (MaterialCardView) bindings[0];
        this.card.setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.imageView = (ImageView) bindings[5];
        this.imageView.setTag(null);
        this.tvActionOk.setTag(null);
        this.tvBand.setTag(null);
        this.tvBilled.setTag(null);
        this.tvPrice.setTag(null);
        this.tvStatus.setTag(null);
        this.viewLoadPlaceholder.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.cardClickListener = new ClickListener(this, 1);
        this.trailingClickListener = new ClickListener(this, 2);
        // Sets the full-rebind bit 0x20000. Every mask below includes it, so the first pass
        // computes and applies every value.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BookUnavailableItem viewModel = this.viewModel;
        int iconColor;
        boolean ivFromVisible;
        boolean cardClickable;
        boolean imageViewVisible;
        int statusColor;
        String remainingText;
        AddressItemState addressState;
        String calendarTitle;
        boolean statusVisible;
        String tripsHeader;
        int textColor;
        Drawable typeDrawable;
        StyledTextBuilder message;
        String validityText;
        boolean actionVisible;
        boolean addressesVisible;

        // 0x3fffb covers every bit from 0x1 to 0x20000 except 0x4, so a change in the included
        // layout alone skips this block. The else branch then gives every value its default.
        if ((dirtyFlags & 0x3fffbL) != 0) {

            // Example: a property change with BR id 137 sets 0x80, which meets 0x20082, so only
            // textColor is resolved again here and only the three text views are recoloured below.
            // PKRideHelper gives a colour resource for the state, and resourceProvider turns it
            // into a colour int.
            if ((dirtyFlags & 0x20082L) != 0 && viewModel != null) {
                // read resourceProvider.getColor(PKRideHelper.textColor(state))
                int colorRes = PKRideHelper.textColor(viewModel.state);
                textColor = viewModel.resourceProvider.getColor(colorRes);
            } else {
                textColor = 0;
            }
            // read viewModel.state == 1
            addressesVisible = (dirtyFlags & 0x24002L) != 0 && viewModel != null && viewModel.state == 1;
            if ((dirtyFlags & 0x20022L) != 0 && viewModel != null) {
                // read resourceProvider.getColor(PKRideHelper.iconColor(state))
                int colorRes = PKRideHelper.iconColor(viewModel.state);
                iconColor = viewModel.resourceProvider.getColor(colorRes);
            } else {
                iconColor = 0;
            }
            // phoneLinkHelper feeds the included address binding. Registering it in slot 0 means
            // its whole-object change sets bit 0x1 through onFieldChange.
            if ((dirtyFlags & 0x20003L) != 0) {
                if (viewModel != null) {
                    // read viewModel.phoneLinkHelper
                    addressState = viewModel.phoneLinkHelper;
                } else {
                    addressState = null;
                }
                updateRegistration(0, addressState);
            } else {
                addressState = null;
            }
            // ivFromVisible, cardClickable and addressesVisible are true only for a non-null view
            // model in state 1. actionVisible below is true for a non-null view model in any other
            // state, so in state 1 the action text hides while the addresses show.
            ivFromVisible = (dirtyFlags & 0x30002L) != 0 && viewModel != null && viewModel.state == 1;
            cardClickable = (dirtyFlags & 0x2000aL) != 0 && viewModel != null && viewModel.state == 1;

            TreatmentPlanModel selectedItem;
            if ((dirtyFlags & 0x20802L) != 0 && viewModel != null) {
                selectedItem = viewModel.selectedItem;
                // read viewModel.selectedItem.type == 2
                imageViewVisible = (selectedItem != null ? selectedItem.type : 0) == 2;
            } else {
                imageViewVisible = false;
            }
            if ((dirtyFlags & 0x20102L) != 0 && viewModel != null) {
                // read resourceProvider.getColor(PKRideHelper.statusColor(state))
                int colorRes = PKRideHelper.statusColor(viewModel.state);
                statusColor = viewModel.resourceProvider.getColor(colorRes);
            } else {
                statusColor = 0;
            }
            if ((dirtyFlags & 0x20012L) != 0 && viewModel != null && (selectedItem = viewModel.selectedItem) != null) {
                // read viewModel.selectedItem.vehicleType
                int drawableRes;
                // The vehicle type's ordinal is looked up in vehicleTypeMapping. A mapped value of
                // 1 gives ic_taxi and any other value gives ic_taxi_special. A null selectedItem
                // leaves the drawable null.
                switch (BookUnavailableItem.WhenMappings.vehicleTypeMapping[selectedItem.vehicleType.ordinal()]) {
                    case 1:
                        drawableRes = R.drawable.ic_taxi;
                        break;
                    default:
                        drawableRes = R.drawable.ic_taxi_special;
                        break;
                }
                typeDrawable = viewModel.resourceProvider.getDrawable(drawableRes);
            } else {
                typeDrawable = null;
            }
            Float remaining;
            // The float is narrowed by a cast, which truncates toward zero: 3.7 becomes "3" and
            // -0.5 becomes "0". A null selectedItem or a null remaining gives null text.
            if ((dirtyFlags & 0x20202L) != 0 && viewModel != null && (selectedItem = viewModel.selectedItem) != null
                    && (remaining = selectedItem.remaining) != null) {
                // read viewModel.selectedItem.remaining as a whole number
                remainingText = Integer.valueOf((int) remaining.floatValue()).toString();
            } else {
                remainingText = null;
            }
            // Type 0, which a null selectedItem also produces, skips the typeMapping lookup and
            // compares -1 with 1, so it gets the trips-remaining header. Another type gets the
            // unlimited-trips header only when its mapped value is 1.
            if ((dirtyFlags & 0x20042L) != 0 && viewModel != null) {
                selectedItem = viewModel.selectedItem;
                int type;
                if (selectedItem != null) {
                    type = selectedItem.type;
                } else {
                    type = 0;
                }
                // a type of 0 means no type
                int headerRes = (type == 0 ? -1 : BookUnavailableItem.WhenMappings.typeMapping[EnumOrdinals.ordinal(type)]) == 1
                        ? R.string.treatment_item_header_unlimited_trips
                        : R.string.treatment_item_header_trips_remaining;
                tripsHeader = viewModel.resourceProvider.getString(headerRes);
            } else {
                tripsHeader = null;
            }
            // read viewModel.state != 1
            actionVisible = (dirtyFlags & 0x28002L) != 0 && viewModel != null && viewModel.state != 1;
            // A present validTo selects the title for both dates; otherwise, including for a null
            // selectedItem, the begin-only title is used.
            if ((dirtyFlags & 0x21002L) != 0 && viewModel != null) {
                selectedItem = viewModel.selectedItem;
                // read viewModel.selectedItem.validTo != null
                int titleRes = selectedItem != null && selectedItem.validTo != null ? R.string.treatment_calendar_title_both
                        : R.string.treatment_calendar_title_begin;
                calendarTitle = viewModel.resourceProvider.getString(titleRes);
            } else {
                calendarTitle = null;
            }
            // A null selectedItem counts as type 0, so the status stays visible. Only type 2 hides
            // it, the reverse of imageViewVisible.
            if ((dirtyFlags & 0x20402L) != 0 && viewModel != null) {
                selectedItem = viewModel.selectedItem;
                int type;
                if (selectedItem != null) {
                    type = selectedItem.type;
                } else {
                    type = 0;
                }
                // read viewModel.selectedItem.type != 2
                statusVisible = type != 2;
            } else {
                statusVisible = false;
            }
            Date validFrom;
            // Text appears only when validFrom is set. With both dates, each is formatted with the
            // pattern "MMMM dd, yyyy" in the default locale and joined by " - ". With validFrom
            // alone, p_2.G formats it.
            if ((dirtyFlags & 0x22002L) != 0 && viewModel != null && (selectedItem = viewModel.selectedItem) != null
                    && (validFrom = selectedItem.validFrom) != null) {
                Date validTo = selectedItem.validTo;
                if (validTo != null) {
                    Format format = new SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault());
                    // DateFormat.format accepts a Number as epoch milliseconds, which is why each
                    // getTime result is boxed into a Long.
                    validityText = format.format(Long.valueOf(validFrom.getTime())) + " - " + format.format(Long.valueOf(validTo.getTime()));
                    if (validityText == null) {
                        validityText = androidx.activity.p_2.G(validFrom);
                    }
                } else {
                    validityText = androidx.activity.p_2.G(validFrom);
                }
            } else {
                validityText = null;
            }
            if ((dirtyFlags & 0x20002L) != 0 && viewModel != null) {
                // read viewModel.message
                message = viewModel.message;
            } else {
                message = null;
            }
        } else {
            // Only reached when no bit in 0x3fffb is set. Every apply mask below shares a bit with
            // 0x3fffb, so these defaults are never written to views.
            addressState = null;
            message = null;
            validityText = null;
            typeDrawable = null;
            tripsHeader = null;
            calendarTitle = null;
            remainingText = null;
            addressesVisible = false;
            actionVisible = false;
            textColor = 0;
            imageViewVisible = false;
            cardClickable = false;
            iconColor = 0;
            ivFromVisible = false;
            statusVisible = false;
            statusColor = 0;
        }
        // Each view update below is gated by the same mask as the value it uses, so a view is
        // written only when its value was recomputed.
        if ((dirtyFlags & 0x30002L) != 0) {
            BindingAdaptersKt.setVisibleOrGone(this.ivFrom, ivFromVisible);
        }
        if ((dirtyFlags & 0x20022L) != 0) {
            ImageView toView = this.ivTo;
            toView.setColorFilter(iconColor);
            ImageView typeView = this.ivType;
            typeView.setColorFilter(iconColor);
            // setBackgroundTintList exists only from API 21, so older devices skip the placeholder
            // tint.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.viewLoadPlaceholder.setBackgroundTintList(ColorStateList.valueOf(iconColor));
            }
        }
        if ((dirtyFlags & 0x20012L) != 0) {
            this.ivType.setImageDrawable(typeDrawable);
        }
        if ((dirtyFlags & 0x24002L) != 0) {
            // Visibility is set on the container inside the included binding, not on a view of
            // this layout.
            BindingAdaptersKt.setVisibleOrGone(this.llAddress.addressContainer, addressesVisible);
        }
        if ((dirtyFlags & 0x20003L) != 0) {
            // llAddress rebinds itself from addressState; its work is flushed by
            // executePendingBindings at the end of this method.
            this.llAddress.setViewModel(addressState);
        }
        if ((dirtyFlags & 0x2000aL) != 0) {
            MaterialCardView cardView = this.card;
            // setOnClickListener makes a view clickable, so setClickable must follow it for the
            // state-1 rule to hold. In any other state the card ends up not clickable.
            cardView.setOnClickListener(cardClickListener);
            cardView.setClickable(cardClickable);
        }
        if ((dirtyFlags & 0x20802L) != 0) {
            BindingAdaptersKt.setVisibleOrGone(this.imageView, imageViewVisible);
        }
        if ((dirtyFlags & 0x20000L) != 0) {
            // Attached only on a full rebind. The debounced handler stays across later view-model
            // changes and reads the current view model when clicked.
            BindingAdaptersKt.bindDebouncedClick(this.tvActionOk, this.trailingClickListener);
        }
        if ((dirtyFlags & 0x20002L) != 0) {
            TextBindingAdapter.setText(this.tvActionOk, message);
        }
        if ((dirtyFlags & 0x28002L) != 0) {
            BindingAdaptersKt.setVisibleOrGone(this.tvActionOk, actionVisible);
        }
        if ((dirtyFlags & 0x22002L) != 0) {
            TextBindingAdapter.setText(this.tvBand, validityText);
        }
        if ((dirtyFlags & 0x20082L) != 0) {
            this.tvBand.setTextColor(textColor);
            this.tvBilled.setTextColor(textColor);
            this.tvPrice.setTextColor(textColor);
        }
        if ((dirtyFlags & 0x21002L) != 0) {
            TextBindingAdapter.setText(this.tvBilled, calendarTitle);
        }
        if ((dirtyFlags & 0x20042L) != 0) {
            TextBindingAdapter.setText(this.tvPrice, tripsHeader);
        }
        if ((dirtyFlags & 0x20102L) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.tvStatus.setBackgroundTintList(ColorStateList.valueOf(statusColor));
            }
            this.tvStatus.setTextColor(statusColor);
        }
        if ((dirtyFlags & 0x20202L) != 0) {
            TextBindingAdapter.setText(this.tvStatus, remainingText);
        }
        if ((dirtyFlags & 0x20402L) != 0) {
            // Invisible rather than gone, so tvStatus keeps its space in the layout when hidden.
            BindingAdaptersKt.setVisibleOrInvisible(this.tvStatus, statusVisible);
        }

        // Runs on every pass, even when no bit is set, so the included address layout applies its
        // pending changes along with this card.
        this.llAddress.executePendingBindings();
    }

    @Override
    public final void onClick(int sourceId) {
        switch(sourceId) {
            case 1: {
                    // Both the view model and its selectedItem must be non-null before
                    // itemClickListener receives the plan; otherwise the click does nothing.
                    BookUnavailableItem viewModelNotNull = this.viewModel;
                    if (viewModelNotNull != null) {
                        // read viewModel.selectedItem
                        TreatmentPlanModel viewModelSelectedItem = viewModelNotNull.selectedItem;
                        if (viewModelSelectedItem != null) {
                            viewModelNotNull.itemClickListener.accept(viewModelSelectedItem);
                        }
                    }
                break;
            }
            case 2: {
                    BookUnavailableItem viewModelNotNull = this.viewModel;
                    if (viewModelNotNull != null) {
                        // Only a non-null view model is needed for the action click.
                        viewModelNotNull.phoneClickListener.onClick();
                    }
                break;
            }
        }
    }

    /**
     * A whole-object change of the included layout sets 0x4. Because 0x3fffb leaves that bit out,
     * such a change does not recompute this card's values.
     */
    public final boolean onChangeIncludeLayout(int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                        return true;
                }
        }
        return false;
    }

    /**
     * Maps BR ids to the property bits described on dirtyFlags. For example, id 106 sets 0x200,
     * which meets 0x20202 and refreshes only the remaining-trips text. Unknown ids return false
     * and request no rebind.
     */
    public final boolean onChangeViewModelField(int fieldId) {
        // 0 stands for a change of the whole object, the others for single properties
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                    return true;
                }
            }
            case 10: {
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                    return true;
                }
            }
            case 47: {
                synchronized(this) {
                    dirtyFlags |= 0x10L;
                    return true;
                }
            }
            case 52: {
                synchronized(this) {
                    dirtyFlags |= 0x20L;
                    return true;
                }
            }
            case 49: {
                synchronized(this) {
                    dirtyFlags |= 0x40L;
                    return true;
                }
            }
            case 137: {
                synchronized(this) {
                    dirtyFlags |= 0x80L;
                    return true;
                }
            }
            case 105: {
                synchronized(this) {
                    dirtyFlags |= 0x100L;
                    return true;
                }
            }
            case 106: {
                synchronized(this) {
                    dirtyFlags |= 0x200L;
                    return true;
                }
            }
            case 107: {
                synchronized(this) {
                    dirtyFlags |= 0x400L;
                    return true;
                }
            }
            case 154: {
                synchronized(this) {
                    dirtyFlags |= 0x800L;
                    return true;
                }
            }
            case 155: {
                synchronized(this) {
                    dirtyFlags |= 0x1000L;
                    return true;
                }
            }
            case 156: {
                synchronized(this) {
                    dirtyFlags |= 0x2000L;
                    return true;
                }
            }
            case 4: {
                synchronized(this) {
                    dirtyFlags |= 0x4000L;
                    return true;
                }
            }
            case 77: {
                synchronized(this) {
                    dirtyFlags |= 0x8000L;
                    return true;
                }
            }
            case 5: {
                synchronized(this) {
                    dirtyFlags |= 0x10000L;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is phoneLinkHelper, slot 1 the view model and slot 2 the included layout. For
        // slot 0 only a whole-object change (field id 0) counts.
        boolean changed = false;
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            case 1 :
                return onChangeViewModelField(fieldId);
            case 2 :
                return onChangeIncludeLayout(fieldId);
        }
        return false;
    }

    @Override
    public final void setViewModel(@Nullable BookUnavailableItem viewModel) {
        // Registering before storing moves observation to the new view model, so its property
        // changes reach onChangeViewModelField through slot 1.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // 157 is the BR id of the bound variable
        notifyPropertyChanged(157);
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included address binding also counts, so one flush of this binding
        // covers both.
        if (llAddress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This is an assignment, so pending property bits are dropped; 0x20000 covers them
                // because every mask includes it. The included binding is invalidated as well.
                dirtyFlags = 0x20000L;
        }
        llAddress.invalidateAll();
        requestRebind();
    }
}
