/*
 * Callback contract with one argument-free method, fired when an action happens.
 */
package app.profile.actions;

public interface ActionListener {
    void onAction();
}
