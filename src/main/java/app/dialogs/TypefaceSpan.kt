/*
 * A span that applies the given Typeface to the text it covers.
 */
package app.dialogs

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class TypefaceSpan(private val typeface: Typeface) : MetricAffectingSpan() {
    override fun updateDrawState(paint: TextPaint) {
        paint.typeface = typeface
    }

    /**
     * Setting the same typeface here and in updateDrawState keeps line width and height measured
     * with the typeface that is drawn.
     */
    override fun updateMeasureState(paint: TextPaint) {
        paint.typeface = typeface

    }

}
