package presentation.book.coroutine

/**
 * Called when a phone number link in BookUnavailableItem is tapped.
 */
interface PhoneClickListener {
    fun callPhone()

    /** The same tap, under the name the card binding calls. */
    fun onClick() = callPhone()
}
