/*
 * Single-method contract for objects that can be told to reload.
 */
package app.ui.refresh;

public interface Reloadable {
    void reload();
}
