package formatting;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The viewModelScope lookups of app.lifecycle.ViewModelScope, and the date text of the booking
 * form.
 */
public final class ViewModelScope extends app.lifecycle.ViewModelScope {

    /** The day of the trip, e.g. "12 apr. 2024". */
    public static String formatDate(Calendar date) {
        return new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(date.getTime());
    }
}
