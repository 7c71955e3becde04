package presentation.book.coroutine

/**
 * Called when a phone number link in BookUnavailableItem is tapped.
 */
interface PhoneClickListener {
    fun callPhone()
}
