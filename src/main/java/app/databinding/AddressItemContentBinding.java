package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.q_2;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.symelix.achmea.business.domain.user.AddressModel;

import adapters.TextBindingAdapter;
import app.ui.BindingAdaptersKt;
import callback.ClickListener;
import text.StringUtils;
import app.address.AddressItemViewModel;

import nl.paxx.zcnvervoer.R;

public final class AddressItemContentBinding extends AddressItemBinding implements ClickListener.ClickHandler {

    /**
     * Forwards taps with id 1 to onClick and is attached to the root layout only on the initial
     * binding pass.
     */
    public final ClickListener clickListener;

    // Dirty bits: 0x1 view model, 0x2..0x10 view model properties, 0x20 initial binding
    public long dirtyFlags = -1;
    public final LinearLayout rootLayout;

    public AddressItemContentBinding(DataBindingComponent context, View view) {
        // mapBindings fills a four-slot array from the tagged views, and the private constructor
        // casts them as follows: slot 0 is the root, 1 and 2 the second and third lines, and 3 the
        // first line.
        this(context, view, ViewDataBinding.mapBindings(context, view, 4, null, null));
    }

    private AddressItemContentBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (MaterialTextView) bindings[3], (MaterialTextView) bindings[1], (MaterialTextView) bindings[2]);

        rootLayout = (LinearLayout) bindings[0];
        // mapBindings has already found these views through their tags, so the tags are cleared
        // here.
        rootLayout.setTag(null);
        line1Text.setTag(null);
        line2Text.setTag(null);
        line3Text.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be found from the
        // view.
        view.setTag(R.id.dataBinding, this);
        clickListener = new ClickListener(this, 1);
        // Replaces the -1 start value with only the initial bit 0x20, so the first pass attaches
        // the click handler and sets every text even before a view model exists.
        invalidateAll();
    }

    @Override
    public void onClick(int id) {
        // Works on a local copy of the field, and a null view model or null selectedAddress makes
        // the tap do nothing.
        AddressItemViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            AddressModel addressModel = viewModel.selectedAddress;
            if (addressModel != null) {
                viewModel.itemClickListener.accept(addressModel);
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the bits in one locked step, so a change arriving during the pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String line1 = null;
        String line2 = null;
        String line3 = null;
        boolean line2Visible = false;

        AddressItemViewModel viewModel = this.viewModel;

        boolean viewModelJavaLangObjectNull = viewModel != null;
        if ((dirtyFlags & 0b111111L) != 0L) {
            if ((dirtyFlags & 0b100011L) != 0L) {
                if (viewModelJavaLangObjectNull) {
                    AddressModel addressModel = viewModel.selectedAddress;
                    String addressId = addressModel != null ? addressModel.id : null;
                    line2Visible = addressId == null || StringUtils.isBlank(addressId);
                    line2Visible = !line2Visible;
                }
            }

            if ((dirtyFlags & 0b101001L) != 0L) {
                if (viewModelJavaLangObjectNull) {
                    AddressModel addressModel2 = viewModel.selectedAddress;
                    if (addressModel2 != null) {
                        line3 = q_2.u(addressModel2, viewModel.resourceProvider);
                    }
                }
            }
            if ((dirtyFlags & 0b100101L) != 0L) {
                if (viewModelJavaLangObjectNull) {
                    AddressModel addressModel3 = viewModel.selectedAddress;
                    if (addressModel3 != null) {
                        line2 = addressModel3.id;
                    }
                }
            }
            if ((dirtyFlags & 0b110001L) != 0L) {
                if (viewModelJavaLangObjectNull) {
                    AddressModel addressModel4 = viewModel.selectedAddress;
                    if (addressModel4 != null) {
                        line1 = q_2.f(addressModel4, viewModel.resourceProvider);
                    }
                }
            }
        }

        // Only the initial pass (0x20) attaches the click listener, and later passes leave it in
        // place.
        if ((dirtyFlags & 0b100000L) != 0L) {
            BindingAdaptersKt.bindDebouncedClick(this.rootLayout, clickListener);
        }
        // Each view is written only when its own mask is hit, so views whose sources did not
        // change are not touched.
        if ((dirtyFlags & 0b110001L) != 0L) {
            TextBindingAdapter.setText(this.line1Text, line1);
        }
        if ((dirtyFlags & 0b100011L) != 0L) {
            BindingAdaptersKt.setVisibleOrGone(this.line2Text, line2Visible);
        }
        if ((dirtyFlags & 0b100101L) != 0L) {
            TextBindingAdapter.setText(this.line2Text, line2);
        }
        if ((dirtyFlags & 0b101001L) != 0L) {
            TextBindingAdapter.setText(this.line3Text, line3);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so pending property bits are dropped. 0x20 is part of every
            // mask, so the next pass recomputes all of them anyway.
            dirtyFlags = 0b100000;
        }
        requestRebind();
    }

    @Override
    public boolean q(int localFieldId, int fieldId, Object object) {
        if (localFieldId == 0) {
            return onChangeViewModel((AddressItemViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(AddressItemViewModel viewModel, int fieldId) {
        // Field id 0 sets the same 0x1 bit as replacing the view model, so every mask is hit. Each
        // other known id sets one property bit, and unknown ids return false so no bit is set.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0b000001L;
            }
            return true;
        }
        else if (fieldId == 71) {
            synchronized (this) {
                dirtyFlags |= 0b000010L;
            }
            return true;
        }
        else if (fieldId == 65) {
            synchronized (this) {
                dirtyFlags |= 0b000100L;
            }
            return true;
        }
        else if (fieldId == 129) {
            synchronized (this) {
                dirtyFlags |= 0b001000L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized (this) {
                dirtyFlags |= 0b010000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(AddressItemViewModel viewModel) {
        // Moves the slot-0 observer from the old view model to the new one before storing it, so
        // changes on the old one no longer set bits here.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0b000001L;
        }
        notifyPropertyChanged(157);
        requestRebind();
    }
}
