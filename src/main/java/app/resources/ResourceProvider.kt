/*
 * Looks up strings, fonts, drawables, colours and dimensions by resource id behind an interface.
 * The default methods below only forward to the abstract ones.
 */
package app.resources

import android.graphics.Typeface
import android.graphics.drawable.Drawable

interface ResourceProvider {
    fun getStringArray(): Array<String>
    fun getString(id: Int): String
    fun getFormattedString(id: Int, vararg args: Any): String
    fun getTypeface(id: Int): Typeface?
    fun getDrawable(id: Int): Drawable?
    fun getColor(id: Int): Int
    fun getDimension(id: Int): Float

    /* The same lookups under the names the binding classes call. */
    fun formatString(id: Int, vararg args: Any): String = getFormattedString(id, *args)
    fun getFont(id: Int): Typeface? = getTypeface(id)
    fun optionLabels(): Array<String> = getStringArray()
}
