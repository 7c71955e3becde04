/*
 * Marks which of a route's two ends a point refers to.
 */
package app.address

enum class RoutePoint {
    SOURCE, DESTINATION
}
