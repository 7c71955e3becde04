/*
 * Drives the delete-profile screen: a scrolling message with linked mail and phone text, plus
 * confirm and cancel buttons that launch coroutines on the view model. The constructor reads the
 * views out of the bindings array, creates two ClickListener instances tagged 1 and 2, and calls
 * n() to set the initial flag. setViewModel sets a second flag. h() takes and clears both flags
 * under the lock, rebuilds the message when either flag is set, and wires the buttons only on the
 * initial flag. onClick routes each tag to the delete or cancel action.
 */
package app.databinding;

import android.text.method.LinkMovementMethod;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.symelix.achmea.presentation.common.viewmodel.DeleteProfileViewModel;

import app.adapters.TextViewBindingKt;
import app.address.DeleteProfileCancelAction;
import app.address.DeleteProfileDeleteAction;
import app.address.DeleteProfileMailSpan;
import app.address.DeleteProfilePhoneSpan;
import app.callback.ClickListener;
import app.coroutines.CoroutineBuilders;
import app.lifecycle.ViewModelScopeKt;
import kotlin.text.StringsKt;
import app.ui.BindingAdaptersKt;
import app.ui.text.StyledTextBuilder;

import nl.paxx.zcnvervoer.R;

public final class DeleteProfileBinding extends FragmentDeleteProfileBinding implements ClickListener.ClickHandler {

    /**
     * Only the header view is found by id, at slot 4 of the 5-slot bindings array; the constructor
     * reads slots 0 to 3 as the scroll view, the message text and the two buttons.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_delete_header, 4);
    }
    // views
    public final MaterialButton confirmButton;
    public final MaterialButton cancelButton;
    // listeners
    public final ClickListener confirmClickListener;
    public final ClickListener cancelClickListener;

    /**
     * Bit 0x1 marks a new view model and bit 0x2 the initial pass; -1 sets every bit until the
     * constructor's n() call replaces it with 0x2.
     */
    public long dirtyFlags = -1L;

    public DeleteProfileBinding(androidx.databinding.d bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings((androidx.databinding.DataBindingComponent) bindingComponent, root, 5, null, sViewsWithIds));
    }
    private DeleteProfileBinding(androidx.databinding.d bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MaterialTextView) bindings[1]);
        ((ScrollView) bindings[0]).setTag(null);
        this.confirmButton = (MaterialButton) bindings[2];
        this.confirmButton.setTag(null);
        this.cancelButton = (MaterialButton) bindings[3];
        this.cancelButton.setTag(null);
        this.messageText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        this.confirmClickListener = new ClickListener(this, 1);
        this.cancelClickListener = new ClickListener(this, 2);
        // schedules the first binding pass
        n();
    }

    @Override
    public final void n() {
        synchronized(this) {
            // This assigns rather than ORs, so a pending view-model bit is dropped, but h() still
            // rebuilds the message because mask 0x3 includes the initial bit.
            dirtyFlags = 0x2L;
        }
        r();
    }

    @Override
    public final boolean l() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object variable) {
        // No observable fields are registered, so h() runs only for the initial flag and for
        // setViewModel.
        return false;
    }

    @Override
    public final void setViewModel(DeleteProfileViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        g(157);
        r();
    }

    @Override
    public final void h() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DeleteProfileViewModel viewModel = this.viewModel;
        // Mask 0x3 is hit by either flag, so the message is rebuilt on the first pass and after
        // each setViewModel; with a null view model the text is set to null.
        long messageFlags = dirtyFlags & 0x3L;
        StyledTextBuilder viewModelMessageSpan;

        if (messageFlags != 0 && viewModel != null) {
            // Both placeholders are replaced case-sensitively (ignoreCase false) before any span
            // is added, so the search loops below see the final text.
            viewModelMessageSpan = new StyledTextBuilder(StringsKt.replace(StringsKt.replace(
                    viewModel.resourceProvider.getString(R.string.delete_user_warning_message), "$MAIL$",
                    "customerservice@demo.example", false), "$PHONE$", "012-345 67 89", false));
            // link every occurrence of the mail address
            int mailIndex = 0;
            // Worked example: if the mail text starts at 40, the span covers 40 to 68 because the
            // address is 28 characters, and the next search starts at 68. Matches never overlap,
            // and the loop ends when indexOf returns -1.
            while (mailIndex != -1) {
                String text = viewModelMessageSpan.toString();
                mailIndex = StringsKt.indexOf(text, "customerservice@demo.example", mailIndex, false);
                if (mailIndex != -1) {
                    viewModelMessageSpan.setSpan(new DeleteProfileMailSpan(viewModel), mailIndex, 28 + mailIndex, viewModelMessageSpan.spanFlags);
                    mailIndex += 28;
                }
            }
            // link every occurrence of the phone number
            int phoneIndex = 0;
            // The 13-character phone text is scanned the same way; a match at 10 gets a span from
            // 10 to 23.
            while (phoneIndex != -1) {
                String text = viewModelMessageSpan.toString();
                phoneIndex = StringsKt.indexOf(text, "012-345 67 89", phoneIndex, false);
                if (phoneIndex != -1) {
                    viewModelMessageSpan.setSpan(new DeleteProfilePhoneSpan(viewModel), phoneIndex, 13 + phoneIndex, viewModelMessageSpan.spanFlags);
                    phoneIndex += 13;
                }
            }
        } else {
            viewModelMessageSpan = null;
        }
        // Click wiring and the movement method happen only on the initial pass; LinkMovementMethod
        // lets taps on the message reach its clickable spans.
        if ((dirtyFlags & 0x2L) != 0) {
                BindingAdaptersKt.bindDebouncedClick(this.confirmButton, this.confirmClickListener);
                BindingAdaptersKt.bindDebouncedClick(this.cancelButton, this.cancelClickListener);
                TextView textView = this.messageText;
                textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        if (messageFlags != 0) {
            TextViewBindingKt.setText(this.messageText, viewModelMessageSpan);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId) {
        // Tag 1 is the confirm listener and tag 2 the cancel listener, as set in the constructor;
        // with no view model a click does nothing.
        switch(sourceId) {
            case 1: {
                DeleteProfileViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    CoroutineBuilders.launch(ViewModelScopeKt.getViewModelScope(viewModel), null, 0, new DeleteProfileDeleteAction(viewModel, null), 3);
                }
                break;
            }
            case 2: {
                DeleteProfileViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    CoroutineBuilders.launch(ViewModelScopeKt.getViewModelScope(viewModel), null, 0, new DeleteProfileCancelAction(viewModel, null), 3);
                }
                break;
            }
        }
    }
}
