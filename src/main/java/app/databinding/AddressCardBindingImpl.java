/*
 * Fills the seven card views from the settings model of a ResourceBoundBinding and rewrites only
 * the views whose inputs changed. setItem and property callbacks arriving through q set bits in
 * dirtyFlags, and requestRebind schedules executeBindings. executeBindings then reads and clears
 * the bits under the lock, recomputes the affected strings and writes them through
 * TextBindingAdapter. Bit 0x1 stands for the item itself, bits 0x2 to 0x80 for single item
 * properties, and 0x100 for a full invalidation, so every view mask includes 0x1 and 0x100.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.symelix.achmea.business.domain.user.AddressModel;

import java.util.Date;
import java.util.List;

import adapters.TextBindingAdapter;
import kotlin.collections.CollectionsKt;
import enums.EnumOrdinals;
import errors.NoBranchMatchedException;
import model.ExternalServiceModel;
import nl.paxx.zcnvervoer.R;
import settings.presentation.ResourceBoundBinding;
import settings.presentation.ViewStateMap;
import text.StringExtensions;

public final class AddressCardBindingImpl extends AddressCardBinding {

    public static final SparseIntArray VIEW_IDS;

    public long dirtyFlags;

    public AddressCardBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // Nine slots: index 0 is the card root, 1 to 7 are the text views and 8 is the address
        // icon.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, VIEW_IDS));
    }

    private AddressCardBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Index to view mapping: 3 title, 4 subtitle, 5 date, 7 street, 2 city, 6 postal code, 1
        // number.
        super(bindingComponent, root, (MaterialTextView) bindings[3], (MaterialTextView) bindings[4],
            (MaterialTextView) bindings[5], (MaterialTextView) bindings[7], (MaterialTextView) bindings[2],
            (MaterialTextView) bindings[6], (MaterialTextView) bindings[1]);
        final ImageView addressIcon = (ImageView) bindings[8];
        // invalidateAll at the end of the constructor overwrites this, leaving only bit 0x100.
        this.dirtyFlags = -1L;
        ((MaterialCardView) bindings[0]).setTag((Object) null);
        this.titleView.setTag((Object) null);
        this.subtitleView.setTag((Object) null);
        this.dateView.setTag((Object) null);
        this.streetView.setTag((Object) null);
        this.cityView.setTag((Object) null);
        this.postalCodeView.setTag((Object) null);
        this.numberView.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void setItem(final ResourceBoundBinding item) {
        // Registers the item as observed field 0, so its property changes reach q with a field id
        // of 0; a new item moves the registration away from the old one.
        this.updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(157);
        this.requestRebind();
    }

    @Override
    public final boolean q(final int n, final int n2, final Object o) {
        if (n != 0) {
            return false;
        }
        return this.onChangeItem((ResourceBoundBinding) o, n2);
    }

    // Marks the dirty bit that belongs to the changed item property.
    private boolean onChangeItem(final ResourceBoundBinding resourceBoundBinding, final int n) {
        // Property ids map to bits: 0 to 0x1, 115 to 0x2, 65 to 0x4, 3 to 0x8, 1 to 0x10, 8 to
        // 0x20, 91 to 0x40 and 54 to 0x80. Any other id returns false and sets no bit.
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        if (n == 115) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        if (n == 65) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        if (n == 3) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        if (n == 1) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        if (n == 8) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        if (n == 91) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        if (n == 54) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking a snapshot and zeroing under the lock means a change arriving mid-pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ResourceBoundBinding item = this.item;
        String name = null;
        String postalCodeCity;
        String id;
        String phone;
        String birthDate;
        String serviceName;
        String address;
        // When no known bit is set, every value is nulled, but every setter below is also gated on
        // its bits, so none of them runs.
        if ((0x1ffL & dirtyFlags) != 0L) {
            ExternalServiceModel person;
            List<AddressModel> addresses;
            AddressModel firstAddress;
            // Uses only the first address. A null settings model, a null list or an empty list
            // leaves the subtitle null; otherwise the postal code and city are the two arguments
            // of two_strings_blank_separator.
            if ((dirtyFlags & 0x111L) != 0L && item != null && (person = item.settings) != null
                    && (addresses = person.addresses) != null
                    && (firstAddress = CollectionsKt.firstOrNull(addresses)) != null) {
                final Object[] args = {firstAddress.postalCode, firstAddress.city};
                postalCodeCity = item.resourceProvider.getFormattedString(R.string.two_strings_blank_separator, args);
            } else {
                postalCodeCity = null;
            }
            if ((dirtyFlags & 0x181L) != 0L && item != null && (person = item.settings) != null) {
                id = person.id;
            } else {
                id = null;
            }
            // Example of the masks: if property 91 changes, onChangeItem sets 0x40. Only 0x141 &
            // 0x40 is non-zero, so the phone is reread and postalCodeView is the only view
            // written.
            if ((dirtyFlags & 0x141L) != 0L && item != null && (person = item.settings) != null) {
                phone = person.phone;
            } else {
                phone = null;
            }
            Date date;
            if ((dirtyFlags & 0x121L) != 0L && item != null && (person = item.settings) != null
                    && (date = person.birthDate) != null) {
                birthDate = androidx.activity.p_2.G(date);
            } else {
                birthDate = null;
            }
            if ((dirtyFlags & 0x103L) != 0L && item != null) {
                person = item.settings;
                if (person != null) {
                    final int type = person.type;
                    // Only an ordinal map entry of 1 yields text. Any other entry throws
                    // NoBranchMatchedException out of executeBindings, and the views written after
                    // this point are then not updated.
                    switch (ViewStateMap.ordinalMap[EnumOrdinals.ordinal(type)]) {
                        case 1:
                            serviceName = item.resourceProvider.getString(R.string.service_name);
                            break;
                        default:
                            throw new NoBranchMatchedException();
                    }
                } else {
                    serviceName = null;
                }
            } else {
                serviceName = null;
            }
            if ((dirtyFlags & 0x109L) != 0L && item != null && (person = item.settings) != null
                    && (addresses = person.addresses) != null
                    && (firstAddress = CollectionsKt.firstOrNull(addresses)) != null) {
                address = androidx.activity.q_2.u(firstAddress, item.resourceProvider);
            } else {
                address = null;
            }
            if ((dirtyFlags & 0x105L) != 0L && item != null) {
                person = item.settings;
                if (person != null) {
                    // First and last name are joined with the same two-string format and trimmed,
                    // so blanks at either end are removed. Unlike the other strings, name is not
                    // reset in this branch; it keeps its initial null when the bits or the item
                    // rule it out.
                    final Object[] args = {person.firstName, person.lastName};
                    name = StringExtensions.trim(item.resourceProvider.getFormattedString(R.string.two_strings_blank_separator, args)).toString();
                }
            }
        } else {
            name = null;
            postalCodeCity = null;
            address = null;
            id = null;
            phone = null;
            serviceName = null;
            birthDate = null;
        }
        // Each write below uses the same mask as the value it shows, so a view is touched only
        // when its value was recomputed; titleView gets the formatted address and cityView the
        // person's name.
        if ((dirtyFlags & 0x109L) != 0x0L) {
            TextBindingAdapter.setText(this.titleView, address);
        }
        if ((dirtyFlags & 0x111L) != 0x0L) {
            TextBindingAdapter.setText(this.subtitleView, postalCodeCity);
        }
        if ((dirtyFlags & 0x121L) != 0x0L) {
            TextBindingAdapter.setText(this.dateView, birthDate);
        }
        if ((dirtyFlags & 0x181L) != 0x0L) {
            TextBindingAdapter.setText(this.streetView, id);
        }
        if ((dirtyFlags & 0x105L) != 0x0L) {
            TextBindingAdapter.setText(this.cityView, name);
        }
        if ((dirtyFlags & 0x141L) != 0x0L) {
            TextBindingAdapter.setText(this.postalCodeView, phone);
        }
        if ((dirtyFlags & 0x103L) != 0x0L) {
            TextBindingAdapter.setText(this.numberView, serviceName);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces every bit with 0x100 alone. Every view mask contains that bit, so the next
            // pass rebinds all seven views.
            this.dirtyFlags = 256L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    static {
        VIEW_IDS = new SparseIntArray();
        // iv_address has no binding expression; mapping its id places the icon at index 8, where
        // the constructor reads it.
        VIEW_IDS.put(R.id.iv_address, 8);
    }
}
