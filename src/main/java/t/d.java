package t;

/**
 * A widget of a constraint layout (ConstraintWidget): U holds the dimension behaviours of width
 * and height (3 = match constraint), Y the dimension ratio, t_3 the resolved match-constraint
 * defaults, E whether the widget has a baseline and c0 the baseline.
 */
public class d {
    public final int[] U = new int[2];
    public float Y;
    public final int[] t_3 = new int[2];
    public boolean E;
    public int c0;
    private int width;
    private int height;

    public int l() {
        return width;
    }

    public int i() {
        return height;
    }

    public void F(int width) {
        this.width = width;
    }

    public void C(int height) {
        this.height = height;
    }
}
