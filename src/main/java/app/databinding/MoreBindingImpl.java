/*
 * Binds the more screen to a MoreViewModel, pushing the view model's texts, the help item and the
 * help group's visibility into views, and wires four tappable views to navigation, logout and
 * event actions. Changes are tracked as bits in dirtyFlags: invalidateAll, setViewModel and the
 * observer callback q set bits, and requestRebind schedules a pass. executeBindings then snapshots
 * and clears the bits and updates only the views those bits cover. Clicks arrive through four
 * ClickListener instances that call onClick with their own number, and the included help-call
 * binding is flushed at the end of each pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.internal.measurement.j6_2;
import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.symelix.achmea.presentation.main.more.MoreViewModel;

import adapters.TextBindingAdapter;
import callback.ClickListener;
import listeners.ListenerAdapter;
import more.navigation.EmptyAction;
import more.navigation.TokenResultHandler;
import nl.paxx.zcnvervoer.R;
import com.google.android.gms.tasks.Task;
import app.ui.BindingAdaptersKt;

import java.util.List;

public final class MoreBindingImpl extends MoreBinding implements ClickListener.ClickHandler {
    /**
     * Seventeen binding slots: 0 to 9 hold the views and the include read by the constructor, and
     * 10 to 16 are the id-mapped views listed below, which are looked up but kept in no field.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(17);
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final ClickListener listener4;
    public final ClickListener listener2;
    public final ClickListener listener3;
    public final ClickListener listener1;
    public final MaterialTextView titleView2;
    public final MaterialTextView subtitleView2;
    public final MaterialTextView valueView2;
    /**
     * Bit 1 comes from local field 0, bit 2 from a new or wholly changed view model, bit 4 from
     * view-model property 72 and bit 8 from invalidateAll. The initial -1 is overwritten by
     * invalidateAll in the constructor.
     */
    public long dirtyFlags = -1L;

    static {
        // The layout_help_call include sits inside the view in slot 1, and its binding lands in
        // slot 9.
        INCLUDES.setIncludes(1, new String[]{"layout_help_call"}, new int[]{9}, new int[]{R.layout.layout_help_call});
        VIEW_IDS.put(R.id.fl_header, 10);
        VIEW_IDS.put(R.id.cv_more_actions, 11);
        VIEW_IDS.put(R.id.v_divider_1, 12);
        VIEW_IDS.put(R.id.v_divider_2, 13);
        VIEW_IDS.put(R.id.cv_settings, 14);
        VIEW_IDS.put(R.id.v_divider_top, 15);
        VIEW_IDS.put(R.id.v_divider_bottom, 16);
    }

    public MoreBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 17, INCLUDES, VIEW_IDS));
    }

    private MoreBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Slots 6, 9, 4, 3 and 8 become helpGroup, helpCallBinding, titleView, subtitleView and
        // valueView; slots 2, 5 and 7 are the second set of text views kept below.
        super(component, root, (Group) bindings[6], (ItemActionBindingBase) bindings[9], (MaterialTextView) bindings[4], (MaterialTextView) bindings[3], (MaterialTextView) bindings[8]);
        helpGroup.setTag(null);
        ViewDataBinding binding = (ItemActionBindingBase) bindings[9];
        if (binding != null) {
            // Registering the include as a contained binding ties it to this binding's lifecycle.
            setContainedBinding(binding);
        }
        ((ScrollView) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        titleView2 = (MaterialTextView) bindings[2];
        titleView2.setTag(null);
        subtitleView2 = (MaterialTextView) bindings[5];
        subtitleView2.setTag(null);
        valueView2 = (MaterialTextView) bindings[7];
        valueView2.setTag(null);
        titleView.setTag(null);
        subtitleView.setTag(null);
        valueView.setTag(null);
        // Tagging the root with this binding lets it be found again from its view.
        root.setTag(R.id.dataBinding, this);
        // Each listener's number selects the case onClick runs: 1 news, 2 rate, 3 token request
        // and logout, 4 the event channel.
        listener4 = new ClickListener(this, 4);
        listener2 = new ClickListener(this, 2);
        listener3 = new ClickListener(this, 3);
        listener1 = new ClickListener(this, 1);
        // Sets bit 8 so the first pass binds everything, click handlers included.
        invalidateAll();
    }

    @Override
    public final void onClick(int position) {
        // In every case a null view model makes the click do nothing.
        switch (position) {
            case 1: {
                MoreViewModel moreViewModel = viewModel;
                if (moreViewModel != null ? true : false) {
                    moreViewModel.navigateToNews.setValue(null);
                    return;
                }
                return;
            }
            case 2: {
                MoreViewModel moreViewModel = viewModel;
                if (moreViewModel != null ? true : false) {
                    moreViewModel.navigateToRate.setValue(null);
                    return;
                }
                return;
            }
            case 3: {
                MoreViewModel more = viewModel;
                if (more != null ? true : false) {
                    // Requests the messaging token, then signals the view model
                    FirebaseMessaging messaging = FirebaseMessaging.getInstance();
                    Task<String> task = messaging.getToken();
                    TokenResultHandler handler = new TokenResultHandler(more);
                    task.addOnCompleteListener(new ListenerAdapter(handler));
                    // The logout event is set right after the listener is attached, so it does not
                    // wait for the token result, which TokenResultHandler receives separately.
                    more.logoutEvent.setValue(null);
                    return;
                }
                return;
            }
            case 4: {
                MoreViewModel more = viewModel;
                if (more != null ? true : false) {
                    j6_2.c(more, more.eventChannel, EmptyAction.INSTANCE);
                    return;
                }
            }
        }
    }

    @Override
    public final void executeBindings() {
        long j;
        String valueApp = null;
        String labelUser = null;
        com.google.android.gms.internal.measurement.d0_2 visibleSupport = null;
        boolean newsList = false;
        // Snapshotting and clearing under the lock means changes that arrive during this pass set
        // fresh bits for the next one instead of being lost.
        synchronized (this) {
            j = dirtyFlags;
            dirtyFlags = 0L;
        }
        MoreViewModel more = viewModel;
        // Mask 14 covers bits 2, 4 and 8. A field-72 change (bit 4) reaches only the visibility
        // update. setViewModel (bit 2) gives 2 & 10 != 0, so it also refreshes texts and the help
        // item, but with 2 & 8 == 0 it does not rebind the click handlers.
        long dirtyBits = 14L & j;
        if (dirtyBits != 0L) {
            if ((j & 10L) != 0L && more != null) {
                valueApp = more.appVersion;
                visibleSupport = more.supportPhoneItem;
                labelUser = more.userId;
            }
            if (more != null) {
                List newsItems = (List) more.allNews.getRepository().getNews().getValue();
                // With no view model, newsList stays false, so the help group is hidden.
                newsList = !newsItems.isEmpty();
            }
        }
        if (dirtyBits != 0L) {
            // The help group is shown only while the news list is non-empty and set to gone
            // otherwise.
            BindingAdaptersKt.setVisibleOrGone(helpGroup, newsList);
        }
        if ((j & 10L) != 0L) {
            // With bit 2 or 8 set and a null view model, the help item and both texts are bound to
            // null.
            helpCallBinding.setViewModel(visibleSupport);
            TextBindingAdapter.setText(titleView2, labelUser);
            TextBindingAdapter.setText(valueView, valueApp);
        }
        // Click handlers read nothing from the view model, so they are bound only on the full pass
        // from invalidateAll: subtitleView2 to 3, valueView2 to 4, titleView to 2, subtitleView to
        // 1.
        if ((j & 8L) != 0L) {
            BindingAdaptersKt.bindDebouncedClick(subtitleView2, listener3);
            BindingAdaptersKt.bindDebouncedClick(valueView2, listener4);
            BindingAdaptersKt.bindDebouncedClick(titleView, listener2);
            BindingAdaptersKt.bindDebouncedClick(subtitleView, listener1);
        }
        // Runs the included binding's pending work now so it stays in step with this pass.
        helpCallBinding.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work either here or in the include counts.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (helpCallBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing queued bits with bit 8, which alone runs every
            // branch of executeBindings.
            dirtyFlags = 8L;
        }
        helpCallBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object obj) {
        // localFieldId is the slot given to updateRegistration; slot 1 is the view model, and slot
        // 0 only sets bit 1, and only for its fieldId 0.
        switch (localFieldId) {
            case 0:
                boolean isValid = false;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1L;
                        isValid = true;
                    }
                }
                return isValid;
            case 1:
                return onChangeViewModel(fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModel(int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 2L;
                    return true;
                }
            // Property 72 only affects the help group's visibility, so it sets bit 4 instead of
            // bit 2.
            case 72:
                synchronized (this) {
                    dirtyFlags |= 4L;
                    return true;
                }
        }
        return false;
    }

    @Override
    public final void setViewModel(MoreViewModel more) {
        // Registering the model in slot 1 is what routes its property changes into q as local
        // field 1.
        updateRegistration(1, more);
        viewModel = more;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(157);
        requestRebind();
    }
}
