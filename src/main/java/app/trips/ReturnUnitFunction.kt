/*
 * A shared callback that does nothing, for any place needing a () -> Unit.
 */
package app.trips

internal object ReturnUnitFunction : () -> Unit {
    override fun invoke() {
        // Do nothing
    }
}
