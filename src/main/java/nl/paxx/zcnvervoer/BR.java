package nl.paxx.zcnvervoer;

/**
 * Ids of the bindable properties the code names (the data-binding compiler's BR): the numbers the
 * bindings compare field ids against.
 */
public class BR {
    public static final int _all = 0;

    public static final int canCreateBookingOnFirstLogin = 17;

    /** MainActivityBindingImpl reads viewModel.enabled on field 96. */
    public static final int enabled = 96;
}
