/*
 * Dialog confirm listener that works out a trip's length in minutes and passes it to the map card
 * view model. The start comes from the Date stored as the second element of the pair. The end is
 * the given Calendar. The minutes go to TripDurationContinuation, launched in the view model's
 * scope on the IO dispatcher.
 */
package app.map.card;

import android.content.DialogInterface;

import com.symelix.achmea.presentation.main.home.map.MapCardFragment;
import com.symelix.achmea.presentation.main.home.map.viewmodel.MapCardViewModel;

import java.util.Calendar;
import java.util.Date;

import app.map.tasks.TripDurationContinuation;
import coroutines.CoroutineLauncher;
import dispatch.IoDispatcher;
import runtime.Intrinsics;
import kotlin.Pair;
import util.ViewModelScope;

public final class TripTimeDialogListener implements DialogInterface.OnClickListener {
    public final MapCardFragment mapCardFragment;
    public final Pair $tripIdWithStartTime;
    public final Calendar calendar;

    public TripTimeDialogListener(
            MapCardFragment mapCardFragment, Pair tripIdWithStartTime, Calendar calendar) {
        this.mapCardFragment = mapCardFragment;
        this.$tripIdWithStartTime = tripIdWithStartTime;
        this.calendar = calendar;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int i = MapCardFragment.INITIAL_INDEX;
        MapCardFragment mapCardFragment = this.mapCardFragment;
        Intrinsics.checkNotNullParameter(mapCardFragment, "this$0");
        Pair tripIdWithStartTime = this.$tripIdWithStartTime;
        Intrinsics.checkNotNullParameter(tripIdWithStartTime, "$tripIdWithStartTime");
        Calendar calendar = this.calendar;
        Intrinsics.checkNotNullExpressionValue(calendar, "calendar");
        // getInstance starts at the current time, but setTime then replaces it, so only the pair's
        // Date counts.
        Calendar startTime = Calendar.getInstance();
        // The pair's second element must be a Date, or this cast throws ClassCastException.
        startTime.setTime((Date) tripIdWithStartTime.getSecond());
        // Integer division gives whole minutes, cut toward zero. A start of 9:00 and an end of
        // 10:30 give 5,400,000 ms / 60000 = 90. An end before the start gives a negative value.
        int travelTime = (int) ((calendar.getTimeInMillis() - startTime.getTimeInMillis()) / 60000);
        MapCardViewModel viewModel = mapCardFragment.getViewModel();
        CoroutineLauncher.launch(ViewModelScope.of(viewModel), IoDispatcher.IO, 0, new TripDurationContinuation(viewModel, travelTime, null), 2);
    }
}
