/*
 * Runnable that packs three unrelated deferred tasks, chosen by an integer kind, with its two
 * Object fields cast to match. The default kind measures a view at its current width and copies
 * the measured height onto a ViewPager2's layout params. Kind 1 tells a JobInfoSchedulerService
 * that its job has finished, without asking for a reschedule. Kind 2 passes an event to the
 * handler stored as the key of a map entry.
 */
package x0;

import android.app.job.JobParameters;
import android.content.Intent;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;

import java.util.Map;

public final class b_2 implements Runnable {
    public final int s;
    public final Object t;
    public final Object u;

    /**
     * Argument order differs from field order: first goes to t, second to u, and kind to s.
     */
    public b_2(final Object first, final int kind, final Object second) {
        super();
        this.s = kind;
        this.t = first;
        this.u = second;
    }

    @Override
    public final void run() {
        final int kind = this.s;
        final Object second = this.u;
        final Object first = this.t;
        switch (kind) {
            default: {
                final View view = (View) first;
                final ViewPager2 pager = (ViewPager2) second;
                fc.j_2.f(view, "$this_updateDynamicHeight");
                // The view is measured before pager is checked for null, so the measure still
                // happens when no pager is given.
                view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), 1073741824), View.MeasureSpec.makeMeasureSpec(0, 0));
                final int height = view.getMeasuredHeight();
                if (pager == null) {
                    return;
                }
                // Comparing first avoids a needless layout request when the measured height equals
                // the current one.
                if (pager.getLayoutParams().height != height) {
                    pager.getLayoutParams().height = height;
                    // A new height takes effect only in a new layout pass (a page grown by a shown
                    // button would stay cut off until then).
                    pager.requestLayout();
                    break;
                }
                break;
            }
            case 1: {
                final JobInfoSchedulerService service = (JobInfoSchedulerService) first;
                final JobParameters params = (JobParameters) second;
                // Passing false as wantsReschedule marks the job as done without queuing it again.
                service.jobFinished(params, false);
                break;
            }
            case 2: {
                final Map.Entry entry = (Map.Entry) first;
                final Event event = (Event) second;
                // Only the entry's key is used; its value plays no part in delivering the event.
                final EventHandler handler = (EventHandler) entry.getKey();
                handler.handle(event);
                break;
            }
        }
    }
}
