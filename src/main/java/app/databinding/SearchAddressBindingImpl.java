/*
 * Binds a SearchAddressViewModel to an address search screen with two-way text. Typing runs
 * textChangedListener, which writes the query into the view model and then either sets the search
 * query or clears the results. executeBindings writes the stored query back into the field and
 * shows the header when a query long enough to search found no addresses. View-model notifications
 * reach q and onChangeViewModel, which set dirty bits, and setViewModel and invalidateAll set bits
 * and request a rebind. A tap on the root layout goes through clickListener1 to onClick, which
 * launches EmptySpaceClickJob in the view model's scope.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.symelix.achmea.presentation.common.viewmodel.SearchAddressViewModel;

import java.util.List;

import adapters.TextBindingAdapter;
import app.ui.BindingAdaptersKt;
import callback.ClickListener;
import kotlin.collections.SetsKt;
import coroutines.CoroutineLauncher;
import lifecycle.ViewModelScope;
import text.CharSequences;
import app.address.EmptySpaceClickJob;

public final class SearchAddressBindingImpl extends SearchAddressBinding implements ClickListener.ClickHandler {

    public static final SparseIntArray viewIdMap;

    /**
     * Attached to searchInput only on the initial pass, and runs on each text change.
     */
    public final InverseBindingListener textChangedListener;
    public final ClickListener clickListener1;

    static {
        viewIdMap = new SparseIntArray();
        // These two views are found by id, not by tag, so mapBindings puts them in slots 3 and 4,
        // and slot 4, the RecyclerView, goes to the base class.
        viewIdMap.put(nl.paxx.zcnvervoer.R.id.til_address, 3);
        viewIdMap.put(nl.paxx.zcnvervoer.R.id.rv_addresses, 4);
    }

    // Dirty bits: 0x1 view model, 0x2 query, 0x4 addresses, 0x8 initial binding
    public long dirtyFlags = -1;
    public final MaterialTextView headerText;
    public final ConstraintLayout rootLayout;

    public SearchAddressBindingImpl(DataBindingComponent context, View view) {
        // Five slots: 0 is the root layout, 1 the search input, 2 the header text, and 3 and 4
        // come from viewIdMap.
        this(context, view, ViewDataBinding.mapBindings(context, view, 5, null, viewIdMap));
    }

    private SearchAddressBindingImpl(
            DataBindingComponent component,
            View view,
            Object[] bindings
    ) {
        super(
                component,
                view,
                (TextInputEditText) bindings[1],
                (RecyclerView) bindings[4]
        );

        this.textChangedListener = new InverseBindingListener() {

            @Override
            public final void onChange() {
                String s = TextBindingAdapter.getTextString(SearchAddressBindingImpl.this.searchInput);

                SearchAddressViewModel viewModel = SearchAddressBindingImpl.this.viewModel;
                boolean viewModelJavaLangObjectNull = viewModel != null;

                if (viewModelJavaLangObjectNull) {
                    viewModel.query = s;
                    // Notifying property 2 lets onChangeViewModel set dirty bit 0x2 on a binding
                    // that observes this view model.
                    viewModel.notifyPropertyChanged(2);

                    // A null text counts as empty, and otherwise surrounding whitespace is trimmed
                    // before measuring. "  abc " becomes "abc", length 3, so queryState gets
                    // "abc". "ab " becomes "ab", length 2, so the results are cleared.
                    String query = s != null ? CharSequences.trim(s).toString() : "";
                    boolean queryIsNotEmpty = query.length() > 0;
                    boolean queryLengthEnoughForSearch = query.length() >= 3;

                    // The length test alone decides the branch, since any length of 3 or more is
                    // also non-empty.
                    if (queryIsNotEmpty && queryLengthEnoughForSearch) {
                        viewModel.queryState.setValue(query);
                    } else {
                        // Forgets the last searched query, so typing it again searches again.
                        viewModel.queryState.setValue("");
                        // Empties the results and notifies property 31, which maps to bit 0x4 and
                        // makes the next pass recompute the header.
                        viewModel.addressesState.setValue(SetsKt.emptySet());
                        viewModel.notifyPropertyChanged(31);
                    }
                }
            }
        };

        searchInput.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        headerText = (MaterialTextView) bindings[2];
        headerText.setTag(null);
        view.setTag(nl.paxx.zcnvervoer.R.id.dataBinding, this);

        clickListener1 = new ClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public void onClick(int id) {
        SearchAddressViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = viewModel != null;

        if (viewModelJavaLangObjectNull) {
            // Nothing happens without a view model, and the job is handed the view model and null.
            CoroutineLauncher.launch(ViewModelScope.getViewModelScope(viewModel), null, 0, new EmptySpaceClickJob(viewModel, null), 3);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        List<?> addresses;
        String query;
        boolean addressesAreEmpty;
        boolean headerVisible;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        SearchAddressViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = viewModel != null;
        String viewModelQuery = null;
        boolean viewModelAddressesFlowGetValueIsEmpty = false;

        boolean queryLengthEnoughForSearch = false;
        // The 0b1011 mask (view model, query, initial) refreshes the text, and the 0b1101 mask
        // (view model, addresses, initial) refreshes the header. A query-only change (0x2)
        // therefore rewrites the field but leaves the header as it was.
        if ((dirtyFlags & 0b1111L) != 0L) {
            if ((dirtyFlags & 0b1011L) != 0L) {
                if (viewModelJavaLangObjectNull) {
                    viewModelQuery = viewModel.query;
                }
            }

            if ((dirtyFlags & 0b1101L) != 0L) {
                if (viewModelJavaLangObjectNull) {
                    String query1 = viewModel.query;
                    // Measures the stored query trimmed, so "ab " counts as two characters
                    // here.
                    queryLengthEnoughForSearch = CharSequences.trim(query1 == null ? "" : query1).toString().length() >= 3;
                    if (queryLengthEnoughForSearch) {
                        // Copies the current addressesFlow value into a list only to test whether
                        // it is empty.
                        addresses = new java.util.ArrayList<>(viewModel.addressesFlow.getValue());
                        viewModelAddressesFlowGetValueIsEmpty = addresses.isEmpty();
                    } else {
                        viewModelAddressesFlowGetValueIsEmpty = false;
                    }
                }
            }

            addressesAreEmpty = viewModelAddressesFlowGetValueIsEmpty;
            query = viewModelQuery;
        } else {
            queryLengthEnoughForSearch = false;
            addressesAreEmpty = false;
            query = viewModelQuery;
        }
        // A stored query of "abcd" with an empty address set shows the header, while "ab" or a
        // non-empty set hides it. Without a view model both inputs stay false, so the header is
        // hidden.
        headerVisible = queryLengthEnoughForSearch && addressesAreEmpty;

        if ((dirtyFlags & 0b1011L) != 0L) {
            // Writes the view model's query back into the field, including on the pass that
            // follows the bit 0x2 set by the listener's own notification.
            TextBindingAdapter.setText(this.searchInput, query);
        }
        if ((dirtyFlags & 0b1000L) != 0L) {
            // The text listener and the click handler are attached only on the initial pass (0x8).
            TextBindingAdapter.setTextWatcher(this.searchInput, textChangedListener);
            BindingAdaptersKt.bindDebouncedClick(this.rootLayout, clickListener1);
        }
        if ((dirtyFlags & 0b1101L) != 0L) {
            BindingAdaptersKt.setVisibleOrGone(this.headerText, headerVisible);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, and because 0x8 sits in every mask all values are
            // recomputed.
            dirtyFlags = 0b1000;
        }
        requestRebind();
    }

    @Override
    public boolean q(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((SearchAddressViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(SearchAddressViewModel ViewModel, int fieldId) {
        // Only ids 0, 2 and 31 dirty this binding, and id 0 sets the same bit as a new view model.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0b0001L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized (this) {
                dirtyFlags |= 0b0010L;
            }
            return true;
        }
        else if (fieldId == 31) {
            synchronized (this) {
                dirtyFlags |= 0b0100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(SearchAddressViewModel viewModel) {
        // Moves the slot-0 observer to the new view model before storing it, so notifications from
        // the old one stop setting bits.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0b0001L;
        }
        notifyPropertyChanged(157);
        requestRebind();
    }
}
