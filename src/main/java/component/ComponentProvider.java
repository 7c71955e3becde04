package component;

/**
 * Holds what a view model factory needs to reach the component graph.
 */
public interface ComponentProvider {
}
