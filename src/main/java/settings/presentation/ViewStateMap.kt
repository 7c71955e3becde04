package settings.presentation

/**
 * Maps the position of an external service type to its branch in the service card: the one type
 * there is (the taxi service) is branch 1.
 */
object ViewStateMap {
    @JvmField
    val ordinalMap = intArrayOf(1)
}
