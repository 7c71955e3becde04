/*
 * Single-method hook; ComponentInjectListener calls onComplete on the generated component.
 */
package app.ui.bind;

public interface Callback {
    void onComplete();
}
