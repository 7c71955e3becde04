/*
 * Connects the intro screen's views to IntroViewModel. The primary button, the description text
 * and the secondary button each fire one of the view model's events. registeredText shows the
 * model's contactText, and the header and registered texts get link handling. Changes flow through
 * setViewModel, q() and onViewModelChanged into dirtyFlags, and h() takes and clears those bits
 * under the lock before applying the matching updates. n() starts a full rebind by setting 0x4.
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
import com.symelix.achmea.presentation.auth.viewmodel.IntroViewModel;

import app.ui.BindingAdaptersKt;
import app.ui.text.StyledTextBuilder;
import nl.paxx.zcnvervoer.generated.callback.Listener;
import s0.TextBindingAdapter;

import nl.paxx.zcnvervoer.R;

public final class IntroBindingImpl extends IntroBinding implements Listener.Handler {
    /**
     * Id-only views fill slots 6 to 10; slots 0 to 5 are the ScrollView root and the five fields.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 means the view model was replaced or changed as a whole, 0x2 means property 50
     * changed, and 0x4 is the full rebind. The constructor's call to n() replaces the -1 start
     * value with 0x4.
     */
    public long dirtyFlags = -1L;
    public final Listener mCallback1;
    public final Listener mCallback2;
    public final Listener mCallback3;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.tv_intro_header, 6);
        IntroBindingImpl.sViewsWithIds.put(R.id.tv_intro_descrioption, 7);
        IntroBindingImpl.sViewsWithIds.put(R.id.intro_divider, 8);
        IntroBindingImpl.sViewsWithIds.put(R.id.tv_are_your_registered, 9);
        IntroBindingImpl.sViewsWithIds.put(R.id.intro_divider_2, 10);
    }

    public IntroBindingImpl(final androidx.databinding.d bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings((androidx.databinding.DataBindingComponent) bindingComponent, root, 11, null, IntroBindingImpl.sViewsWithIds));
    }

    private IntroBindingImpl(final androidx.databinding.d bindingComponent, final View root, final Object[] bindings) {
        // Slots: headerText 3, primaryButton 2, descriptionText 5, secondaryButton 1,
        // registeredText 4. The local descriptionText below reads slot 7, a different view from
        // this field.
        super(bindingComponent, root, (MaterialTextView)bindings[3], (MaterialButton)bindings[2], (MaterialTextView)bindings[5], (MaterialButton)bindings[1], (MaterialTextView)bindings[4]);
        final View introDivider = (View)bindings[8];
        final View introDivider2 = (View)bindings[10];
        final MaterialTextView tvAreYourRegistered = (MaterialTextView)bindings[9];
        final MaterialTextView headerText = (MaterialTextView)bindings[3];
        final MaterialTextView descriptionText = (MaterialTextView)bindings[7];
        final MaterialTextView tvIntroHeader = (MaterialTextView)bindings[6];
        ((ScrollView)bindings[0]).setTag((Object)null);
        this.headerText.setTag((Object)null);
        this.primaryButton.setTag((Object)null);
        this.descriptionText.setTag((Object)null);
        this.secondaryButton.setTag((Object)null);
        this.registeredText.setTag((Object)null);
        root.setTag(R.id.dataBinding, this);
        // Callback 1 goes to the secondary button (backEvent), 2 to the primary button (nextEvent)
        // and 3 to the description text (helpEvent), as paired in h().
        this.mCallback1 = new Listener(this, 1);
        this.mCallback2 = new Listener(this, 2);
        this.mCallback3 = new Listener(this, 3);
        this.n();
    }

    @Override
    public final void onClick(final int sourceId) {
        // Each case reads mViewModel at click time, so a replaced view model gets the event. With
        // no view model, the click is ignored.
        switch (sourceId) {
            case 2: {
                final IntroViewModel viewModel = this.mViewModel;
                final boolean hasViewModel = viewModel != null;
                if (hasViewModel) {
                    viewModel.nextEvent.i(null);
                    return;
                }
                return;
            }
            case 3: {
                final IntroViewModel viewModel2 = this.mViewModel;
                final boolean hasViewModel2 = viewModel2 != null;
                if (hasViewModel2) {
                    viewModel2.helpEvent.i(null);
                    return;
                }
                return;
            }
            case 1: {
                final IntroViewModel viewModel3 = this.mViewModel;
                final boolean hasViewModel3 = viewModel3 != null;
                if (hasViewModel3) {
                    viewModel3.backEvent.i(null);
                    return;
                }
                return;
            }
            default: {
            }
        }
    }

    @Override
    public final void h() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final IntroViewModel viewModel = this.mViewModel;
        // Mask 0x7 covers every bit. contactText is read only for 0x1 or 0x4; property 50 (0x2)
        // alone does not read it again.
        final long dirtyFlags2 = dirtyFlags & 0x7L;
        StyledTextBuilder introText = null;
        if (dirtyFlags2 != 0L) {
            if ((dirtyFlags & 0x5L) != 0x0L) {
                if (viewModel != null) {
                    introText = viewModel.contactText;
                }
            }
        }
        if (dirtyFlags2 != 0L) {
            BindingAdaptersKt.setVisibleOrGone(this.headerText, false);
        }
        // 0x4 marks a full rebind: link handling and click listeners are set once
        if ((dirtyFlags & 0x4L) != 0x0L) {
            final TextView headerText = this.headerText;
            fc.j_2.f(headerText, "textView");
            // LinkMovementMethod lets clickable spans in the text respond to taps. It does not
            // depend on the view model, so it is set only on the full rebind.
            headerText.setMovementMethod(LinkMovementMethod.getInstance());
            BindingAdaptersKt.bindDebouncedClick(this.primaryButton, this.mCallback2);
            BindingAdaptersKt.bindDebouncedClick(this.descriptionText, this.mCallback3);
            BindingAdaptersKt.bindDebouncedClick(this.secondaryButton, this.mCallback1);
            final TextView registeredText = this.registeredText;
            fc.j_2.f(registeredText, "textView");
            registeredText.setMovementMethod(LinkMovementMethod.getInstance());
        }
        // Example: if property 50 changes, the flags are 0x2. introText stays null, but this block
        // is skipped, so registeredText keeps its current text.
        if ((dirtyFlags & 0x5L) != 0x0L) {
            TextBindingAdapter.setText(this.registeredText, introText);
        }
    }

    @Override
    public final boolean l() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void n() {
        synchronized (this) {
            // Plain assignment drops other pending bits, but 0x4 alone passes every test in h().
            this.dirtyFlags = 4L;
        }
        this.r();
    }

    @Override
    public final boolean q(final int localFieldId, final int fieldId, final Object object) {
        switch (localFieldId) {
            case 0: {
                return this.onViewModelChanged(fieldId);
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public final void setViewModel(final IntroViewModel viewModel) {
        // 0 is the local field id that q() routes to onViewModelChanged.
        this.s(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.g(157);
        this.r();
    }

    private boolean onViewModelChanged(final int fieldId) {
        // Field 0 means the whole object changed and sets the same bit as setViewModel. Field 50
        // sets 0x2. Any other field returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        if (fieldId == 50) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
}
