/*
 * Declares one method, onComplete, with no arguments and no result, for implementers to supply.
 */
package app.dialogs;

public interface Callback {
    void onComplete();
}
