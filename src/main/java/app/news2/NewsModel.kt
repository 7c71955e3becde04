/*
 * Immutable news item; @JvmField exposes title to Java as a field, not a getter.
 */
package app.news2

data class NewsModel(
        val id: String,
        val order: Int,
        @JvmField val title: String,
        val content: String
)
