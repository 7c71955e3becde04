/*
 * Pairs an optional date value with an optional unit string.
 */
package model

import java.util.Date

data class DaldaRaModel(
    val value: Date?,
    val unit: String?
)
