package t;

import java.util.ArrayList;

/**
 * The root widget of a constraint layout (ConstraintWidgetContainer): d0 and e0 its position,
 * r0 its children, t0 its measure state, u0 its optimization level.
 */
public class e_2 extends d {
    /** Measure state of the container; b is set when the match-constraint widgets were collected. */
    public static final class MeasureState {
        public boolean b;
    }

    public int d0;
    public int e0;
    public final ArrayList<d> r0 = new ArrayList<>();
    public final MeasureState t0 = new MeasureState();
    public int u0;

    /** Lays the children out again: each child takes its measured size. */
    public void I() {
        for (d child : r0) {
            child.F(child.l());
            child.C(child.i());
        }
    }
}
