package app.news

/**
 * Receives the tap on a home news close row.
 */
fun interface DescriptionListener {
    fun onClick()
}
