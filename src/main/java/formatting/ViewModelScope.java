package formatting;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The viewModelScope lookups of app.lifecycle.ViewModelScope, and the time text of the booking
 * form.
 */
public final class ViewModelScope extends app.lifecycle.ViewModelScope {

    /** The time of the trip, e.g. "14:30" (the form's time field; the day has a field of its own). */
    public static String formatDate(Calendar date) {
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date.getTime());
    }
}
