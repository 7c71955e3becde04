/*
 * Copies the hour and minute chosen in a MaterialTimePicker into a shared Calendar, then shows the
 * time on a button. The Calendar is changed in place, so other holders of the same instance see
 * the new time.
 */
package app.map.card;

import android.view.View;
import android.widget.Button;

import com.google.android.material.timepicker.MaterialTimePicker;
import com.symelix.achmea.presentation.main.home.map.MapCardFragment;

import java.util.Calendar;

import runtime.Intrinsics;
import util.ViewModelScope;

public final class TimePickerConfirmListener implements View.OnClickListener {
    public final Calendar calendar;
    public final MaterialTimePicker timePicker;
    public final Button button;

    public TimePickerConfirmListener(Calendar calendar, MaterialTimePicker timePicker, Button button) {
        this.calendar = calendar;
        this.timePicker = timePicker;
        this.button = button;
    }

    @Override
    public final void onClick(View v) {
        int i = MapCardFragment.INITIAL_INDEX;
        MaterialTimePicker timePicker = this.timePicker;
        Intrinsics.checkNotNullParameter(timePicker, "$timePicker");
        Calendar calendar = this.calendar;
        Intrinsics.checkNotNullExpressionValue(calendar, "calendar");
        // 11 and 12 are Calendar.HOUR_OF_DAY and Calendar.MINUTE. The modulo keeps the hour in
        // 0–23, so a picker hour of 24 becomes 0.
        calendar.set(11, timePicker.getHour() % 24);
        calendar.set(12, timePicker.getMinute());
        Button button = this.button;
        // Without a button, the calendar is still updated; only the label is skipped.
        if (button != null) {
            button.setText(ViewModelScope.formatTime(calendar));
        }
    }
}
