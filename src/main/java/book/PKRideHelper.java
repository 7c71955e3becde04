package book;

import nl.paxx.zcnvervoer.R;

/**
 * Colours of a treatment plan card by its state: 1 is an available plan, any other state an
 * unavailable one.
 */
public final class PKRideHelper {

    private PKRideHelper() {
    }

    public static int textColor(int state) {
        return state == 1 ? R.color.treatment_plan_text_available : R.color.treatment_plan_unavailable;
    }

    public static int iconColor(int state) {
        return state == 1 ? R.color.treatment_plan_icons_available : R.color.treatment_plan_unavailable;
    }

    public static int statusColor(int state) {
        return state == 1 ? R.color.treatment_plan_icons_available : R.color.treatment_plan_unavailable;
    }
}
