package app.navigation

/**
 * Screens that a view model asks its fragment to open.
 */
enum class Destination {
    DELETE_PROFILE
}
