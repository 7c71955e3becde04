/*
 * Single-method contract for things that can be told to refresh.
 */
package app.news3;

public interface Refreshable {
    void refresh();
}
