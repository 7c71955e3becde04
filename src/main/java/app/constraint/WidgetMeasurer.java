/*
 * Measures widgets through a callback and lays out a container. measure copies a widget's modes
 * and sizes into one reused MeasureResult, lets a MeasurerCallback fill in measured values and
 * writes them back; performLayout resizes a container and runs the stored layout;
 * collectMatchConstraints gathers children whose width or height type is 3.
 */
package app.constraint;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;

import t.d;
import t.e_2;

public final class WidgetMeasurer {
    public final e_2 layout;
    public final MeasureResult result =
            new MeasureResult();
    public final ArrayList<d> widgets = new ArrayList<>();
    public final boolean measure(
            int level,
            d widget,
            MeasurerCallback callback
    ) {
        final MeasureResult measureResult = this.result;

        measureResult.widthMode = widget.U[0];
        measureResult.heightMode = widget.U[1];
        measureResult.width = widget.l();
        measureResult.height = widget.i();

        measureResult.measureDone = false;
        measureResult.measurePass = level;
        boolean wrapWidth = measureResult.widthMode == 3;
        boolean wrapHeight = measureResult.heightMode == 3;
        boolean matchWidth = wrapWidth && widget.Y > 0.0f;
        boolean matchHeight = wrapHeight && widget.Y > 0.0f;

        final int[] mode = widget.t_3;

        // Example: widthMode 3 with Y of 1.5 and t_3[0] equal to 4 hands the callback widthMode 1;
        // with Y of 0 it stays 3.
        if (matchWidth && mode[0] == 4) {
            measureResult.widthMode = 1;
        }
        if (matchHeight && mode[1] == 4) {
            measureResult.heightMode = 1;
        }

        // The callback fills measuredWidth, measuredHeight, baseline and wrapContent, and may set
        // measureDone, which was reset to false above and is what the method returns.
        callback.b(widget, measureResult);

        widget.F(measureResult.measuredWidth);
        widget.C(measureResult.measuredHeight);

        widget.E = measureResult.wrapContent;

        widget.c0 = measureResult.baseline;

        boolean hasBaseline = widget.c0 > 0;

        widget.E = hasBaseline;

        measureResult.measurePass = 0;

        return measureResult.measureDone;
    }
    public static final class MeasureResult {
        public int baseline;
        public int heightMode;
        public int measuredHeight;
        public int measurePass;
        public int measuredWidth;
        public int width;
        public int widthMode;
        public int height;
        public boolean wrapContent;
        public boolean measureDone;

        public MeasureResult() {

        }
    }

    public final void performLayout(
            e_2 container,
            int level,
            int widthSpec,
            int heightSpec
    ) {
        final int startLeft = container.d0;
        final int startTop = container.e0;

        container.d0 = 0;
        container.e0 = 0;

        // Offsets are zeroed while the size is set, then restored; a saved left of -5 comes back
        // as 0, one of 12 as 12.
        container.F(widthSpec);
        container.C(heightSpec);

        // Restore the original offsets, clamping negative ones to zero.
        if (startLeft < 0) {
            container.d0 = 0;
        } else {
            container.d0 = startLeft;
        }
        if (startTop < 0) {
            container.e0 = 0;
        } else {
            container.e0 = startTop;
        }

        final e_2 layout = this.layout;

        // The level goes to this measurer's own layout, not the container passed in, before I()
        // runs on it.
        layout.u0 = level;
        layout.I();
    }
    public WidgetMeasurer(e_2 layout) {
        this.layout = layout;
    }
    public final void collectMatchConstraints(
            e_2 container
    ) {
        final ArrayList<d> widgetList = widgets;
        widgetList.clear();

        final int size = container.r0.size();

        for (int i = 0; i < size; i++) {
            final d widget =
                    container.r0.get(i);
            final int widthType = widget.U[0];
            final int heightType = widget.U[1];

            // A child with either type equal to 3 is added once; with no children the list ends
            // empty but t0.b is still set.
            if (widthType == 3 || heightType == 3) {
                widgetList.add(widget);
            }
        }

        container.t0.b = true;
    }
    public static interface MeasurerCallback {
        void b(d widget, MeasureResult measure);
    }
}
