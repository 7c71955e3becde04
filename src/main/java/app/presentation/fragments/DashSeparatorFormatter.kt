package app.presentation.fragments

/**
 * One instance for all users, so every field it is attached to shares its flags.
 */
object DashSeparatorFormatter {

    // Shared watcher that inserts dashes after the second and fifth character
    val watcher = DashSeparatorWatcher()
}
