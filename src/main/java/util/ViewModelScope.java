package util;

import java.util.Calendar;

/**
 * The viewModelScope lookups of app.lifecycle.ViewModelScope, and the time text of the map card.
 */
public final class ViewModelScope extends app.lifecycle.ViewModelScope {

    /** The time of day as HH:mm. */
    public static String formatTime(Calendar calendar) {
        return androidx.activity.p_2.N(calendar.getTime());
    }
}
