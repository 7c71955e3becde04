package app.resources.impl

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.resources.ResourceProvider
import nl.paxx.zcnvervoer.R

/**
 * Reads strings, colours, fonts and drawables from the context's resources, in the context's
 * locale.
 */
open class LocalizedAddressFormatter(private val context: Context) : ResourceProvider {

    /**
     * The wheelchair option labels, in option code order.
     */
    override fun getStringArray(): Array<String> = context.resources.getStringArray(R.array.wheelchair_options)

    override fun getString(id: Int): String = context.getString(id)

    override fun getFormattedString(id: Int, vararg args: Any): String = context.getString(id, *args)

    override fun getTypeface(id: Int): Typeface? = ResourcesCompat.getFont(context, id)

    override fun getDrawable(id: Int): Drawable? = ContextCompat.getDrawable(context, id)

    override fun getColor(id: Int): Int = ContextCompat.getColor(context, id)

    override fun getDimension(id: Int): Float = context.resources.getDimension(id)
}
