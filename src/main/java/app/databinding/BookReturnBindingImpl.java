/*
 * Binds a two-button prompt about booking a return trip to a BookReturnViewModel. Both buttons get
 * their click handlers once, when a full refresh through n sets bit 2 and h runs. The handlers go
 * through onClick, which reads the current viewModel only when a click happens, so setting a new
 * view model needs no rebinding. The confirm button (id 2) swaps the return trip's addresses,
 * picks a new trip date and starts AcceptReturnCoroutine. The cancel button (id 1) starts
 * DeclineReturnCoroutine.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.symelix.achmea.business.domain.user.AddressModel;
import com.symelix.achmea.presentation.main.book.viewmodel.BookReturnViewModel;

import java.util.Calendar;
import java.util.Date;

import presentation.book.coroutine.AcceptReturnCoroutine;
import presentation.book.coroutine.DeclineReturnCoroutine;
import launcher.CoroutineLauncher;
import listener.ClickListener;
import app.model.trip.CalculatedTripModel;
import app.model.trip.EditTripModel;
import nl.paxx.zcnvervoer.R;
import scope.ViewModelScope;
import app.ui.BindingAdaptersKt;

public final class BookReturnBindingImpl extends BookReturnBinding implements ClickListener.ClickHandler {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Id 2 is bound to confirmButton in h and id 1 to cancelButton; onClick tells the buttons
     * apart only by this id.
     */
    public final ClickListener mReturnCallback = new ClickListener(this, 2);
    public final ClickListener mTaxiCallback = new ClickListener(this, 1);
    /**
     * Every bit starts set, and the n call at the end of the constructor narrows the flags to bit
     * 2. Bit 1 marks a new view model and bit 2 a full refresh.
     */
    public long mDirtyFlags = -1;

    private BookReturnBindingImpl(androidx.databinding.d dVar, View view, Object[] objArr) {
        // Slots 1 and 2 of the mapped array are the buttons handed to the base class. Slots 3 to 8
        // come from sViewsWithIds and are only cast here.
        super(dVar, view, (MaterialButton) objArr[1], (MaterialButton) objArr[2]);
        Guideline guideline = (Guideline) objArr[7];
        Guideline guideline2 = (Guideline) objArr[8];
        ImageView imageView = (ImageView) objArr[5];
        ImageView imageView2 = (ImageView) objArr[4];
        MaterialTextView materialTextView = (MaterialTextView) objArr[3];
        MaterialTextView materialTextView2 = (MaterialTextView) objArr[6];
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        n();
    }

    @Override // databinding.BookReturnBindingBase
    public final void setViewModel(BookReturnViewModel bookReturnViewModel) {
        this.viewModel = bookReturnViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        g(157);
        r();
    }

    @Override // listener.ClickListener.ClickHandler
    public final void onClick(int i) {
        if (i != 1) {
            if (i == 2) {
                BookReturnViewModel bookReturnViewModel = this.viewModel;
                if (bookReturnViewModel != null) {
                    EditTripModel editTrip = bookReturnViewModel.returnTrip;
                    if (editTrip != null) {
                        // Swap both addresses and move the pickup time 30 minutes on
                        AddressModel pickupAddress = editTrip.sourceAddress;
                        editTrip.sourceAddress = editTrip.destinationAddress;
                        editTrip.destinationAddress = pickupAddress;
                        // The flag is toggled rather than set, so two confirms in a row restore
                        // the original direction and the original flag value.
                        editTrip.swappedAddresses = !editTrip.swappedAddresses;
                        Calendar instance = Calendar.getInstance();
                        CalculatedTripModel calculatedTrip = bookReturnViewModel.returnResult;
                        Date arrivalDate;
                        Date date;
                        if (calculatedTrip != null && (arrivalDate = calculatedTrip.arrivalDate) != null) {
                            date = androidx.activity.p_2.g(arrivalDate, 30);
                        } else {
                            Calendar pickupTime = editTrip.tripDate;
                            // add changes the existing Calendar in place, so tripDate itself
                            // already reads 30 minutes later (14:10 becomes 14:40) before it is
                            // replaced below.
                            pickupTime.add(Calendar.MINUTE, 30);
                            date = pickupTime.getTime();
                        }
                        // A fresh Calendar from getInstance receives the chosen moment and becomes
                        // tripDate. The trip then no longer holds the Calendar object it had
                        // before this click.
                        instance.setTime(date);
                        editTrip.tripDate = instance;
                        // The coroutine is created only after the addresses and the date are
                        // updated, so the view model it receives already holds the changed trip.
                        CoroutineLauncher.launch(ViewModelScope.of(bookReturnViewModel), null, 0, new AcceptReturnCoroutine(bookReturnViewModel, null), 3);
                    }
                }
            }
        } else {
            BookReturnViewModel bookReturnViewModel2 = this.viewModel;
            if (bookReturnViewModel2 != null) {
                // Declining leaves returnTrip untouched.
                CoroutineLauncher.launch(ViewModelScope.of(bookReturnViewModel2), null, 0, new DeclineReturnCoroutine(bookReturnViewModel2, null), 3);
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void h() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Only bit 2 binds the listeners. Bit 1 from setViewModel changes no view on its own,
        // because clicks read viewModel at the moment they happen.
        if ((j & 2) != 0) {
            BindingAdaptersKt.bindDebouncedClick(this.cancelButton, this.mTaxiCallback);
            BindingAdaptersKt.bindDebouncedClick(this.confirmButton, this.mReturnCallback);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean l() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void n() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        r();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean q(int localFieldId, int fieldId, Object obj) {
        // No observable field is tracked, so outside changes never mark this binding dirty.
        return false;
    }

    static {
        SparseIntArray sVar = new SparseIntArray();
        sViewsWithIds = sVar;
        // Views that have ids but no binding expressions take slots 3 to 8, after the root and the
        // two buttons, which is why mapBindings is given 9 slots.
        sVar.put(R.id.tv_book_return_label, 3);
        sViewsWithIds.put(R.id.iv_taxi, 4);
        sViewsWithIds.put(R.id.iv_location, 5);
        sViewsWithIds.put(R.id.tv_book_return_question, 6);
        sViewsWithIds.put(R.id.guideline6, 7);
        sViewsWithIds.put(R.id.guideline7, 8);
    }

    public BookReturnBindingImpl(androidx.databinding.d dVar, View view) {
        this(dVar, view, ViewDataBinding.mapBindings((androidx.databinding.DataBindingComponent) dVar, view, 9, null, sViewsWithIds));
    }
}
