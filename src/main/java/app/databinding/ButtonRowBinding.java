/*
 * Binds a DialogButtonsModel to a row of three buttons and sets the row's background from the
 * model's cancelable flag. Two buttons show the model's negative text and one shows its positive
 * text. setItem and invalidateAll record stale parts in dirtyFlags and request a rebind.
 * executeBindings takes and clears those flags under the object lock and pushes the model's values
 * into the views. Clicks come back through onClick with the id each ClickListener was built with,
 * and are forwarded to the model's actions.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.address.DialogButtonsModel;
import adapters.TextBindingAdapter;
import listeners.ClickListener;
import nl.paxx.zcnvervoer.R;
import app.ui.BindingAdaptersKt;

public final class ButtonRowBinding extends LayoutBottomButtonsBinding implements ClickListener.ClickHandler {

    /**
     * Bit 0x1 marks a new item and bit 0x2 a full rebind. The constructor's invalidateAll
     * overwrites the starting value of -1. The field is read and written under this object's lock.
     */
    public long dirtyFlags = -1;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final MaterialButton firstButton;

    @NonNull
    public final MaterialButton secondButton;

    @NonNull
    public final MaterialButton thirdButton;

    @Nullable
    public final ClickListener secondListener;

    @Nullable
    public final ClickListener thirdListener;

    @Nullable
    public final ClickListener firstListener;

    public ButtonRowBinding(DataBindingComponent bindingComponent, View root) {
        // Four view slots are mapped from the inflated tree, with no included layouts and no
        // id-only views. The indices used below follow that mapping.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
                null, null));
    }

    private ButtonRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstButton = (MaterialButton) bindings[1];
        this.firstButton.setTag(null);
        this.secondButton = (MaterialButton) bindings[2];
        this.secondButton.setTag(null);
        this.thirdButton = (MaterialButton) bindings[3];
        this.thirdButton.setTag(null);
        // The third button, which shows the positive text, becomes the row's primary button.
        this.primaryButton = this.thirdButton;
        // Tags the root so this binding can be found again from the view.
        root.setTag(R.id.dataBinding, this);
        // The integer given to each listener is the source id that onClick switches on: 1 for the
        // first button, 2 for the second, 3 for the third.
        this.secondListener = new ClickListener(this, 2);
        this.thirdListener = new ClickListener(this, 3);
        this.firstListener = new ClickListener(this, 1);
        // Sets only bit 0x2, so the first executeBindings applies everything, including the click
        // handlers.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        int rootLayoutAndroidColorTransparentRootLayoutAndroidColorWhite = 0;
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step. A change that arrives while the
            // views are being updated sets fresh bits and leads to another pass instead of being
            // lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean itemNegativeVisible = false;
        boolean itemNegativeHidden = false;
        boolean itemCancelable = false;
        String itemPositiveText = null;
        String itemNegativeText2 = null;

        DialogButtonsModel item = this.item;

        if ((dirtyFlags & 0x3L) != 0) {

            // With a null item every value keeps its default: both negative-side buttons get false
            // visibility and null text, the positive button gets null text, and the background is
            // transparent.
            if(item != null) {
                // read item.negativeVisible
                itemNegativeVisible = item.negativeVisible;
                // read item.negativeHidden
                itemNegativeHidden = item.negativeHidden;
                // read item.cancelable
                itemCancelable = item.cancelable;
                // read item.positiveText
                itemPositiveText = item.positiveText;
                // read item.negativeText
                itemNegativeText2 = item.negativeText;
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemCancelable) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // read item.cancelable ? @color/white : @color/transparent
            rootLayoutAndroidColorTransparentRootLayoutAndroidColorWhite = R.color.transparent;
            // Example: cancelable true picks R.color.white, and the next line turns that resource
            // id into an ARGB int for the ColorDrawable.
            if(itemCancelable) {
                rootLayoutAndroidColorTransparentRootLayoutAndroidColorWhite = R.color.white;
            }
            rootLayoutAndroidColorTransparentRootLayoutAndroidColorWhite = ViewDataBinding.getColorFromResource(this.rootLayout, rootLayoutAndroidColorTransparentRootLayoutAndroidColorWhite);
        }
        // Runs on either bit, so a new item (0x1) or a full rebind (0x2) refreshes background,
        // texts and visibility together.
        if ((dirtyFlags & 0x3L) != 0) {
            this.rootLayout.setBackground(new ColorDrawable(rootLayoutAndroidColorTransparentRootLayoutAndroidColorWhite));
            TextBindingAdapter.setText(this.firstButton, itemNegativeText2);
            BindingAdaptersKt.setVisibleOrGone(this.firstButton, itemNegativeVisible);
            TextBindingAdapter.setText(this.secondButton, itemNegativeText2);
            // The second button takes the same negative text as the first, but its visibility
            // comes from negativeHidden rather than negativeVisible.
            BindingAdaptersKt.setVisibleOrGone(this.secondButton, itemNegativeHidden);
            TextBindingAdapter.setText(this.thirdButton, itemPositiveText);
        }
        // Click handlers are attached only on a full rebind. setItem sets only 0x1, so the
        // listeners from the first pass stay in place and read the current item when clicked.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdaptersKt.bindDebouncedClick(this.firstButton, this.firstListener);
            BindingAdaptersKt.bindDebouncedClick(this.secondButton, this.secondListener);
            BindingAdaptersKt.bindDebouncedClick(this.thirdButton, this.thirdListener);
        }
    }

    @Override
    public final void onClick(int sourceId) {
        // Ids 1 and 2 both run the negative action and id 3 runs the positive one; with a null
        // item every click does nothing.
        switch(sourceId) {
            case 2: {
                    DialogButtonsModel itemNotNull = this.item;
                    // item.negativeAction.invoke();
                    boolean itemJavaLangObjectNull = false;
                    if (itemNotNull != null) {
                        itemJavaLangObjectNull = true;
                    }
                    if (itemJavaLangObjectNull) {
                        itemNotNull.negativeAction.invoke();
                    }
                break;
            }
            case 3: {
                    DialogButtonsModel itemNotNull = this.item;
                    // item.positiveAction.invoke();
                    boolean itemJavaLangObjectNull = false;
                    if (itemNotNull != null) {
                        itemJavaLangObjectNull = true;
                    }
                    if (itemJavaLangObjectNull) {
                        itemNotNull.positiveAction.invoke();
                    }
                break;
            }
            case 1: {
                    DialogButtonsModel itemNotNull = this.item;
                    // item.negativeAction.invoke();
                    boolean itemJavaLangObjectNull = false;
                    if (itemNotNull != null) {
                        itemJavaLangObjectNull = true;
                    }
                    if (itemJavaLangObjectNull) {
                        itemNotNull.negativeAction.invoke();
                    }
                break;
            }
        }
    }

    @Override
    public final void setItem(@Nullable DialogButtonsModel item) {
        // The field is written before the flag is set, so the rebind that follows reads the new
        // item.
        this.item = item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // 157 is the BR id of the bound variable
        notifyPropertyChanged(157);
        // requestRebind schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the full-rebind bit left by the
            // constructor.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending 0x1 is dropped; 0x2 already
                // refreshes everything that 0x1 would.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can mark this binding dirty.
        return false;
    }
}
