/*
 * Contract with a single argument-free inject method for implementers to fill in.
 */
package app.home.trip;

public interface Refreshable {
    void inject();
}
