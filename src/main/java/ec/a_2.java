package ec;

/**
 * The target of a dialog button: d() runs its action.
 */
public interface a_2 {
    void d();
}
