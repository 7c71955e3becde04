package app.a11y.span;

/**
 * Is told when touch exploration is turned on or off.
 */
public interface TouchExplorationStateListener {
    void onTouchExplorationStateChanged(boolean enabled);
}
