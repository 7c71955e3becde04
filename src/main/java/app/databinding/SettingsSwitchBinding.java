/*
 * Binds a trip-notifications settings card to a SettingsViewModel: a switch, several text views
 * and a delete row. The view model is registered as local field 0, so its change notices reach q,
 * which sets one bit of mDirtyFlags per field id. executeBindings takes and clears those bits
 * under synchronized(this) and recomputes only the values whose mask they hit. Clicks come back
 * through onClick by listener id, and the switch also writes its state to the model through
 * checkedListener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import app.adapters.CompoundButtonBindingAdapter;
import app.adapters.TextBindingAdapter;
import app.callback.ClickListener;
import app.navigation.Destination;
import app.trip.model.TripNotificationsSettingsModel;
import app.ui.BindingAdaptersKt;
import com.google.android.gms.internal.measurement.j6_2;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;
import com.symelix.achmea.presentation.main.more.settings.viewmodel.SettingsViewModel;

import nl.paxx.zcnvervoer.R;

public final class SettingsSwitchBinding extends SettingsBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These views take slots 8 to 10 of the eleven-slot array and are not kept; slots 0 to 7
        // hold the bound views.
        sViewsWithIds.put(R.id.v_modes_dash, 8);
        sViewsWithIds.put(R.id.iv_service, 9);
        sViewsWithIds.put(R.id.cv_delete, 10);
    }

    // views
    @NonNull
    public final MaterialCardView mboundView0;
    @NonNull
    public final MaterialTextView mboundView2;
    // listeners
    public final ClickListener rowToggleListener;
    // writes the switch state back to the view model
    public final InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // The switch and the view model are both read at the moment of change. With no view
            // model the new state is dropped and nothing here resets the switch.
            boolean viewModelIsNotificationsEnabled = switchToggle.isChecked();
            SettingsViewModel viewModelObj = viewModel;
            if (viewModelObj != null) {
                viewModelObj.onToggleNotifications(viewModelIsNotificationsEnabled);
            }
        }
    };
    public final ClickListener deleteListener;
    public final ClickListener toggleListener;
    // state
    public long mDirtyFlags = -1L;

    public SettingsSwitchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private SettingsSwitchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (MaterialTextView) bindings[3]
            , (SwitchMaterial) bindings[2]
            , (MaterialTextView) bindings[6]
            , (MaterialTextView) bindings[4]
            , (MaterialTextView) bindings[5]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // The card in slot 1 is what the card-visibility value shows or hides, and the text view
        // in slot 7 receives the delete click.
        this.mboundView0 = (MaterialCardView) bindings[1];
        this.mboundView0.setTag(null);
        this.mboundView2 = (MaterialTextView) bindings[7];
        this.mboundView2.setTag(null);
        this.statusText.setTag(null);
        this.switchToggle.setTag(null);
        this.titleText.setTag(null);
        this.footerText.setTag(null);
        this.serviceText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Ids 2, 3 and 1 are the cases onClick switches on. executeBindings wires them to
        // serviceText, mboundView2 and statusText in that order.
        this.rowToggleListener = new ClickListener(this, 2);
        this.deleteListener = new ClickListener(this, 3);
        this.toggleListener = new ClickListener(this, 1);
        // This replaces the all-ones start value with 0x100, so the first pass wires every
        // listener and computes each value.
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId) {
        switch (sourceId) {
            // Cases 1 and 2 act the same way. They flip the setting from the model's current
            // isNotificationsEnabled rather than from the switch, so tapping the status or service
            // text toggles it.
            case 2: {
                SettingsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onToggleNotifications(!viewModel.isNotificationsEnabled());
                }
                break;
            }
            case 3: {
                SettingsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    j6_2.c(viewModel, viewModel.navigationEvents, Destination.DELETE_PROFILE);
                }
                break;
            }
            case 1: {
                SettingsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onToggleNotifications(!viewModel.isNotificationsEnabled());
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SettingsViewModel viewModel = this.viewModel;
        // switchSubtitle starts as null because the branch below assigns it only when its mask
        // matches; the other values get explicit defaults on each path.
        String switchSubtitle = null;
        int switchSubtitleColor;
        String notificationsMessage;
        int titleColor;
        String serviceName;
        boolean notificationsEnabled;
        boolean cardVisible;
        // Every mask below combines 0x100 (full refresh), 0x1 (new view model) and the one bit of
        // its field. Example: q receives field 81, so dirty is 0x4; only 0x105 matches, and just
        // the switch's checked state is set again, while 0x4 & 0x141 and the other masks give 0.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // With no view model, every value falls back to null, false or 0, and the card is
            // hidden.
            serviceName = (dirtyFlags & 0x141L) != 0 && viewModel != null
                    ? viewModel.resourceProvider.getString(R.string.service_name) : null;
            notificationsEnabled = (dirtyFlags & 0x105L) != 0 && viewModel != null
                    ? viewModel.isNotificationsEnabled() : false;
            if ((dirtyFlags & 0x121L) != 0 && viewModel != null) {
                int colorRes = viewModel.isNotificationsEnabled() ? R.color.switch_text_checked
                        : R.color.switch_text_unchecked;
                switchSubtitleColor = viewModel.resourceProvider.getColor(colorRes);
            } else {
                switchSubtitleColor = 0;
            }
            if ((dirtyFlags & 0x181L) != 0 && viewModel != null) {
                int messageRes = viewModel.isNotificationsEnabled() ? R.string.trip_notifications_enabled_message
                        : R.string.trip_notifications_disabled_message;
                notificationsMessage = viewModel.resourceProvider.getString(messageRes);
            } else {
                notificationsMessage = null;
            }
            if ((dirtyFlags & 0x109L) != 0 && viewModel != null) {
                int colorRes = viewModel.isNotificationsEnabled() ? R.color.subtitle_text_enabled
                        : R.color.subtitle_text_disabled;
                titleColor = viewModel.resourceProvider.getColor(colorRes);
            } else {
                titleColor = 0;
            }
            if ((dirtyFlags & 0x103L) != 0 && viewModel != null) {
                // The code adds one to the status ordinal, so ordinal 2 gives 3 and hides the
                // card, while ordinal 0 gives 1 and shows it. A null state gives 0, so the card
                // shows.
                TripNotificationsSettingsModel notificationsState = viewModel.getNotificationsState();
                // the card is hidden while the status is 3
                if ((notificationsState != null ? notificationsState.getTripNotificationsStatus().ordinal() + 1 : 0) != 3) {
                    cardVisible = true;
                } else {
                    cardVisible = false;
                }
            } else {
                cardVisible = false;
            }
            if ((dirtyFlags & 0x111L) != 0 && viewModel != null) {
                int subtitleRes = viewModel.isNotificationsEnabled() ? R.string.trip_notifications_switch_subtitle_enabled
                        : R.string.trip_notifications_switch_subtitle_disabled;
                switchSubtitle = viewModel.resourceProvider.getString(subtitleRes);
            }
        } else {
            switchSubtitle = null;
            serviceName = null;
            notificationsMessage = null;
            notificationsEnabled = false;
            switchSubtitleColor = 0;
            titleColor = 0;
            cardVisible = false;
        }
        if ((dirtyFlags & 0x103L) != 0) {
            BindingAdaptersKt.setVisibleOrGone(this.mboundView0, cardVisible);
        }
        // Listeners and the checked-change hook are wired only on a full refresh (0x100). Because
        // onClick and checkedListener read the view model when they fire, a new model needs no
        // re-wiring.
        if ((dirtyFlags & 0x100L) != 0) {
            BindingAdaptersKt.bindDebouncedClick(this.mboundView2, deleteListener);
            BindingAdaptersKt.bindDebouncedClick(this.statusText, toggleListener);
            CompoundButtonBindingAdapter.switchToggleCheckedSetOnCheckedChangeListeners(this.switchToggle, this.checkedListener);
            BindingAdaptersKt.bindDebouncedClick(this.serviceText, rowToggleListener);
        }
        // One title color serves both statusText and serviceText and follows the field 152 bit.
        if ((dirtyFlags & 0x109L) != 0) {
            this.statusText.setTextColor(titleColor);
            this.serviceText.setTextColor(titleColor);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            CompoundButtonBindingAdapter.setCheckedWithFallback(this.switchToggle, notificationsEnabled);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            TextBindingAdapter.setTextWithFallback(this.titleText, notificationsMessage);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            TextBindingAdapter.setTextWithFallback(this.footerText, switchSubtitle);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            this.footerText.setTextColor(switchSubtitleColor);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            TextBindingAdapter.setTextWithFallback(this.serviceText, serviceName);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigning 0x100 rather than or-ing it loses no pending work, because 0x100 is part
            // of every mask in executeBindings.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object object) {
        // Only local field 0, the view model registered in setViewModel, is observed; any other
        // local id is reported unhandled.
        if (localFieldId != 0) {
            return false;
        }
        // fieldId 0 sets 0x1, which every value mask contains, so all values are recomputed; each
        // other listed id sets only its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
        }
        else if (fieldId == 82) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
        }
        else if (fieldId == 81) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
        }
        else if (fieldId == 152) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
        }
        else if (fieldId == 80) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
        }
        else if (fieldId == 79) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
        }
        else if (fieldId == 116) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
        }
        else if (fieldId == 78) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
        }
        else {
            // An unknown field id sets no bit and returns false.
            return false;
        }
        return true;
    }

    @Override
    public final void setViewModel(SettingsViewModel viewModel) {
        // The new model is registered under local field 0, the only local id that q accepts.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 is in every value mask, so the next pass recomputes each value from the new
            // model but leaves the listener wiring alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(157);
        requestRebind();
    }

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): field 82, card visibility
        flag 2 (0x4L): field 81, switch checked state
        flag 3 (0x8L): field 152, title and service text color
        flag 4 (0x10L): field 80, switch subtitle
        flag 5 (0x20L): field 79, switch subtitle color
        flag 6 (0x40L): field 116, service name
        flag 7 (0x80L): field 78, notifications message
        flag 8 (0x100L): all bindings
    flag mapping end*/

}
